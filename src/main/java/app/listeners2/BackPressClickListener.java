/*
 * Click handler that forwards a button press to the host activity's back handling.
 */
package app.listeners2;

import android.view.View;

public final class BackPressClickListener implements View.OnClickListener {
    public final AddExpenseFragment fragment;

    public BackPressClickListener(AddExpenseFragment addExpenseFragment) {
        this.fragment = addExpenseFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        fragment.requireActivity().onBackPressed();
    }
}
