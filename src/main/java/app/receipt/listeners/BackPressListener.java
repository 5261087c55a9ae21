package app.receipt.listeners;

import android.view.View;

import com.norrevel.business.receipt.ActivityGenerateReceipt;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressListener implements View.OnClickListener {
    public final ActivityGenerateReceipt activity;

    /**
     * Hands off to the activity's onBackPressed, so this button acts exactly like the system back
     * key, including any override in ActivityGenerateReceipt.
     */
    @Override
    public final void onClick(View view) {
        ActivityGenerateReceipt activityGenerateReceipt = activity;
        String str = ActivityGenerateReceipt.customerName;
        Intrinsics.checkNotNullParameter(activityGenerateReceipt, "this$0");
        activityGenerateReceipt.onBackPressed();
    }

    public BackPressListener(ActivityGenerateReceipt activity)
    {
        this.activity = activity;
    }
}
