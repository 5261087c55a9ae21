/*
 * Click handler that passes 4 to K on the fragment's bottom-sheet behavior, but only when the
 * behavior's F field equals 3; any other value of F makes the click do nothing.
 */
package app.listeners2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandListener implements View.OnClickListener {
    public final AddExpenseFragment fragment;

    public BottomSheetExpandListener(AddExpenseFragment addExpenseFragment) {
        this.fragment = addExpenseFragment;
    }

    @Override
    public final void onClick(View view) {
        AddExpenseFragment addExpenseFragment = this.fragment;
        int defaultFlag = AddExpenseFragment.defaultFlag;
        h.o.c.j_2.e(addExpenseFragment, "this$0");
        BottomSheetBehavior bottomSheetBehavior = addExpenseFragment.bottomSheetBehavior;
        // The behavior field is read at click time, so a null value ends in the throw and it must
        // be assigned before clicks arrive.
        if (bottomSheetBehavior == null) {
            h.o.c.j_2.k("behavior");
            throw null;
        } else if (bottomSheetBehavior.F == 3) {
            // Collapse the sheet only while it is expanded
            bottomSheetBehavior.K(4);
        }
    }
}
