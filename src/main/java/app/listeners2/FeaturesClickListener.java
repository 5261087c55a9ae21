/*
 * Opens the features screen from the home fragment on click, with a slide-in-from-right animation.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityFeatures;
import com.norrevel.business.fragments.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturesClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public FeaturesClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        homeFragment.startActivity(new Intent(homeFragment.requireContext(), ActivityFeatures.class));
        // overridePendingTransition applies to the activity just started, so it has to follow
        // startActivity directly.
        homeFragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
