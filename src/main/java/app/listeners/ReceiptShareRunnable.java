/*
 * Shares the receipt on screen as an image. It snapshots the receiptToPrint layout through the
 * view drawing cache into a bitmap and inserts that bitmap into the MediaStore image collection.
 * It then opens an ACTION_SEND chooser whose stream extra is the content URI returned by the
 * insert. The snapshot shows the view as it is laid out when this runs.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityInvoiceReceipt;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptShareRunnable implements Runnable {
    public final ActivityInvoiceReceipt activity;

    public ReceiptShareRunnable(ActivityInvoiceReceipt activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityInvoiceReceipt activityInvoiceReceipt = this.activity;
        Intrinsics.checkNotNullParameter(activityInvoiceReceipt, "this$0");
        LinearLayoutCompat receipt = activityInvoiceReceipt.findViewById(R.id.receiptToPrint);
        Intrinsics.checkNotNullExpressionValue(receipt, "receiptToPrint");
        Intrinsics.checkNotNullParameter(receipt, "v");
        // Render the receipt view into a bitmap for sharing
        receipt.setDrawingCacheEnabled(true);
        // The cache must be built before getDrawingCache is read on the next line, or there is no
        // image to copy from.
        receipt.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(receipt.getDrawingCache());
        // Turned off again once the bitmap has been made from the cache.
        receipt.setDrawingCacheEnabled(false);
        Intrinsics.checkNotNull(bitmap);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(activityInvoiceReceipt, "activity");
        // insertImage stores the bitmap under the fixed title "title" and returns its content URI
        // as a string, which Uri.parse turns into the stream passed to the share intent.
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(activityInvoiceReceipt.getContentResolver(), bitmap, "title", null));
        Intent intent = new Intent("android.intent.action.SEND");
        // The MIME type decides which apps the chooser offers.
        intent.setType("image/png");
        intent.putExtra("android.intent.extra.STREAM", uri);
        activityInvoiceReceipt.startActivity(Intent.createChooser(intent, "Share Invoice: "));
    }
}
