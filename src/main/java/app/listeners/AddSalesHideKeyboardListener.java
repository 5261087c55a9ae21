package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrevel.business.activities.ActivityAddSales;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the soft keyboard on ActivityAddSales, then posts ShowNewItemRunnable.
 */
final public class AddSalesHideKeyboardListener implements View.OnClickListener {

    public final ActivityAddSales activity;

    public AddSalesHideKeyboardListener(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityAddSales this$0 = activity;
        int DEFAULT_VALUE = ActivityAddSales.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Intrinsics.checkNotNullParameter(this$0, "context");

        InputMethodManager inputManager = (InputMethodManager) this$0.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Throws if the input method service is unavailable.
        Intrinsics.checkNotNull(inputManager);

        // Hides only while an editor takes input; a missing focused view passes a null token.
        if (inputManager.isAcceptingText()) {
            View currentFocusedView = this$0.getCurrentFocus();
            inputManager.hideSoftInputFromWindow(currentFocusedView == null ? null : currentFocusedView.getWindowToken(), 0);
        }

        // The runnable fires 300 ms later even when no keyboard was shown.
        Handler handler = new Handler();
        ShowNewItemRunnable runnable = new ShowNewItemRunnable(this$0);

        handler.postDelayed(runnable, (long) 300);
    }
}
