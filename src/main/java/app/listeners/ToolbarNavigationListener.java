/*
 * Sends a tap on its view to ActivityAddSales.onBackPressed, so it behaves like the system back
 * button.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityAddSales;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarNavigationListener implements View.OnClickListener {
    public final ActivityAddSales activity;

    public ToolbarNavigationListener(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityAddSales activityAddSales = this.activity;
        Intrinsics.checkNotNullParameter(activityAddSales, "this$0");
        activityAddSales.onBackPressed();
    }
}
