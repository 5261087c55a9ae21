/*
 * Click handler that passes the value 4 to K on the fragment's bottom-sheet behavior on every
 * click, with no check of the behavior's current value.
 */
package app.listeners2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCollapseListener implements View.OnClickListener {
    public final AddExpenseFragment fragment;

    public BottomSheetCollapseListener(AddExpenseFragment addExpenseFragment) {
        this.fragment = addExpenseFragment;
    }

    @Override
    public final void onClick(View view) {
        AddExpenseFragment addExpenseFragment = this.fragment;
        int defaultFlag = AddExpenseFragment.defaultFlag;
        h.o.c.j_2.e(addExpenseFragment, "this$0");
        // The behavior field is read at click time, so it must be assigned before the first click;
        // a null value ends in the throw below.
        BottomSheetBehavior bottomSheetBehavior = addExpenseFragment.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.K(4);
        } else {
            h.o.c.j_2.k("behavior");
            throw null;
        }
    }
}
