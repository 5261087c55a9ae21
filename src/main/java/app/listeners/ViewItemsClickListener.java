/*
 * Checks the sale form and opens an invoice preview. The discount is read first. Then, in order,
 * it requires at least one item, a customer name and a customer phone; the first failing check
 * shows a short toast and nothing else happens. When all pass, invoiceItems is serialised to JSON
 * with Gson and sent with the customer fields, note, discount and a preview flag to
 * ActivityViewInvoice.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.Gson;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;
import com.norrevel.business.activities.ActivityViewInvoice;

import me.abhinay.input.CurrencyEditText;

public final class ViewItemsClickListener implements View.OnClickListener {

    public final ActivityAddSales activity;

    public ViewItemsClickListener(ActivityAddSales activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        // An empty discount means zero. Commas are stripped first, so "1,500" gives 1500. A
        // decimal such as "12.50" drops its fraction and gives 12, as the saved sale does.
        long discount = 0;
        // The discount is parsed before any validation, so a non-numeric discount throws
        // NumberFormatException before the checks below run.
        if (String.valueOf(((CurrencyEditText) activity.findViewById(R.id.discount)).getText()).length() > 0) {
            discount = (long) Double.parseDouble(
                    String.valueOf(((CurrencyEditText) activity.findViewById(R.id.discount)).getText()).replace(",", ""));
        }
        // The checks run in a fixed order, so only one toast appears, for the first missing piece.
        if(activity.invoiceItems.isEmpty()){
            Toast.makeText(
                    activity,
                    activity.getResources().getString(R.string.no_item_added_yet),
                    Toast.LENGTH_SHORT)
                    .show();
        }else if((String.valueOf(((AppCompatEditText) activity.findViewById(R.id.customerName)).getText())).length() == 0){
            Toast.makeText(
                    activity,
                    activity.getResources().getString(R.string.customer_name_cannot_be_empty),
                    Toast.LENGTH_SHORT)
                    .show();
        }else if((String.valueOf(((AppCompatEditText) activity.findViewById(R.id.customerPhone)).getText())).length() == 0){
            Toast.makeText(
                    activity,
                    activity.getResources().getString(R.string.customer_phone_cannot_be_empty),
                    Toast.LENGTH_SHORT)
                    .show();
        }else {
            // Logs the same JSON that is sent below, under the tag "debugger: ".
            Log.d("debugger: ", new Gson().toJson(activity.invoiceItems));
                Intent intent = new Intent(activity, ActivityViewInvoice.class);
            // Items travel as one JSON string, which the receiving screen must parse back into its
            // own types.
            intent.putExtra("items", new Gson().toJson(activity.invoiceItems));
            intent.putExtra("customerphone", String.valueOf(((AppCompatEditText) activity.findViewById(R.id.customerPhone)).getText()));
            intent.putExtra("customername", String.valueOf(((AppCompatEditText) activity.findViewById(R.id.customerName)).getText()));
            intent.putExtra("extra", String.valueOf(((AppCompatEditText) activity.findViewById(R.id.extraNote)).getText()));
            // The discount is sent as text, for example "1500", not as a number extra.
            intent.putExtra("discount", String.valueOf(discount));
            // The preview flag is always true from this listener.
            intent.putExtra("preview", true);
            activity.startActivity(intent);
            // Called right after startActivity, so the new screen slides in from the right as the
            // form slides out to the left.
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        }
    }
}
