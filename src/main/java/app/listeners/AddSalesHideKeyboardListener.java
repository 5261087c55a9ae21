/*
 * Click handler for ActivityAddSales that hides the soft keyboard if the input method is accepting
 * text. In every case it then posts a ShowNewItemRunnable for the same activity to run 300 ms
 * later.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrevel.business.activities.ActivityAddSales;

import kotlin.jvm.internal.Intrinsics;

final public class AddSalesHideKeyboardListener implements View.OnClickListener {

    public final ActivityAddSales activity;

    public AddSalesHideKeyboardListener(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityAddSales activityAddSales = activity;

        Intrinsics.checkNotNullParameter(activityAddSales, "this$0");

        Intrinsics.checkNotNullParameter(activityAddSales, "context");

        InputMethodManager inputManager = (InputMethodManager) activityAddSales.getSystemService(Context.INPUT_METHOD_SERVICE);

        // getSystemService can return null, and in that case checkNotNull throws instead of
        // letting the handler continue.
        Intrinsics.checkNotNull(inputManager);

        if (inputManager.isAcceptingText()) {
            View currentFocusedView = activityAddSales.getCurrentFocus();
            // If no view has focus, a null window token is passed; flag 0 asks for no extra hide
            // options.
            inputManager.hideSoftInputFromWindow(currentFocusedView == null ? null : currentFocusedView.getWindowToken(), 0);
        }

        Handler handler = new Handler();
        ShowNewItemRunnable runnable = new ShowNewItemRunnable(activityAddSales);

        handler.postDelayed(runnable, 300);
    }
}
