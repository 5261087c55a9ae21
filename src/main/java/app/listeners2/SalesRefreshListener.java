package app.listeners2;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrevel.business.fragments.SalesFragment;

import app.adapters.SalesAdapter;
import app.databinding.SalesFragmentBinding;
import app.model.Sale;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SalesRefreshListener implements SwipeRefreshLayout.h_2 {
    public final SalesFragment salesFragment;

    @Override
    public final void a() {
        SalesFragment fragment = this.salesFragment;
        String str = SalesFragment.todayDate;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // binding, salesAdapter and sales must all be set before the first swipe. Each missing one
        // ends in throw null.
        SalesFragmentBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("salesBinding");
            throw null;
        }

        // No fetch happens here. The adapter is refilled from the in-memory sales list, and the
        // runnable is posted 1000 ms later on this thread's looper.
        binding.swipeRefresh.setRefreshing(true);

        SalesAdapter adapter = fragment.salesAdapter;
        if (adapter != null) {
            List<Sale> list = fragment.sales;
            if (list != null) {
                adapter.updateList(list);
                new Handler().postDelayed(new SalesRefreshRunnable(fragment), 1000L);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSales");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("salesAdapter");
        throw null;
    }

    public SalesRefreshListener(SalesFragment salesFragment) {
        super();
        this.salesFragment = salesFragment;
    }
}
