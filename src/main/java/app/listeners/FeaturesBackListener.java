/*
 * Makes a tap on this control in ActivityFeatures act like the back button by calling
 * onBackPressed, so the screen is left the same way as with the system back.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityFeatures;

public final class FeaturesBackListener implements View.OnClickListener {

    public final ActivityFeatures activity;

    public FeaturesBackListener(ActivityFeatures activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
