/*
 * Click handler on the home fragment that opens the contact screen through the shared transition
 * helper, with the same slide-in and slide-out animation pair as the add-stock button.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ContactActivity;
import com.norrevel.business.fragments.HomeFragment;

import d.b.a.helpers.StringHelper;

public final class ContactClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ContactClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        StringHelper.startActivityWithTransition(homeFragment, new Intent(homeFragment.requireContext(), ContactActivity.class), R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
