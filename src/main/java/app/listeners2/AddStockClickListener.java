/*
 * Click handler on the home fragment that opens the add-stock screen. It passes a new explicit
 * intent and a pair of slide animation resources to the shared transition helper.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddStock;
import com.norrevel.business.fragments.HomeFragment;

import d.b.a.helpers.StringHelper;

public final class AddStockClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public AddStockClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        // Fails fast on a null fragment before requireContext is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        StringHelper.startActivityWithTransition(homeFragment, new Intent(homeFragment.requireContext(), ActivityAddStock.class), R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
