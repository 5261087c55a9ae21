/*
 * Shows the sales popup menu anchored to the home screen's sales card after a haptic tap. Item
 * selections go to a HomeMenuItemListener bound to the same HomeFragment, whose view binding
 * supplies the anchor card.
 */
package app.listeners2;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.card.MaterialCardView;
import com.norrevel.business.R;
import com.norrevel.business.fragments.HomeFragment;

public final class HomeSalesMenuListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeSalesMenuListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        // Wrapping the context applies the alert dialog theme overlay to the popup alone, leaving
        // the fragment's own theme unchanged.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert);
        fragment.homeBinding.salesCard.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        MaterialCardView anchor = fragment.homeBinding.salesCard;
        PopupMenu popup = new PopupMenu(wrapper, anchor);
        popup.setOnMenuItemClickListener(new HomeMenuItemListener(fragment));
        popup.inflate(R.menu.sales_menu);
        // TOP gravity aligns the menu with the top edge of the anchor card.
        popup.setGravity(Gravity.TOP);
        popup.show();
    }
}
