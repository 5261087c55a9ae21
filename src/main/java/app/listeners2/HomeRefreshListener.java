/*
 * Swipe-refresh callback that hands each pull to HomeFragment.loadTrends. Nothing here clears the
 * layout's refreshing state.
 */
package app.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrevel.business.fragments.HomeFragment;

/**
 * Pull-to-refresh callback that reloads the home screen's trends.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // This is the whole reaction to a pull. The fragment reference is held for the listener's
        // lifetime.
        fragment.loadTrends();
    }
}
