/*
 * Routes a view click to the business card activity's back handling, so the button behaves like
 * the system back key through onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityBusinessCard;

public final class BackPressClickListener implements View.OnClickListener {
    public final ActivityBusinessCard activity;

    public BackPressClickListener(ActivityBusinessCard activityBusinessCard) {
        this.activity = activityBusinessCard;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
