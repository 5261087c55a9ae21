/*
 * Runs once a contact save has been started. It shows a short "saved" toast, then empties the
 * add-contact form: the rating goes back to zero and the email, phone, name and contact-type
 * fields are cleared. AddContactSaveClickListener posts it with runOnUiThread, so these view
 * writes happen on the main thread.
 */
package app.listeners;

import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.R;
import com.norrevel.business.activities.AddContactActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddContactResetRunnable implements Runnable {
    public final AddContactActivity activity;

    public AddContactResetRunnable(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddContactActivity addContactActivity = this.activity;
        // Throws at once if the activity reference is null, before any view is touched.
        Intrinsics.checkNotNullParameter(addContactActivity, "this$0");
        Toast.makeText(addContactActivity, addContactActivity.getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
        ((AppCompatRatingBar) addContactActivity.findViewById(R.id.contactRating)).setRating(0.0f);
        ((AppCompatEditText) addContactActivity.findViewById(R.id.contactEmail)).setText("");
        ((AppCompatEditText) addContactActivity.findViewById(R.id.contactPhoneNumber)).setText("");
        ((AppCompatEditText) addContactActivity.findViewById(R.id.contactName)).setText("");
        // getEditText on a TextInputLayout can return null, so the contact-type text is cleared
        // only when an inner field exists.
        EditText typeField = ((TextInputLayout) addContactActivity.findViewById(R.id.contactType)).getEditText();
        if (typeField != null) {
            typeField.setText("");
        }
    }
}
