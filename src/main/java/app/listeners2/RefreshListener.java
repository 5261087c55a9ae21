package app.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh callback that reloads the expense list from the fragment.
 */
public final class RefreshListener implements SwipeRefreshLayout.h_2 {
    public final ExpensesFragment fragment;

    public RefreshListener(ExpensesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.loadExpenses();
    }
}
