/*
 * Click handler bound to a ProfileFragment. It starts ActivityFeatures from the fragment's
 * context, then sets the host activity's transition.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityFeatures;
import com.norrevel.business.fragments.ProfileFragment;

/**
 * Opens the features screen from the profile's premium animation, with a slide-from-right
 * transition.
 */
public final class ProfileFeaturesClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileFeaturesClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), ActivityFeatures.class));
        // This is called after startActivity because the pending transition attaches to the start
        // just made. requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
