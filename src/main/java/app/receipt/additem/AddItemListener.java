package app.receipt.additem;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norrevel.business.R;
import com.norrevel.business.receipt.ActivityGenerateReceipt;

import app.binding.FormBinding;
import app.model.Product;

import d.b.a.helpers.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class AddItemListener implements View.OnClickListener {
    public final AddItemFragment fragment;

    // Adds the entered product to the receipt list, updates the counter and clears the form.
    @Override
    public final void onClick(View view) {
        AddItemFragment addItemFragment = fragment;
        int i = AddItemFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(addItemFragment, "this$0");
        // Items go into the static list on ActivityGenerateReceipt, so they outlive this fragment
        // and are counted by ViewReceiptNavListener.
        ArrayList<Product> itemBoughtList = ActivityGenerateReceipt.getItemBoughtList();
        FormBinding binding = addItemFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = binding.productLayout.getEditText();
        // A missing EditText gives the text "null" through String.valueOf, not an empty string.
        String valueOf = String.valueOf(editText == null ? null : editText.getText());
        FormBinding binding2 = addItemFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = binding2.unitPriceLayout.getEditText();
        // Double.parseDouble throws NumberFormatException on empty or non-numeric text. That
        // happens before the add, so nothing reaches the list.
        double parseDouble = Double.parseDouble(StringsKt.replace(String.valueOf(editText2 == null ? null : editText2.getText()), ",", "", false));
        FormBinding binding3 = addItemFragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText3 = binding3.quantityLayout.getEditText();
        // An empty quantity adds nothing and says so; the form stays as typed.
        if (!String.valueOf(editText3 == null ? null : editText3.getText()).matches("\\d+")) {
            Toast.makeText(addItemFragment.requireContext(), R.string.quantity_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The second field must hold a whole number: Long.parseLong rejects "1.5" or "" with
        // NumberFormatException.
        itemBoughtList.add(new Product(valueOf, parseDouble, Long.parseLong(String.valueOf(editText3 == null ? null : editText3.getText())), "", 0L, "NOT_ADDED"));
        FormBinding binding4 = addItemFragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Runs after the add, so the count includes the new item. With two items already listed,
        // the button reads "Add item(3)".
        binding4.addButton.setText(StringHelper.startBuilder("Add item(").append(ActivityGenerateReceipt.getItemBoughtList().size()).append(')').toString());
        FormBinding binding5 = addItemFragment.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Fields are cleared only after the item is added, leaving the form ready for the next
        // entry.
        EditText editText4 = binding5.productLayout.getEditText();
        if (editText4 != null) {
            editText4.setText("");
        }
        FormBinding binding6 = addItemFragment.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText5 = binding6.unitPriceLayout.getEditText();
        if (editText5 != null) {
            editText5.setText("");
        }
        FormBinding binding7 = addItemFragment.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText6 = binding7.quantityLayout.getEditText();
        if (editText6 != null) {
            editText6.setText("");
        }
    }

    public AddItemListener(AddItemFragment fragment)
    {
        this.fragment = fragment;
    }
}
