package app.receipt.additem;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrevel.business.R;
import com.norrevel.business.receipt.ActivityGenerateReceipt;

import app.binding.SettingsFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SaveItemsListener implements View.OnClickListener {
    public final ReceiptInfoFragment fragment;

    // Stores the receipt details from the form and moves on to the add item screen.
    @Override
    public final void onClick(View view) {
        ReceiptInfoFragment receiptInfoFragment = fragment;
        int i = ReceiptInfoFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(receiptInfoFragment, "this$0");
        SettingsFormBinding settingsFormBinding = receiptInfoFragment.binding;
        if (settingsFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each field is copied into a static on ActivityGenerateReceipt. The values persist after
        // this fragment is replaced.
        EditText editText = settingsFormBinding.businessNameLayout.getEditText();
        // Text is stored exactly as typed: an empty field stores "", and a missing EditText stores
        // "null".
        String valueOf = String.valueOf(editText == null ? null : editText.getText());
        Intrinsics.checkNotNullParameter(valueOf, "<set-?>");
        // Fields do not map in order: businessNameLayout fills customerName, contactLayout fills
        // customerAddress, emailLayout fills sellerName, customerNameLayout fills receiptDate and
        // customerContactLayout fills receiptTotal.
        ActivityGenerateReceipt.customerName = valueOf;
        SettingsFormBinding settingsFormBinding2 = receiptInfoFragment.binding;
        if (settingsFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = settingsFormBinding2.contactLayout.getEditText();
        String valueOf2 = String.valueOf(editText2 == null ? null : editText2.getText());
        Intrinsics.checkNotNullParameter(valueOf2, "<set-?>");
        ActivityGenerateReceipt.customerAddress = valueOf2;
        SettingsFormBinding settingsFormBinding3 = receiptInfoFragment.binding;
        if (settingsFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText3 = settingsFormBinding3.addressLayout.getEditText();
        String valueOf3 = String.valueOf(editText3 == null ? null : editText3.getText());
        Intrinsics.checkNotNullParameter(valueOf3, "<set-?>");
        // The first field's value is only checked, never stored.
        String currentCustomerName = ActivityGenerateReceipt.customerName;
        SettingsFormBinding settingsFormBinding4 = receiptInfoFragment.binding;
        if (settingsFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText4 = settingsFormBinding4.emailLayout.getEditText();
        String valueOf4 = String.valueOf(editText4 == null ? null : editText4.getText());
        Intrinsics.checkNotNullParameter(valueOf4, "<set-?>");
        ActivityGenerateReceipt.sellerName = valueOf4;
        SettingsFormBinding settingsFormBinding5 = receiptInfoFragment.binding;
        if (settingsFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText5 = settingsFormBinding5.customerNameLayout.getEditText();
        String valueOf5 = String.valueOf(editText5 == null ? null : editText5.getText());
        Intrinsics.checkNotNullParameter(valueOf5, "<set-?>");
        ActivityGenerateReceipt.receiptDate = valueOf5;
        SettingsFormBinding settingsFormBinding6 = receiptInfoFragment.binding;
        if (settingsFormBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText6 = settingsFormBinding6.customerContactLayout.getEditText();
        String str = String.valueOf(editText6 == null ? null : editText6.getText());
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        // receiptTotal is kept as raw text and never parsed here, so any input, even empty, is
        // accepted.
        ActivityGenerateReceipt.receiptTotal = str;
        // All values are stored before the transaction is built, so they are already set when
        // AddItemFragment is created.
        FragmentManager fragmentManager = receiptInfoFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        transaction.replace(R.id.frame, AddItemFragment.class, null, null);
        Intrinsics.checkNotNullExpressionValue(transaction, "replace(containerViewId, F::class.java, args, tag)");
        transaction.setReorderingAllowed(true);
        transaction.addToBackStack("AddItemFragment");
        transaction.commit();
    }

    public SaveItemsListener(ReceiptInfoFragment fragment)
    {
        this.fragment = fragment;
    }
}
