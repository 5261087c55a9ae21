/*
 * On a long press of a contact's number, copies the Party's contact number to the clipboard as
 * plain text labeled "Phone number" and shows a short toast. If no clipboard service is returned,
 * the copy is skipped but the toast is still shown.
 */
package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.model.Party;

public final class PhoneLongClickListener implements View.OnLongClickListener {
    public final ContactAdapter host;
    public final Party contact;

    public PhoneLongClickListener(ContactAdapter host, Party contact) {
        this.host = host;
        this.contact = contact;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The lookup can return null.
        ClipboardManager clipboard = (ClipboardManager) host.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("Phone number", contact.contact);
        if (clipboard != null) {
            clipboard.setPrimaryClip(data);
        }
        Toast.makeText(host.context, "Phone number copied", Toast.LENGTH_SHORT).show();
        // Returning true marks the long press as consumed, so the view does not also run an
        // ordinary click for it.
        return true;
    }
}
