/*
 * Sets up a calculator screen: it inflates the layout, builds one number formatter, gives every
 * keypad key its own listener object constructed with this activity, and schedules a delayed
 * runnable. Key handling sits in those listeners. They get this activity, so they can reach the
 * formatter, the error check, the haptic helper and the working fields. Those fields are static,
 * so their values are shared by all instances and outlive a recreated activity, and onCreate does
 * not reset them.
 */
package com.norrevel.business.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

import app.dialog.BaseActivity;

import app.listeners.CalculatorClearLongClickListener;
import app.listeners.CalculatorDeleteClickListener;
import app.listeners.CalculatorDecimalClickListener;
import app.listeners.CalculatorBackClickListener;
import app.listeners.CalculatorOneListener;
import app.listeners.CalculatorTwoListener;
import app.listeners.CalculatorThreeListener;
import app.listeners.CalculatorFourListener;
import app.listeners.CalculatorFiveListener;
import app.listeners.CalculatorParenthesesListener;
import app.listeners.CalculatorSixListener;
import app.listeners.CalculatorSevenListener;
import app.listeners.CalculatorEightListener;
import app.listeners.CalculatorNineListener;
import app.listeners.CalculatorZeroListener;
import app.listeners.CalculatorDoubleZeroListener;
import app.listeners.CalculatorPercentListener;
import app.listeners.CalculatorPlusListener;
import app.listeners.CalculatorMinusListener;
import app.listeners.CalculatorMultiplyListener;
import app.listeners.CalculatorDivideListener;
import app.listeners.CalculatorResultListener;
import app.listeners.CalculatorUpgradeReminderRunnable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import me.abhinay.input.CurrencyEditText;

public final class ActivityCalculator extends BaseActivity {
    /**
     * Built in onCreate, so it is null before then. The "#,###" pattern groups thousands and keeps
     * no fraction digits: 1234567.8 formats as 1,234,568 in an English locale, rounded half-even
     * by default.
     */
    public DecimalFormat df;

    /**
     * Starts as NaN rather than 0, so an unset value differs from a stored zero. NaN is unequal
     * even to itself, so testing for it needs Double.isNaN, not ==.
     */
    public static double storedValue = Double.NaN;

    public static double accumulator;

    public static char pendingOperator;

    public static boolean isNewInput;

    @Override
    public void onBackPressed() {
        // Lets the dispatcher run registered back callbacks and its default handling, then
        // replaces the pending transition so the previous screen slides in from the left while
        // this one slides out to the right.
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }

    /**
     * True while the output shows the error text, for its one second: no operator key takes it as
     * an operand, so a key pressed then does nothing.
     */
    public final boolean showsError() {
        return getString(R.string.error).contentEquals(((MaterialTextView) findViewById(R.id.output)).getText());
    }

    public final void hapticFeedback(View view) {
        // FLAG_IGNORE_GLOBAL_SETTING requests the VIRTUAL_KEY feedback even when haptic feedback
        // is switched off in the system settings.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        df = new DecimalFormat("#,###");
        // A division by zero shows "Infinity" or "NaN", which the keys parse again, not "∞".
        DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
        symbols.setInfinity("Infinity");
        symbols.setNaN("NaN");
        df.setDecimalFormatSymbols(symbols);
        Toolbar toolbar = findViewById(R.id.toolbar);

        //Listeners
        toolbar.setNavigationOnClickListener(new CalculatorBackClickListener(this));

        CurrencyEditText input = findViewById(R.id.input);
        input.setDecimals(false);

        // The no-argument Handler uses the calling thread's looper, here the main one, so the
        // runnable runs on the UI thread about 500 ms later. It is posted before the keys are
        // wired, but it cannot run until onCreate returns.
        new Handler().postDelayed(new CalculatorUpgradeReminderRunnable(this), 500);
        MaterialButton button1 = findViewById(R.id.button1);
        button1.setOnClickListener(new CalculatorOneListener(this));

        MaterialButton button2 = findViewById(R.id.button2);
        button2.setOnClickListener(new CalculatorTwoListener(this));

        MaterialButton button3 = findViewById(R.id.button3);
        button3.setOnClickListener(new CalculatorThreeListener(this));

        MaterialButton button4 = findViewById(R.id.button4);
        button4.setOnClickListener(new CalculatorFourListener(this));

        MaterialButton button5 = findViewById(R.id.button5);
        button5.setOnClickListener(new CalculatorFiveListener(this));

        MaterialButton button6 = findViewById(R.id.button6);
        button6.setOnClickListener(new CalculatorSixListener(this));

        MaterialButton button7 = findViewById(R.id.button7);
        button7.setOnClickListener(new CalculatorSevenListener(this));

        MaterialButton button8 = findViewById(R.id.button8);
        button8.setOnClickListener(new CalculatorEightListener(this));

        MaterialButton button9 = findViewById(R.id.button9);
        button9.setOnClickListener(new CalculatorNineListener(this));

        MaterialButton button0 = findViewById(R.id.button0);
        button0.setOnClickListener(new CalculatorZeroListener(this));

        MaterialButton buttonDoubleZero = findViewById(R.id.button00);
        buttonDoubleZero.setOnClickListener(new CalculatorDoubleZeroListener(this));

        MaterialButton decimalMark = findViewById(R.id.button_dot);
        decimalMark.setOnClickListener(new CalculatorDecimalClickListener(this));

        // The id button_para1 carries the percent key, and button_para2 below carries the
        // parentheses key.
        MaterialButton percent = findViewById(R.id.button_para1);
        percent.setOnClickListener(new CalculatorPercentListener(this));

        MaterialButton plus = findViewById(R.id.button_add);
        plus.setOnClickListener(new CalculatorPlusListener(this));

        MaterialButton minus = findViewById(R.id.button_sub);
        minus.setOnClickListener(new CalculatorMinusListener(this));

        MaterialButton multiply = findViewById(R.id.button_multi);
        multiply.setOnClickListener(new CalculatorMultiplyListener(this));

        MaterialButton divide = findViewById(R.id.button_divide);
        divide.setOnClickListener(new CalculatorDivideListener(this));

        MaterialButton parentheses = findViewById(R.id.button_para2);
        parentheses.setOnClickListener(new CalculatorParenthesesListener(this));

        MaterialButton equal = findViewById(R.id.button_equal);
        equal.setOnClickListener(new CalculatorResultListener(this));

        // This one key takes two listeners: a tap goes to the delete listener and a long press
        // goes to the clear listener.
        MaterialButton backspace = findViewById(R.id.button_clear);
        backspace.setOnClickListener(new CalculatorDeleteClickListener(this));
        backspace.setOnLongClickListener(new CalculatorClearLongClickListener(this));
    }
}
