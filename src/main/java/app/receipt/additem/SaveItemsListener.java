/*
 * Handles saving on the receipt details form of ReceiptInfoFragment. It copies text from the bound
 * fields into static fields of ActivityGenerateReceipt, then replaces the fragment in R.id.frame
 * with AddItemFragment. Because those are static fields, the values stay readable after this
 * fragment is replaced. The transaction goes on the back stack, so pressing back returns to this
 * form.
 */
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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SettingsFormBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText businessNameInput = binding.businessNameLayout.getEditText();
        // String.valueOf turns a missing EditText into the text "null", so the value is never null
        // and the following non-null checks do not fail.
        String businessName = String.valueOf(businessNameInput == null ? null : businessNameInput.getText());
        Intrinsics.checkNotNullParameter(businessName, "<set-?>");
        // Fields do not map in order: businessNameLayout fills customerName, contactLayout fills
        // customerAddress, emailLayout fills sellerName, customerNameLayout fills receiptDate and
        // customerContactLayout fills receiptTotal.
        ActivityGenerateReceipt.customerName = businessName;
        EditText contactInput = binding.contactLayout.getEditText();
        String contact = String.valueOf(contactInput == null ? null : contactInput.getText());
        Intrinsics.checkNotNullParameter(contact, "<set-?>");
        ActivityGenerateReceipt.customerAddress = contact;
        EditText addressInput = binding.addressLayout.getEditText();
        String address = String.valueOf(addressInput == null ? null : addressInput.getText());
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        // The first field's value is only checked, never stored.
        EditText emailInput = binding.emailLayout.getEditText();
        String email = String.valueOf(emailInput == null ? null : emailInput.getText());
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        ActivityGenerateReceipt.sellerName = email;
        EditText customerNameInput = binding.customerNameLayout.getEditText();
        String customerName = String.valueOf(customerNameInput == null ? null : customerNameInput.getText());
        Intrinsics.checkNotNullParameter(customerName, "<set-?>");
        ActivityGenerateReceipt.receiptDate = customerName;
        EditText customerContactInput = binding.customerContactLayout.getEditText();
        String customerContact = String.valueOf(customerContactInput == null ? null : customerContactInput.getText());
        Intrinsics.checkNotNullParameter(customerContact, "<set-?>");
        ActivityGenerateReceipt.receiptTotal = customerContact;
        // requireActivity throws IllegalStateException if the fragment was detached before the
        // click.
        FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        // The four animations are for enter, exit, pop enter and pop exit in that order. Going
        // back therefore plays fade_in on this form and slide_out on the add-item screen.
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
        // Passing the class lets the fragment manager create a new AddItemFragment with no
        // arguments and no tag.
        transaction.replace(R.id.frame, AddItemFragment.class, null, null);
        Intrinsics.checkNotNullExpressionValue(transaction, "replace(containerViewId, F::class.java, args, tag)");
        // Allowing reordering lets the fragment manager optimise the operations of this
        // transaction together with others run alongside it.
        transaction.setReorderingAllowed(true);
        // Named back stack entry; popping it restores ReceiptInfoFragment, and the values already
        // stored stay in place.
        transaction.addToBackStack("AddItemFragment");
        transaction.commit();
    }

    public SaveItemsListener(ReceiptInfoFragment fragment)
    {
        this.fragment = fragment;
    }
}
