/*
 * Opens the debt-entry screen when the bound view on the debt fragment is clicked, and slides the
 * new screen in from the right.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.AddDebtActivity;
import com.norrevel.business.fragments.DebtFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DebtAddClickListener implements android.view.View.OnClickListener{

    public DebtAddClickListener(DebtFragment debtFragment) {
        this.debtFragment = debtFragment;
    }

    @Override
    public final void onClick(View view) {
        DebtFragment debtFragment = this.debtFragment;
        Intrinsics.checkNotNullParameter(debtFragment, "this$0");
        // The intent carries no "debt" extra. The update item in DebtMenuItemListener opens the
        // same activity with one.
        debtFragment.startActivity(new Intent(debtFragment.requireContext(), AddDebtActivity.class));
        // overridePendingTransition has to follow startActivity to apply to this launch.
        debtFragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public final DebtFragment debtFragment;
}
