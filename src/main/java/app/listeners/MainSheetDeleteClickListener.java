/*
 * Collapses the main screen's bottom sheet, then asks the view model to delete the stock item
 * currently held in selectedStock.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.MainActivity;

public final class MainSheetDeleteClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainSheetDeleteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // selectedStock is read at click time, so it must still hold the item whose sheet was
        // opened.
        activity.viewModel.deleteStock(activity.selectedStock);
    }
}
