/*
 * Collapses MainActivity's bottom sheet when the edit action is chosen. It then schedules an
 * EditStockRunnable 300 ms later on a Handler bound to the current thread's looper, so the edit
 * starts after the collapse has had time to play.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.MainActivity;

public final class MainSheetEditClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSheetEditClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior<?> behavior = activity.behavior;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Let the sheet collapse before running the selected action
        new Handler().postDelayed(new EditStockRunnable(activity), 300L);
    }
}
