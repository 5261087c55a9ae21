/*
 * Opens the add-sales screen in sales mode from the sales fragment on click.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;
import com.norrevel.business.fragments.SalesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SalesAddClickListener implements android.view.View.OnClickListener {

    public final SalesFragment salesFragment;

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.salesFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        Intent intent = new Intent(fragment.requireContext(), ActivityAddSales.class);
        // Uses the same "sales" extra as the sales item in HomeMenuItemListener, so both launches
        // reach that screen with the same extras.
        intent.putExtra("sales", true);
        fragment.startActivity(intent);

        // Must follow startActivity so the slide animation applies to this launch.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public SalesAddClickListener(SalesFragment salesFragment) {
        this.salesFragment = salesFragment;
    }
}
