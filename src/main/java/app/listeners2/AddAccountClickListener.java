/*
 * Validates a three-field bank account form when its confirm button is clicked, and hands the
 * entered values to AddBankAccountCoroutine on a background dispatcher. The fragment, the three
 * inputs and the dialog are fixed at construction, and each click reads the current text afresh.
 * An empty field shows a toast and keeps the dialog open, while a full form starts the save and
 * closes the dialog at once.
 */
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

public final class AddAccountClickListener implements View.OnClickListener {
    public final AppCompatEditText accountNameInput;
    public final ProfileFragment fragment;
    public final AppCompatEditText accountNumberInput;
    public final AppCompatEditText bankNameInput;
    public final AlertDialog dialog;

    public AddAccountClickListener(AppCompatEditText accountNameInput, ProfileFragment profileFragment, AppCompatEditText accountNumberInput, AppCompatEditText bankNameInput, AlertDialog dialog) {
        this.accountNameInput = accountNameInput;
        this.fragment = profileFragment;
        this.accountNumberInput = accountNumberInput;
        this.bankNameInput = bankNameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText accountNameInput = this.accountNameInput;
        ProfileFragment profileFragment = this.fragment;
        AppCompatEditText accountNumberInput = this.accountNumberInput;
        AppCompatEditText bankNameInput = this.bankNameInput;
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(accountNameInput, "$accountname");
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        Intrinsics.checkNotNullParameter(accountNumberInput, "$accountnumber");
        Intrinsics.checkNotNullParameter(bankNameInput, "$bankname");
        Intrinsics.checkNotNullParameter(dialog, "$mAlertDialog");
        String accountName = String.valueOf(accountNameInput.getText());
        String accountNumber = String.valueOf(accountNumberInput.getText());
        String bankName = String.valueOf(bankNameInput.getText());
        // Only a zero-length field fails the check, so a field holding just spaces passes and is
        // saved as typed.
        if (accountName.length() == 0 || accountNumber.length() == 0 || bankName.length() == 0) {
            Toast.makeText(profileFragment.requireContext(), "Fields cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each click builds a new IO scope that is not tied to the fragment's lifecycle. The
        // coroutine receives the input views rather than the strings read above, so it reads their
        // text itself.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddBankAccountCoroutine(profileFragment, accountNumberInput, accountNameInput, bankNameInput).invoke(continuation));
        // The dialog closes right after the launch, without waiting for the save to finish or
        // report a result.
        dialog.dismiss();
    }
}
