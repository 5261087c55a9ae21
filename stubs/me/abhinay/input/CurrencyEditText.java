// Stand-in for the currency EditText library (me.abhinay.input, not served here): an EditText that
// groups the typed amount by thousands ("1250" shows "1,250"). With setDecimals(false) it keeps
// whole numbers only: whatever follows a point is dropped.
package me.abhinay.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.DecimalFormat;

public class CurrencyEditText extends AppCompatEditText {
    private boolean decimals = true;
    private boolean formatting;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String text = s.toString();
                int point = text.indexOf('.');
                String whole = (point < 0 ? text : text.substring(0, point)).replaceAll("[^0-9]", "");
                String fraction = point < 0 ? null : text.substring(point + 1).replaceAll("[^0-9]", "");
                String grouped = whole.isEmpty() ? "" : new DecimalFormat("#,###").format(new java.math.BigInteger(whole));
                if (decimals && fraction != null) grouped = (whole.isEmpty() ? "0" : grouped) + "." + fraction;
                if (!grouped.equals(text)) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }

    public void setDecimals(boolean decimals) {
        this.decimals = decimals;
    }
}
