/*
 * Puts a given barcode bitmap into the invoice screen's barcode view; wrapping this in a Runnable
 * lets work done off the UI thread hand its result to that thread, where views must be updated.
 */
package app.listeners;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityViewInvoice;

public final class SetBarcodeRunnable implements Runnable {
    public final ActivityViewInvoice activity;
    public final Bitmap bitmap;

    public SetBarcodeRunnable(ActivityViewInvoice activityViewInvoice, Bitmap bitmap) {
        this.activity = activityViewInvoice;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ((AppCompatImageView) activity.findViewById(R.id.barcode)).setImageBitmap(bitmap);
    }
}
