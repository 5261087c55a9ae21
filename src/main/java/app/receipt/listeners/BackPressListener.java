package app.receipt.listeners;

import android.view.View;

import com.norrevel.business.receipt.ActivityGenerateReceipt;

import h.o.c.j_2;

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
        j_2.e(activityGenerateReceipt, "this$0");
        activityGenerateReceipt.onBackPressed();
    }

    public BackPressListener(ActivityGenerateReceipt activity)
    {
        this.activity = activity;
    }
}
