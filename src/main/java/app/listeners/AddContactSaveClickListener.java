/*
 * Checks the add-contact form when save is tapped, then either reports the first missing required
 * field or saves the contact. The name is checked before the phone number. On a failure the error
 * text is set and the activity's bottom sheet is expanded to show it. On success a Party is built
 * from the fields plus the activity's country code, country name and contact type,
 * SaveContactCoroutine saves it on the IO dispatcher, and the form reset is posted to the UI
 * thread.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.AddContactActivity;

import app.model.Party;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AddContactSaveClickListener implements View.OnClickListener {
    public final AddContactActivity activity;

    public AddContactSaveClickListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddContactActivity addContactActivity = this.activity;
        Intrinsics.checkNotNullParameter(addContactActivity, "this$0");
        // Only the two error branches set this. The success branch returns before the expand call
        // at the end, so the null here is never dereferenced.
        BottomSheetBehavior<View> bottomSheetBehavior = null;
        // Required-field order: an empty name wins even when the phone number is also empty, so
        // one message is shown at a time.
        if (((AppCompatEditText) addContactActivity.findViewById(R.id.contactName)).length() == 0) {
            ((MaterialTextView) addContactActivity.findViewById(R.id.errorMessage)).setText(addContactActivity.getResources().getString(R.string.you_forgot_to_enter_name));
            BottomSheetBehavior<View> behavior = addContactActivity.behavior;
            if (behavior != null) {
                bottomSheetBehavior = behavior;
            } else {
                // behavior is a late-initialised property of the activity. Reading it while still
                // null throws the Kotlin uninitialized-property exception instead of showing the
                // error.
                Intrinsics.throwUninitializedPropertyAccessException("behavior");
                throw null;
            }
        } else if (((AppCompatEditText) addContactActivity.findViewById(R.id.contactPhoneNumber)).length() == 0) {
            ((MaterialTextView) addContactActivity.findViewById(R.id.errorMessage)).setText(addContactActivity.getResources().getString(R.string.phone_number_field_cannot_be_empty));
            BottomSheetBehavior<View> behavior = addContactActivity.behavior;
            if (behavior != null) {
                bottomSheetBehavior = behavior;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("behavior");
                throw null;
            }
        } else {
            // Party arguments in order: name, phone, country code, country name, email, contact
            // type, rating, and the current time in milliseconds. Email is not checked and may be
            // empty.
            Party party = new Party(String.valueOf(((AppCompatEditText) addContactActivity.findViewById(R.id.contactName)).getText()), String.valueOf(((AppCompatEditText) addContactActivity.findViewById(R.id.contactPhoneNumber)).getText()), addContactActivity.countryCode, addContactActivity.countryName, String.valueOf(((AppCompatEditText) addContactActivity.findViewById(R.id.contactEmail)).getText()), addContactActivity.contactType, ((AppCompatRatingBar) addContactActivity.findViewById(R.id.contactRating)).getRating(), System.currentTimeMillis());
            // Launched in a new IO scope without waiting, so the database work runs off the main
            // thread and the reset posted below can run before the save finishes.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveContactCoroutine(addContactActivity, party, null));
            addContactActivity.runOnUiThread(new AddContactResetRunnable(addContactActivity));
            return;
        }
        // Reached only from the two error branches, which have already set the error text.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
