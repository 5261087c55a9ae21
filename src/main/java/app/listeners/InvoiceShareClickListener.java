package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityViewInvoice;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shares the rendered invoice as an image. On click it captures the invoice scroll view into a
 * bitmap and inserts that bitmap into the device's media store. It then offers the returned
 * content URI to a share chooser as a PNG stream.
 */
public final class InvoiceShareClickListener implements android.view.View.OnClickListener {
    public final ActivityViewInvoice activity;

    @Override
    public final void onClick(View view) {
        ActivityViewInvoice activityViewInvoice = this.activity;
        Intrinsics.checkNotNullParameter(activityViewInvoice, "this$0");
        View invoice = (NestedScrollView)activityViewInvoice.findViewById(R.id.invoice);
        Intrinsics.checkNotNullExpressionValue(invoice, "invoice");
        Intrinsics.checkNotNullParameter(invoice, "v");
        invoice.setDrawingCacheEnabled(true);
        invoice.buildDrawingCache(true);
        // The cached bitmap is copied before the cache is switched off, because disabling the
        // drawing cache discards the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(invoice.getDrawingCache());
        invoice.setDrawingCacheEnabled(false);
        Intrinsics.checkNotNull(bitmap);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(activityViewInvoice, "activity");
        // insertImage returns the new image's URI as a string, or null when the insert fails; a
        // null then fails the not-null check on the next line.
        String imagePath = MediaStore.Images.Media.insertImage(activityViewInvoice.getContentResolver(), bitmap, "title", null);
        Intrinsics.checkNotNullExpressionValue(imagePath, "insertImage(\n                activity.contentResolver,\n                bitmap,\n                \"title\",\n                null\n            )");
        Uri uri = Uri.parse(imagePath);
        // A chooser is shown rather than a direct send, so the user picks the receiving app each
        // time.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        intent.putExtra("android.intent.extra.STREAM", uri);
        activityViewInvoice.startActivity(Intent.createChooser(intent, "Share Invoice: "));
    }

    public InvoiceShareClickListener(ActivityViewInvoice activityViewInvoice) {
        this.activity = activityViewInvoice;
    }
}
