/*
 * Handles the home popup menu. The refund and sales items each open the add-sales screen with a
 * boolean extra naming the mode, and any other item is consumed without action.
 */
package app.listeners2;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;
import com.norrevel.business.fragments.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public HomeMenuItemListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        HomeFragment fragment = this.homeFragment;
        Intent intent = null;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        int itemId = item.getItemId();
        // Refund is tested first. Its intent carries "refund" set to true and no "sales" extra,
        // and the sales intent carries the reverse.
        if (itemId != R.id.refund) {
            if (itemId != R.id.sales) {
                // Returning true marks unknown items as handled as well.
                return true;
            }
            intent = new Intent(fragment.requireContext(), ActivityAddSales.class);
            intent.putExtra("sales", true);

            fragment.startActivity(intent);
            // Must follow startActivity so the slide animation applies to this launch.
            fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);

            return true;
        }

        intent = new Intent(fragment.requireContext(), ActivityAddSales.class);
        intent.putExtra("refund", true);

        fragment.startActivity(intent);
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);

        return true;
    }

    public final HomeFragment homeFragment;
}
