package app.listeners;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;

public final class ShowNewItemRunnable implements Runnable {

    public final ActivityAddSales activity;

    public ShowNewItemRunnable(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void run(){ActivityAddSales activity = this.activity;
            // stocksSheetBehavior must be set before this runs. The sheet is collapsed first, and only
            // then does the newItem layout become visible.
            BottomSheetBehavior behavior = activity.stocksSheetBehavior;
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            ((LinearLayoutCompat) activity.findViewById(R.id.newItem)).setVisibility(View.VISIBLE); }
    }
