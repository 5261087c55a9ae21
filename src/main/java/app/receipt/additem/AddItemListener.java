/*
 * Handles the add button on the add-item form. It reads product name, unit price and quantity from
 * the bound fields and appends a new Product to the list from
 * ActivityGenerateReceipt.getItemBoughtList(). It then refreshes the button label with the list
 * size and empties the three fields.
 */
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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList<Product> itemBoughtList = ActivityGenerateReceipt.getItemBoughtList();
        FormBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText productInput = binding.productLayout.getEditText();
        // A layout without an EditText gives the text "null", because String.valueOf of a null
        // object returns that string.
        String productName = String.valueOf(productInput == null ? null : productInput.getText());
        EditText priceInput = binding.unitPriceLayout.getEditText();
        // Commas are removed before parsing, so 1,250.50 becomes 1250.50 and parses to 1250.5.
        // Text that is still not a number, such as an empty field, makes parseDouble throw
        // NumberFormatException, and this happens before quantity is checked.
        double price = Double.parseDouble(StringsKt.replace(String.valueOf(priceInput == null ? null : priceInput.getText()), ",", "", false));
        EditText quantityInput = binding.quantityLayout.getEditText();
        // An empty quantity adds nothing and says so; the form stays as typed.
        if (!String.valueOf(quantityInput == null ? null : quantityInput.getText()).matches("\\d+")) {
            Toast.makeText(fragment.requireContext(), R.string.quantity_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // A digit string larger than Long.MAX_VALUE passes the check above but still makes
        // parseLong throw.
        itemBoughtList.add(new Product(productName, price, Long.parseLong(String.valueOf(quantityInput == null ? null : quantityInput.getText())), "", 0L, "NOT_ADDED"));
        binding.addButton.setText(StringHelper.startBuilder("Add item(").append(ActivityGenerateReceipt.getItemBoughtList().size()).append(')').toString());
        if (productInput != null) {
            productInput.setText("");
        }
        if (priceInput != null) {
            priceInput.setText("");
        }
        if (quantityInput != null) {
            quantityInput.setText("");
        }
    }

    public AddItemListener(AddItemFragment fragment)
    {
        this.fragment = fragment;
    }
}
