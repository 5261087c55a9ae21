/*
 * Shows a cancelable dialog for entering an account name, account number and bank name, then wires
 * its two buttons. Save gets an AddAccountClickListener that holds the three input fields, the
 * fragment and the dialog. Close gets a DismissDialogClickListener that holds the dialog. Nothing
 * is read from the inputs here, and the field objects themselves are handed on.
 */
package app.listeners2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.fragments.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;
import d.b.a.helpers.StringHelper;

public final class ProfileEnterAccountClickListener implements android.view.View.OnClickListener {
    public final ProfileFragment profileFragment;

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.profileFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Inflated with a null parent, and setView below attaches the view to the dialog.
        View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.enter_account_dialog, null);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext(), R.style.Theme_MaterialComponents_Light_Dialog_Alert);
        builder.setView(dialogView);
        // Cancelable, so a back press also closes the dialog, not only the close button.
        builder.setCancelable(true);
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the window background to transparent when the dialog has a window.
            StringHelper.setWindowBackgroundColor(Color.TRANSPARENT, window);
        }

        View saveView = dialogView.findViewById(R.id.save);
        // Each lookup throws NullPointerException if its id is absent from the layout. Each cast
        // throws ClassCastException if the view is of another type.
        Intrinsics.checkNotNullExpressionValue(saveView, "inflater.findViewById(R.id.save)");
        Button saveButton = (MaterialButton) saveView;
        View closeView = dialogView.findViewById(R.id.close);
        Intrinsics.checkNotNullExpressionValue(closeView, "inflater.findViewById(R.id.close)");
        ImageView closeButton = (AppCompatImageView) closeView;

        View accountNameView = dialogView.findViewById(R.id.accountname);
        Intrinsics.checkNotNullExpressionValue(accountNameView, "inflater.findViewById(R.id.accountname)");
        AppCompatEditText accountNameInput = (AppCompatEditText) accountNameView;

        View accountNumberView = dialogView.findViewById(R.id.accountnumber);
        Intrinsics.checkNotNullExpressionValue(accountNumberView, "inflater.findViewById(R.id.accountnumber)");
        AppCompatEditText accountNumberInput = (AppCompatEditText) accountNumberView;

        View bankNameView = dialogView.findViewById(R.id.bankname);
        Intrinsics.checkNotNullExpressionValue(bankNameView, "inflater.findViewById(R.id.bankname)");
        AppCompatEditText bankNameInput = (AppCompatEditText) bankNameView;

        // The three inputs are passed in name, fragment, number, bank order. The listener's
        // parameter order must match, since the three are the same type and a swap still compiles.
        saveButton.setOnClickListener(new AddAccountClickListener(accountNameInput, fragment, accountNumberInput, bankNameInput, dialog));
        closeButton.setOnClickListener(new DismissDialogClickListener(dialog));
    }

    public ProfileEnterAccountClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }
}
