/*
 * On pull-to-refresh, keeps the spinner showing and asks the profile fragment to load its profile
 * again.
 */
package app.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrevel.business.fragments.ProfileFragment;

public final class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ProfileFragment fragment;

    public ProfileRefreshListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.profileBinding.refreshLayout.setRefreshing(true);
        fragment.loadProfile();
    }
}
