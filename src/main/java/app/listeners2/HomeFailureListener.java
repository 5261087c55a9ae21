/*
 * Handles a failed task for the home fragment by stopping the pull-to-refresh spinner and
 * revealing the error message view.
 */
package app.listeners2;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.norrevel.business.fragments.HomeFragment;

import app.binding.DashboardBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFailureListener implements OnFailureListener {
    public final HomeFragment fragment;

    public HomeFailureListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        DashboardBinding dashboardBinding = homeFragment.homeBinding;
        if (dashboardBinding != null) {
            // The spinner is cleared before the message shows. If homeBinding is unset, the first
            // read throws UninitializedPropertyAccessException and neither change happens.
            dashboardBinding.refreshLayout.setRefreshing(false);
            // homeBinding is read again rather than reused, with the same uninitialized check.
            DashboardBinding errorMessageBinding = homeFragment.homeBinding;
            if (errorMessageBinding != null) {
                errorMessageBinding.errorMessage.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
            throw null;
        }
    }
}
