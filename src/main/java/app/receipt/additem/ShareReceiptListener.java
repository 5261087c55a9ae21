/*
 * Shares the printed receipt as an image. On click it captures binding.receiptToPrint from
 * ViewReceiptFragment into a bitmap and inserts it into the device image store. It then opens a
 * share chooser with the resulting content URI. A null binding throws an uninitialized-property
 * exception instead.
 */
package app.receipt.additem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.binding.ReceiptBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShareReceiptListener implements View.OnClickListener {
    public final ViewReceiptFragment fragment;

    // Renders the receipt view into a bitmap, saves it to the media store and shares it.
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ReceiptBinding binding = fragment.binding;
        if (binding != null) {
            View receiptView = binding.receiptToPrint;
            Intrinsics.checkNotNullExpressionValue(receiptView, "binding.receiptToPrint");
            Intrinsics.checkNotNullParameter(receiptView, "v");
            // The drawing cache is turned on only around the capture and turned off again right
            // after the bitmap is made.
            receiptView.setDrawingCacheEnabled(true);
            receiptView.buildDrawingCache(true);
            Bitmap bitmap = Bitmap.createBitmap(receiptView.getDrawingCache());
            receiptView.setDrawingCacheEnabled(false);
            Intrinsics.checkNotNull(bitmap);
            Activity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            Intrinsics.checkNotNullParameter(activity, "activity");
            // insertImage returns the new image's content URI as a string, or null if the insert
            // fails, in which case the check below throws.
            String imageUrl = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "title", null);
            Intrinsics.checkNotNullExpressionValue(imageUrl, "insertImage(\n                activity.contentResolver,\n                bitmap,\n                \"title\",\n                null\n            )");
            Uri imageUri = Uri.parse(imageUrl);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The chooser offers apps that accept image/png, and they receive the image URI
            // through EXTRA_STREAM.
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            activity.startActivity(Intent.createChooser(intent, "Share Invoice: "));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public ShareReceiptListener(ViewReceiptFragment fragment)
    {
        this.fragment = fragment;
    }
}
