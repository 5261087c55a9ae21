package app.listeners;

import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.MainActivity;

public final class MainSheetCallClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSheetCallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior<?> behavior = activity.behavior;
        // Same 300 ms collapse delay as MainSheetEditClickListener, so the sheet finishes closing
        // first.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Let the sheet collapse before running the selected action
        new Handler().postDelayed(new MainSheetCallRunnable(activity), 300L);
    }
}
