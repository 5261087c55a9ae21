/*
 * Handles the save button on the debt screen in one of two modes. If the intent carries a "debt"
 * extra, it records a payment against the existing debtAmount. Otherwise it creates a new debt
 * from the name and amount fields. Each validation failure writes a message into errorMessage and
 * expands the bottom sheet instead of saving.
 */
package app.listeners;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.AddDebtActivity;

import app.currency.Currency;

import java.util.regex.Pattern;

public final class DebtSaveClickListener implements View.OnClickListener {
    public final AddDebtActivity activity;

    public DebtSaveClickListener(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddDebtActivity addDebtActivity = activity;
        // The presence of the "debt" extra alone picks the payment path; its value is not read
        // here.
        if (addDebtActivity.getIntent().hasExtra("debt")) {
            // An empty amount-paid field stops the click here; the return keeps the parse below
            // from running on an empty string.
            if (String.valueOf(((AppCompatEditText) activity.findViewById(R.id.amountPaid)).getText()).length() == 0) {
                ((MaterialTextView) activity.findViewById(R.id.errorMessage)).setText(
                        activity.getResources().getString(R.string.enter_amount_paid_debt)
                );
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            // Paid text minus commas and whitespace is compared with the debt. A payment larger
            // than the balance is rejected, e.g. 600 against 500, while an equal payment is
            // allowed.
            if (activity.debtAmount < Double.parseDouble(Pattern.compile("\\s").matcher(kotlin.text.StringsKt.replace(String.valueOf(((AppCompatEditText) addDebtActivity.findViewById(R.id.amountPaid)).getText()), ",", "", false))
                    .replaceAll(""))) {
                ((MaterialTextView) activity.findViewById(R.id.errorMessage)).setText(
                        Html.fromHtml(activity.getResources().getString(R.string.amount_paid_cannot_))
                );
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            else {
                // Worked case: debtAmount 500 and input "2 00" strip to "200", leaving a balance
                // of 300.0.
                double debtAmount = activity.debtAmount;
                String paidText = String.valueOf(((AppCompatEditText) addDebtActivity.findViewById(R.id.amountPaid)).getText());
                String amount = kotlin.text.StringsKt.replace(paidText, String.valueOf(Currency.currencyCode), "", false);
                amount = kotlin.text.StringsKt.replace(amount, ",", "", false);
                amount = Pattern.compile("\\s").matcher(amount).replaceAll("");
                // The new balance is written back to the activity before saving, so saveDebtRecord
                // and any later reads see 300.0 rather than 500.
                activity.debtAmount = (debtAmount - Double.parseDouble(amount));
                activity.saveDebtRecord(activity.debtAmount);
                // Only the payment path finishes the activity after saving; the new-debt path
                // leaves the screen open.
                activity.finish();
            }
        } else {
            // The name is checked before the amount, so with both fields empty only the name error
            // is shown.
            if (String.valueOf(((AppCompatEditText) activity.findViewById(R.id.debtorName)).getText()).length() == 0) {
                ((MaterialTextView) activity.findViewById(R.id.errorMessage)).setText(
                        activity.getResources().getString(R.string.you_forgot_to_enter_name)
                );
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            else if (String.valueOf(((AppCompatEditText) activity.findViewById(R.id.debtAmount)).getText()).length() == 0) {
                ((MaterialTextView) activity.findViewById(R.id.errorMessage)).setText(
                        activity.getResources().getString(R.string.amount_cannot_be_empty)
                );
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            else {
                // The currency code, commas and whitespace are stripped before parsing, so "1,500
                // " becomes 1500.0. Any other leftover text makes parseDouble throw
                // NumberFormatException.
                String amount = kotlin.text.StringsKt.replace(String.valueOf(((AppCompatEditText) addDebtActivity.findViewById(R.id.debtAmount)).getText()),
                                  String.valueOf(Currency.currencyCode), "", false);
                amount = kotlin.text.StringsKt.replace(amount, ",", "", false);
                amount = Pattern.compile("\\s").matcher(amount).replaceAll("");
                activity.saveDebtRecord(Double.parseDouble(amount));
            }
        }

    }
}
