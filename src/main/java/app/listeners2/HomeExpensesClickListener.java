/*
 * Opens the expenses screen when the bound view on the home fragment is clicked. It passes the
 * intent and the two slide animations to StringHelper.startActivityWithTransition.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ExpensesActivity;
import com.norrevel.business.fragments.HomeFragment;

import kotlin.jvm.internal.Intrinsics;
import d.b.a.helpers.StringHelper;

public final class HomeExpensesClickListener implements android.view.View.OnClickListener {
    public final HomeFragment homeFragment;

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.homeFragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // requireContext() throws IllegalStateException when the fragment is not attached, so the
        // click then fails before any launch.
        StringHelper.startActivityWithTransition(homeFragment, new Intent(homeFragment.requireContext(), ExpensesActivity.class), R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public HomeExpensesClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
