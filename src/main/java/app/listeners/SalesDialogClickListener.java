package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import com.norrevel.business.activities.ActivityAddSales;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler on the add-sales screen that closes the dialog and then runs a
 * form-clearing runnable for that screen half a second later.
 */
public final class SalesDialogClickListener implements DialogInterface.OnClickListener {
    public final ActivityAddSales activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActivityAddSales activityAddSales = this.activity;
        Intrinsics.checkNotNullParameter(activityAddSales, "this$0");
        dialogInterface.dismiss();
        // A Handler built with no looper argument binds to the calling thread's looper, which is
        // the main thread for dialog clicks, so the delayed clear runs there.
        new Handler().postDelayed(new ClearFormRunnable(activityAddSales), 500L);
    }

    public SalesDialogClickListener(ActivityAddSales activityAddSales) {
        this.activity = activityAddSales;
    }
}
