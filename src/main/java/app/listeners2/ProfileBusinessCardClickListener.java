/*
 * Opens the business card screen from the profile fragment on click.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityBusinessCard;
import com.norrevel.business.fragments.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileBusinessCardClickListener implements android.view.View.OnClickListener {
    public final ProfileFragment profileFragment;

    @Override
    public final void onClick(View view) {
        // Held as a plain Fragment, since only startActivity, requireActivity and the transition
        // are used.
        androidx.fragment.app.Fragment fragment = this.profileFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike the Home listeners, the intent is built from the host activity, and the
        // transition is applied right after startActivity.
        fragment.startActivity(new Intent(fragment.requireActivity(), ActivityBusinessCard.class));
        // Slides the new screen in from the right and the current one out to the left.
        // requireActivity throws IllegalStateException if the fragment has been detached.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public ProfileBusinessCardClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }
}
