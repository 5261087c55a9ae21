/*
 * Swipe-to-refresh callback that reloads the expense list through the fragment's loadExpenses each
 * time the user pulls down.
 */
package app.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ExpensesFragment fragment;

    public RefreshListener(ExpensesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadExpenses();
    }
}
