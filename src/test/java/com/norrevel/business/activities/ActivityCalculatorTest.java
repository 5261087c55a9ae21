/*
 * Drives ActivityCalculator's keypad under Robolectric by clicking key views and reading the input
 * and output TextViews. launch() must run first in each test: it assigns the activity that press,
 * input and output use, advances the main looper until the upgrade reminder shows, and answers it.
 * The tests trace number entry with digit grouping, staging and chaining operators, equals, clear
 * and long-press clear, the Error text that clears on a timer, and Infinity from division by zero.
 */
package com.norrevel.business.activities;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norrevel.business.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityCalculatorTest {

    @After
    public void tearDown() throws Exception {
        // Runs after each test, even a failing one.
        AppReset.reset();
    }
    /**
     * Null until launch() assigns it.
     */
    private ActivityCalculator activity;

    /** Opens the screen; not subscribed, so the upgrade reminder shows after 500 ms: answer it. */
    private void launch(int answer) {
        activity = Robolectric.buildActivity(ActivityCalculator.class).setup().get();
        // idleFor runs the main-looper tasks that fall due within that span, among them the
        // delayed reminder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        reminder.findViewById(answer).performClick();
        // Either answer closes the reminder.
        assertFalse(reminder.isShowing());
    }

    private void press(int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    private String input() {
        return ((TextView) activity.findViewById(R.id.input)).getText().toString();
    }

    private String output() {
        return ((TextView) activity.findViewById(R.id.output)).getText().toString();
    }

    @Test
    public void keysEnterNumbersAndEqualsAppliesEachOperator() {
        launch(R.id.cancel);
        press(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9, R.id.button0, R.id.button00);
        // Eleven keys, with 00 adding two zeros, give 123456789000, shown with grouping.
        assertEquals("123,456,789,000", input());
        activity.findViewById(R.id.button_clear).performLongClick();
        assertEquals("", input());

        // 1200 and + move to the output unformatted, and the entry empties.
        press(R.id.button1, R.id.button2, R.id.button00, R.id.button_add);
        assertEquals("1200+", output());
        assertEquals("", input());
        // 300 then = computes 1200+300 = 1,500 and empties the output.
        press(R.id.button3, R.id.button00, R.id.button_equal);
        assertEquals("1,500", input());
        assertEquals("", output());

        // An operator right after a result uses that result as its left side: 1500-500 = 1,000,
        // then ×3 = 3,000, then ÷4 = 750.
        press(R.id.button_sub, R.id.button5, R.id.button00, R.id.button_equal);
        assertEquals("1,000", input());
        press(R.id.button_multi, R.id.button3, R.id.button_equal);
        assertEquals("3,000", input());
        press(R.id.button_divide, R.id.button4, R.id.button_equal);
        assertEquals("750", input());
        // % stages 750; entering 20 and = gives 20% of 750 = 150.
        press(R.id.button_para1);
        assertEquals("750%", output());
        press(R.id.button2, R.id.button0, R.id.button_equal);
        assertEquals("150", input());

        // A new entry replaces the result; the point keeps a fraction, which the result rounds.
        press(R.id.button1, R.id.button_dot, R.id.button5);
        assertEquals("1.5", input());
        // 1.5+2 = 3.5, shown rounded up as 4.
        press(R.id.button_add, R.id.button2, R.id.button_equal);
        assertEquals("4", input());
    }

    @Test
    public void operatorKeysChainClearAndShowTheEmptyEntryError() {
        launch(R.id.proceed);
        // proceed opens ActivityFeatures with the login extra set to true.
        Intent features = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFeatures.class.getName(), features.getComponent().getClassName());
        assertTrue(features.getBooleanExtra("login", false));

        // In a chain, each operator key combines the output with the new entry using that key's
        // own operator: 100+50 shows 150.
        press(R.id.button1, R.id.button00, R.id.button_add, R.id.button5, R.id.button0, R.id.button_add);
        assertEquals("150", output());
        // 150 and 30 with minus give 120; then ×2 gives 240, and ÷4 gives 60.
        press(R.id.button3, R.id.button0, R.id.button_sub);
        assertEquals("120", output());
        press(R.id.button2, R.id.button_multi);
        assertEquals("240", output());
        press(R.id.button4, R.id.button_divide);
        assertEquals("60", output());

        press(R.id.button_equal);
        // = with an empty entry shows Error, which is gone after 1000 ms.
        assertEquals("Error", output());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("", output());

        // Clear takes one character off the entry; on an empty entry it resets the output too.
        press(R.id.button2, R.id.button_add, R.id.button4, R.id.button7, R.id.button_clear);
        // From 2+ and 47, one clear drops the 7 and leaves 4.
        assertEquals("4", input());
        // The first clear empties the entry; the second, on an empty entry, also wipes the staged
        // 2+.
        press(R.id.button_clear, R.id.button_clear);
        assertEquals("", input());
        assertEquals("", output());

        press(R.id.button9, R.id.button_add, R.id.button6);
        activity.findViewById(R.id.button_clear).performLongClick();
        assertEquals("", input());
        assertEquals("", output());
    }

    @Test
    public void equalsAloneKeepsTheEntry_negativeOperandsKeepTheirSign_andNeitherTheErrorTextNorADivisionByZeroBreaksAKey() {
        launch(R.id.cancel);
        // With no operator staged, = keeps the 5 and leaves the output empty, however often it is
        // pressed.
        press(R.id.button5, R.id.button_equal, R.id.button_equal);
        assertEquals("5", input());
        assertEquals("", output());
        activity.findViewById(R.id.button_clear).performLongClick();

        // A negative operand staged with '-' keeps its sign for every key.
        press(R.id.button3, R.id.button_sub, R.id.button5, R.id.button_equal);
        // 3-5 gives -2.
        assertEquals("-2", input());
        // -2-1 gives -3.
        press(R.id.button_sub, R.id.button1, R.id.button_equal);
        assertEquals("-3", input());
        // -3 staged with minus, then 2 and minus, gives -5.
        press(R.id.button_sub, R.id.button2, R.id.button_sub);
        assertEquals("-5", output());
        // Chaining keeps the sign: -5+1 = -4, -4×2 = -8, -8÷4 = -2.
        press(R.id.button1, R.id.button_add);
        assertEquals("-4", output());
        press(R.id.button2, R.id.button_multi);
        assertEquals("-8", output());
        press(R.id.button4, R.id.button_divide);
        assertEquals("-2", output());
        activity.findViewById(R.id.button_clear).performLongClick();

        // While the error text shows, an operator key does nothing.
        press(R.id.button_equal, R.id.button6, R.id.button_divide);
        assertEquals("Error", output());
        assertEquals("6", input());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Once Error clears, divide stages 6/.
        press(R.id.button_divide);
        assertEquals("6/", output());

        // A division by zero gives Infinity, which the next keys take as a number.
        press(R.id.button0, R.id.button_equal);
        assertEquals("Infinity", input());
        // Infinity+2 stays Infinity.
        press(R.id.button_add, R.id.button2, R.id.button_equal);
        assertEquals("Infinity", input());
        activity.findViewById(R.id.button_clear).performLongClick();
        // 8/0 evaluated by a chained divide puts Infinity in the output.
        press(R.id.button8, R.id.button_divide, R.id.button0, R.id.button_divide);
        assertEquals("Infinity", output());
        // Infinity+3 stays Infinity.
        press(R.id.button3, R.id.button_add);
        assertEquals("Infinity", output());
    }
}
