/*
 * Runnable that turns off the pull-to-refresh indicator on the sales screen; it reloads no data.
 */
package app.listeners2;

import com.norrevel.business.fragments.SalesFragment;

import app.binding.SearchListBinding;

public final class SalesRefreshRunnable implements Runnable {
    public final SalesFragment fragment;

    public SalesRefreshRunnable(SalesFragment salesFragment) {
        this.fragment = salesFragment;
    }

    @Override
    public final void run() {
        SalesFragment salesFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(salesFragment, "this$0");
        // salesBinding is read when the runnable runs, not when it is built, so a binding that is
        // null by then throws UninitializedPropertyAccessException.
        SearchListBinding searchListBinding = salesFragment.salesBinding;
        if (searchListBinding != null) {
            searchListBinding.refreshLayout.setRefreshing(false);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("salesBinding");
            throw null;
        }
    }
}
