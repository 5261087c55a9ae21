/*
 * Click handler that opens the debt-entry activity from the home fragment. The new screen slides
 * in from the right and the old one slides out to the left.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.AddDebtActivity;
import com.norrevel.business.fragments.HomeFragment;

import d.b.a.helpers.StringHelper;

public final class AddDebtClickListener implements View.OnClickListener {

    /**
     * Both the context for the intent and the host that starts the activity come from this
     * fragment.
     */
    public final HomeFragment fragment;

    public AddDebtClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Opens the activity with the given enter and exit animations
        StringHelper.startActivityWithTransition(fragment,
                new Intent(fragment.requireContext(), AddDebtActivity.class),
                R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
