/*
 * TextWatcher that rewrites an EditText's number with comma grouping and two decimal places after
 * each edit.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;

public class ThousandsSeparatorWatcher implements TextWatcher {

    public final DecimalFormat formatter = new DecimalFormat("#,###.00");
    public final EditText editText;

    public ThousandsSeparatorWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detaching first stops setText from calling this same method again in an endless loop.
        // The watcher is attached again at the end, whether or not formatting succeeded.
        editText.removeTextChangedListener(this);

        try {
            // Existing commas are stripped before reparsing, so "1,2345" becomes "12345" and is
            // shown as "12,345.00". Text that cannot be parsed, such as an empty field, throws
            // ParseException and is left as typed.
            final String originalString = s.toString().replace(",", "");
            final Number number = formatter.parse(originalString);
            final String formattedString = formatter.format(number);

            editText.setText(formattedString);
            // place the cursor before the two decimal digits
            editText.setSelection(editText.getText().length() - 3);
        } catch (NumberFormatException | ParseException ignored) { }
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
