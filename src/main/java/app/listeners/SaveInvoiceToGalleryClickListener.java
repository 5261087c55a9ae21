/*
 * Saves the on-screen invoice as a JPEG under Pictures. It captures the invoice scroll view
 * through its drawing cache into a bitmap, builds a timestamped name, then gets an output stream
 * through MediaStore on Android 10 and later or a plain file before that. The bitmap is written at
 * full quality, the stream closed and a toast shown; any exception propagates unchecked.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityViewInvoice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import d.b.a.helpers.StringHelper;
import kotlin.io.CloseableKt;

public final class SaveInvoiceToGalleryClickListener implements View.OnClickListener {
    public final ActivityViewInvoice activity;

    public SaveInvoiceToGalleryClickListener(ActivityViewInvoice activityViewInvoice) {
        this.activity = activityViewInvoice;
    }

    @Override
    public final void onClick(View view) {
        try {
            ActivityViewInvoice activity = this.activity;
            // Render the invoice view into a bitmap
            View invoice = (NestedScrollView) activity.findViewById(R.id.invoice);
            invoice.setDrawingCacheEnabled(true);
            invoice.buildDrawingCache(true);
            Bitmap bitmap = Bitmap.createBitmap(invoice.getDrawingCache());
            invoice.setDrawingCacheEnabled(false);
            // The name is "Invoice" plus the current milliseconds, e.g.
            // "Invoice1234567890123.jpg".
            String fileName = StringHelper.startBuilder("Invoice").append(System.currentTimeMillis()).append(".jpg").toString();
            OutputStream stream;
            // From Android 10 the image is inserted through MediaStore with a relative path under
            // Pictures rather than written to a file path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = activity.getContentResolver();
                if (contentResolver != null) {
                    ContentValues values = new ContentValues();
                    values.put("_display_name", fileName);
                    values.put("mime_type", "image/jpg");
                    values.put("relative_path", Environment.DIRECTORY_PICTURES);
                    Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri != null) {
                        stream = contentResolver.openOutputStream(uri);
                    } else {
                        stream = null;
                    }
                } else {
                    stream = null;
                }
            } else {
                File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(picturesDirectory, fileName);
                // Older versions write straight into the public Pictures directory;
                // FileOutputStream throws if the file cannot be created, and that exception
                // propagates.
                stream = new FileOutputStream(file);
            }
            // stream is null only when the resolver or the MediaStore insert returned null; then
            // nothing is written and no toast appears.
            if (stream != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                } catch (Throwable e) {
                    // closeFinally closes the stream and, if closing also fails, attaches that
                    // failure to the compress error as suppressed; the compress error is then
                    // rethrown.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(stream, e);
                    }
                }
                // The normal path closes with no cause, so a failing close throws its own
                // exception and the toast is skipped.
                CloseableKt.closeFinally(stream, null);
                // Shown only once the image is written.
                Toast.makeText(activity, activity.getResources().getString(R.string.invoice_save_to_gallery), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
