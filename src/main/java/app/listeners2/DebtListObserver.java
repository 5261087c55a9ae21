/*
 * Pushes each new debt list from observed LiveData into the debt fragment. The list is stored on
 * the fragment and handed to its adapter with a full redraw, and the empty-state container is
 * toggled to match.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norrevel.business.fragments.DebtFragment;

import java.util.List;

import app.adapters.DebtAdapter;
import app.binding.ListScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DebtListObserver implements Observer<List> {
    public final DebtFragment fragment;

    public DebtListObserver(DebtFragment debtFragment) {
        this.fragment = debtFragment;
    }

    @Override
    public final void onChanged(List list) {
        DebtFragment debtFragment = this.fragment;
        Intrinsics.checkNotNullParameter(debtFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "debts");
        // The list is stored before the adapter check, so the fragment keeps the latest list even
        // when a missing adapter then throws.
        debtFragment.debtsList = list;
        DebtAdapter debtAdapter = debtFragment.debtAdapter;
        if (debtAdapter != null) {
            Intrinsics.checkNotNullParameter(list, "debt");
            debtAdapter.debts = list;
            // This is a full refresh, so every row is rebound and no per-item change events are
            // sent.
            debtAdapter.notifyDataSetChanged();
            boolean isEmpty = list.isEmpty();
            ListScreenBinding listScreenBinding = debtFragment._binding;
            // _binding is nullable here and throws NullPointerException when unset. The adapter
            // check instead throws UninitializedPropertyAccessException.
            Intrinsics.checkNotNull(listScreenBinding);
            // The container is visible only for an empty list, and gone otherwise.
            listScreenBinding.container.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("debtAdapter");
        throw null;
    }
}
