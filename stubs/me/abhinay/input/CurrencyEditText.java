// Stand-in for the currency EditText widget me.abhinay.input.CurrencyEditText (not served by any
// registry here). A plain AppCompatEditText that groups the digits before the decimal point by
// thousands with "," as the user types or the app sets text; setDecimals(true) keeps at most two
// digits after the point, setDecimals(false) leaves the fraction as typed.
package me.abhinay.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CurrencyEditText extends AppCompatEditText {
    private static final String SEPARATOR = ",";
    private boolean decimals = true;
    private boolean formatting;

    public CurrencyEditText(Context context) {
        super(context);
        addTextChangedListener(new GroupingWatcher());
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new GroupingWatcher());
    }

    public void setDecimals(boolean decimals) {
        this.decimals = decimals;
        Editable text = getText();
        if (text != null) {
            setText(text.toString());
        }
    }

    /** "1234567.5" gives "1,234,567.5"; text that is not a plain number is left as it is. */
    String group(String raw) {
        String clean = raw.replace(SEPARATOR, "");
        if (!clean.matches("-?\\d*(\\.\\d*)?")) {
            return raw;
        }
        String sign = clean.startsWith("-") ? "-" : "";
        String unsigned = clean.substring(sign.length());
        int point = unsigned.indexOf('.');
        String whole = point < 0 ? unsigned : unsigned.substring(0, point);
        String fraction = point < 0 ? "" : unsigned.substring(point);
        if (decimals && fraction.length() > 3) {
            fraction = fraction.substring(0, 3);
        }
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) {
                grouped.append(SEPARATOR);
            }
            grouped.append(whole.charAt(i));
        }
        return sign + grouped + fraction;
    }

    private final class GroupingWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            String raw = s.toString();
            String grouped = group(raw);
            if (!grouped.equals(raw)) {
                formatting = true;
                s.replace(0, s.length(), grouped);
                formatting = false;
                setSelection(s.length());
            }
        }
    }
}
