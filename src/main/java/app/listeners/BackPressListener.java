package app.listeners;

import android.view.View;

import com.norrevel.business.activities.AddContactActivity;

/**
 * Click listener that performs a back press on the
 * add contact screen.
 * */
public final class BackPressListener implements View.OnClickListener {
    /** Class default constructor. */
    public BackPressListener(final AddContactActivity activity) {
        this.activity = activity;
    }

    /** The activity to go back from. */
    public final AddContactActivity activity;

    @Override
    public final void onClick(View v) {
        // Goes through the activity's own back handling, so any override there applies.
        this.activity.onBackPressed();
    }
}
