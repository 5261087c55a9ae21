/*
 * Click handler that passes a click to the back handling of ActivityGenerateReceipt, so a view can
 * act like the system back button for that activity.
 */
package app.receipt.listeners;

import android.view.View;

import com.norrevel.business.receipt.ActivityGenerateReceipt;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressListener implements View.OnClickListener {
    public final ActivityGenerateReceipt activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    public BackPressListener(ActivityGenerateReceipt activity)
    {
        this.activity = activity;
    }
}
