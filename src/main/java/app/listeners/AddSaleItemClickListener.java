/*
 * Adds one line item to the sale being built on the add-sales screen. On click it checks that
 * quantity and unit price are filled in, reads the form fields, appends a product to the screen's
 * item list and shows the new count on the view-items button. It then plays a sound, shows a
 * confirmation and clears the form. Every read goes through the screen's views and fields at click
 * time, so the item list and the message helper must exist before any click.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;

import java.util.ArrayList;

import app.model.Product;
import app.ui.dialogs.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import me.abhinay.input.CurrencyEditText;

public final class AddSaleItemClickListener implements android.view.View.OnClickListener {
    public final ActivityAddSales activity;

    @Override
    public final void onClick(View view) {
        ActivityAddSales activityAddSales = this.activity;
        Intrinsics.checkNotNullParameter(activityAddSales, "this$0");
        Editable productNameText = ((AppCompatEditText)activityAddSales.findViewById(R.id.productName)).getText();
        String productName = String.valueOf(productNameText);
        // Only emptiness is checked here, so any non-empty quantity goes on to Long.parseLong,
        // which throws NumberFormatException for text that is not a whole number.
        boolean empty = String.valueOf(((AppCompatEditText)activityAddSales.findViewById(R.id.quantity)).getText()).length() == 0;
        if (empty) {
            Toast.makeText(activityAddSales, activityAddSales.getResources().getString(R.string.quantity_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        empty = String.valueOf(((CurrencyEditText)activityAddSales.findViewById(R.id.unitPrice)).getText()).length() == 0;
        if (empty) {
            Toast.makeText(activityAddSales, activityAddSales.getResources().getString(R.string.unit_price_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Product> items = activityAddSales.invoiceItems;
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemBoughtList");
        }
        // Thousands separators are stripped before parsing, so a field showing 1,250.50 becomes
        // 1250.5.
        double unitPrice = Double.parseDouble(StringsKt.replace(String.valueOf(((CurrencyEditText)activityAddSales.findViewById(R.id.unitPrice)).getText()), ",", "", false));
        long quantity = Long.parseLong(String.valueOf(((AppCompatEditText)activityAddSales.findViewById(R.id.quantity)).getText()));
        EditText unitField = ((TextInputLayout)activityAddSales.findViewById(R.id.unit)).getEditText();
        // The unit layout may have no edit text; in that case String.valueOf turns the null into
        // the stored unit text "null".
        Editable unitText = unitField == null ? null : unitField.getText();
        // The product is built from the values just read, e.g. name Rice, price 1250.5, quantity 3
        // and unit kg, with 0 and the status NOT_ADDED as the last two arguments.
        items.add(new Product(productName, unitPrice, quantity, String.valueOf(unitText), 0L, "NOT_ADDED"));
        Button viewItemButton = (MaterialButton)activityAddSales.findViewById(R.id.viewItem);
        StringBuilder stringBuilder = new StringBuilder().append(activityAddSales.getResources().getString(R.string.view_items));
        stringBuilder.append('(');
        // The list is read again after the add, so the label includes the new item: with two items
        // already present it becomes the view-items text followed by (3).
        items = activityAddSales.invoiceItems;
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemBoughtList");
        }
        viewItemButton.setText(stringBuilder.append(items.size()).append(')').toString());
        Intrinsics.checkNotNullParameter(activityAddSales, "context");
        Intrinsics.checkNotNullParameter(activityAddSales, "context");
        MediaPlayer mediaPlayer = MediaPlayer.create(activityAddSales, R.raw.added);
        mediaPlayer.start();
        // The player releases itself when the sound ends, so each click's player is freed without
        // being kept in a field.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        DateUtils dateUtils = activityAddSales.dateUtils;
        if (dateUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utils");
        }
        String message = activityAddSales.getResources().getString(R.string.item_added_successfully);
        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.item_added_successfully)");
        dateUtils.showMessage(message);
        // Clearing comes last because every field value must already be read and stored; clearing
        // earlier would empty the fields before they are read.
        activityAddSales.clearForm();
    }

    public AddSaleItemClickListener(ActivityAddSales activityAddSales) {
        this.activity = activityAddSales;
    }
}
