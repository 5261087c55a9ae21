package app.listeners2;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.norrevel.business.fragments.ProfileFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Click handler for the add-account dialog. It checks the three text fields, hands their text to
 * AddBankAccountCoroutine and closes the dialog.
 */
public final class AddAccountClickListener implements View.OnClickListener {
    public final AppCompatEditText $accountname;
    public final ProfileFragment this$0;
    public final AppCompatEditText $accountnumber;
    public final AppCompatEditText $bankname;
    public final AlertDialog $mAlertDialog;

    public AddAccountClickListener(AppCompatEditText accountname, ProfileFragment profileFragment, AppCompatEditText accountnumber, AppCompatEditText bankname, AlertDialog alertDialog) {
        this.$accountname = accountname;
        this.this$0 = profileFragment;
        this.$accountnumber = accountnumber;
        this.$bankname = bankname;
        this.$mAlertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText appCompatEditText = this.$accountname;
        ProfileFragment profileFragment = this.this$0;
        AppCompatEditText appCompatEditText2 = this.$accountnumber;
        AppCompatEditText appCompatEditText3 = this.$bankname;
        AlertDialog alertDialog = this.$mAlertDialog;
        int i0 = ProfileFragment.UNSET_CODE;
        Intrinsics.checkNotNullParameter(appCompatEditText, "$accountname");
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        Intrinsics.checkNotNullParameter(appCompatEditText2, "$accountnumber");
        Intrinsics.checkNotNullParameter(appCompatEditText3, "$bankname");
        Intrinsics.checkNotNullParameter(alertDialog, "$mAlertDialog");
        String obj = String.valueOf(appCompatEditText.getText());
        String obj2 = String.valueOf(appCompatEditText2.getText());
        String obj3 = String.valueOf(appCompatEditText3.getText());
        // Every field must have at least one character. Whitespace-only input passes this check.
        // If any field is empty, the dialog stays open so the user can correct it.
        if (obj.length() == 0 || obj2.length() == 0 || obj3.length() == 0) {
            Toast.makeText(profileFragment.requireContext(), "Fields cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        // The arguments go in the order number, name, bank, which differs from the field order in
        // this class.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddBankAccountCoroutine(profileFragment, appCompatEditText2, appCompatEditText, appCompatEditText3).invoke(continuation));
        // The dialog closes as soon as the work is handed off, without waiting for its outcome.
        alertDialog.dismiss();
    }
}
