/*
 * Click handler that toggles the advance-option section of ActivityAddSales between shown and
 * hidden. A shared Ref.BooleanRef records the current state. Each click reads it, sets the label
 * text and the layout visibility to the opposite state, then flips the flag so the next click
 * reverses the change.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final public class AdvanceOptionToggleListener implements View.OnClickListener {
    /**
     * Boxed flag shared by reference with the code that created the listener, so both read the
     * same value; after each click, true means the layout is visible.
     */
    public final Ref.BooleanRef clicked;
    public final ActivityAddSales activity;

    public AdvanceOptionToggleListener(Ref.BooleanRef clicked, ActivityAddSales activity) {
        this.clicked = clicked;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Ref.BooleanRef isClicked = clicked;
        ActivityAddSales activityAddSales = activity;

        Intrinsics.checkNotNullParameter(isClicked, "$clicked");
        Intrinsics.checkNotNullParameter(activityAddSales, "this$0");

        // When the flag is true, the layout is hidden and the label offers "show"; when false, the
        // layout is shown and the label offers "hide". For example, starting from false, the first
        // click shows the layout and sets the flag to true.
        if (isClicked.element) {
            MaterialTextView advanceOption = activityAddSales.findViewById(R.id.advanceOption);
            advanceOption.setText(activityAddSales.getResources().getString(R.string.show_advance_option));

            LinearLayoutCompat advanceOptionLayout = activityAddSales.findViewById(R.id.advanceOptionLayout);
            advanceOptionLayout.setVisibility(View.GONE);

            isClicked.element = false;

        } else {
            MaterialTextView advanceOption = activityAddSales.findViewById(R.id.advanceOption);
            advanceOption.setText(activityAddSales.getResources().getString(R.string.hide_advance_option));

            LinearLayoutCompat advanceOptionLayout = activityAddSales.findViewById(R.id.advanceOptionLayout);
            advanceOptionLayout.setVisibility(View.VISIBLE);

            isClicked.element = true;
        }

    };

}
