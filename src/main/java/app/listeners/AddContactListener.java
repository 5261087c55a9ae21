/*
 * Starts AddContactActivity from ContactActivity when the add control is tapped, then replaces the
 * transition with a slide in from the right and out to the left. The override follows
 * startActivity so it applies to this launch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.AddContactActivity;
import com.norrevel.business.activities.ContactActivity;

public final class AddContactListener implements View.OnClickListener {
    public final ContactActivity activity;

    public AddContactListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, AddContactActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
