/*
 * Saves a sales or refund record from the add-sales form. It needs at least one invoice item and a
 * customer name; otherwise it shows a toast and stops. It then sums price times quantity and the
 * quantities over the items, reads the discount and the optional phone, turns the items into JSON
 * with Gson, and builds a FollowUp stamped with today's date. The record is inserted on the
 * Database executor while SaveCustomerLambda runs on the IO dispatcher with the phone; neither is
 * awaited. Then the success message is shown, UpgradeReminderRunnable is posted for 300 ms later,
 * and the form and item list are cleared.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;
import com.norrevel.business.db.Database;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import app.business.dao.BusinessViewModel;
import app.model.FollowUp;
import app.ui.dialogs.DateUtils;
import data.repository.BusinessRepository;
import data.repository.InsertSalesTask;
import kotlin.jvm.internal.Intrinsics;
import me.abhinay.input.CurrencyEditText;

public final class SaveInvoiceClickListener implements View.OnClickListener {
    public final ActivityAddSales activity;

    public SaveInvoiceClickListener(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityAddSales activityAddSales = this.activity;
        Intrinsics.checkNotNullParameter(activityAddSales, "this$0");
        // Kept as a long so the summed quantities go straight into the FollowUp.
        long totalQuantity = 0;
        boolean hasItems = !activityAddSales.invoiceItems.isEmpty();
        int nameLength = String.valueOf(((AppCompatEditText) activityAddSales.findViewById(R.id.customerName)).getText()).length();
        // Both conditions are evaluated before deciding
        if (!(hasItems & nameLength > 0)) {
            Toast.makeText(activityAddSales, activityAddSales.getResources().getString(R.string.add_item_and_customer_name), Toast.LENGTH_SHORT).show();
            return;
        }
        double total = 0.0;
        int index = 0;
        int itemCount = activityAddSales.invoiceItems.size();
        // Total is the sum of price times quantity and totalQuantity the sum of quantities; e.g.
        // 2 items at 150 plus 1 at 300 give total 600 and totalQuantity 3.
        if (itemCount > 0) {
            do {
                int next = index + 1;
                total += activityAddSales.invoiceItems.get(index).price * activityAddSales.invoiceItems.get(index).quantity;
                totalQuantity += activityAddSales.invoiceItems.get(index).quantity;
                index = next;
            } while (index < itemCount);
        }
        // Only the presence of the "refund" extra matters, not its value; without it the record
        // type is "sales".
        String recordType = activityAddSales.getIntent().hasExtra("refund") ? "refund" : "sales";
        // An empty discount field counts as 0; any other text must end up as a number, and its
        // fraction is dropped: "12.50" gives 12.
        long discount = String.valueOf(((CurrencyEditText) activityAddSales.findViewById(R.id.discount)).getText()).length() > 0
                ? (long) Double.parseDouble(kotlin.text.StringsKt.replace(String.valueOf(((CurrencyEditText) activityAddSales.findViewById(R.id.discount)).getText()), ",", "", false))
                : 0L;
        CharSequence phoneText = ((AppCompatEditText) activityAddSales.findViewById(R.id.customerPhone)).getText();
        Intrinsics.checkNotNull(phoneText);
        Intrinsics.checkNotNullExpressionValue(phoneText, "customerPhone.text!!");
        // An empty phone field is stored as the literal "Not provided", and that same string is
        // what SaveCustomerLambda receives.
        String customerPhone = phoneText.length() > 0 ? String.valueOf(((AppCompatEditText) activityAddSales.findViewById(R.id.customerPhone)).getText()) : "Not provided";
        BusinessViewModel viewModel = activityAddSales.viewModel;
        if (viewModel != null) {
            String customerName = String.valueOf(((AppCompatEditText) activityAddSales.findViewById(R.id.customerName)).getText());
            // The items become JSON here, before invoiceItems is cleared at the end, so the stored
            // record keeps the items.
            String itemsJson = new Gson().toJson(activityAddSales.invoiceItems);
            Intrinsics.checkNotNullExpressionValue(itemsJson, "Gson().toJson(itemBoughtList)");
            long timeInMillis = System.currentTimeMillis();
            // Formatted with the device's default locale as a four-digit year, month and day
            // joined by hyphens. The timestamp passed as the last FollowUp argument comes from a
            // second currentTimeMillis call.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(timeInMillis));
            Intrinsics.checkNotNullExpressionValue(date, "formattedDate.format(date)");
            // The cast drops the fraction of the total, so 600.75 is stored as 600. The discount
            // is stored as its own field and is not subtracted from the total.
            FollowUp sales = new FollowUp(customerName, customerPhone, itemsJson, totalQuantity, date, (long) total, discount, recordType, String.valueOf(((AppCompatEditText) activityAddSales.findViewById(R.id.extraNote)).getText()), System.currentTimeMillis());
            // Store the record on the database executor
            BusinessRepository repository = viewModel.repository;
            Objects.requireNonNull(repository);
            // InsertSalesTask goes to the shared executor and this call returns at once, so the
            // insert can finish after the form has been cleared.
            Database.executor.execute(new InsertSalesTask(repository, sales));
            // Started in a new IO scope, independent of the insert above, with no ordering between
            // the two.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveCustomerLambda(activityAddSales, customerPhone, null));
            DateUtils utils = activityAddSales.dateUtils;
            if (utils != null) {
                String message = activityAddSales.getResources().getString(R.string.record_saved_successfully);
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.record_saved_successfully)");
                utils.showMessage(message);
                // The reminder runs 300 ms after the success message, on the thread that created
                // this Handler.
                new Handler().postDelayed(new UpgradeReminderRunnable(activityAddSales), 300);
                // After clearForm, the name field and the view-items button label are reset here,
                // and the item list is emptied last.
                activityAddSales.clearForm();
                ((AppCompatEditText) activityAddSales.findViewById(R.id.customerName)).setText("");
                ((MaterialButton) activityAddSales.findViewById(R.id.viewItem)).setText(activityAddSales.getResources().getString(R.string.view_items_default));
                activityAddSales.invoiceItems.clear();
                return;
            }
            // Reached only when dateUtils is unset. The insert and the customer save have already
            // been started, so the record is saved even though this throws.
            Intrinsics.throwUninitializedPropertyAccessException("utils");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        // Throws before anything is stored when the activity's viewModel is unset.
        throw null;
    }
}
