/*
 * Makes an on-screen back button on the debt view screen behave exactly like the system back key
 * by calling onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ViewDebtActivity;

public final class ViewDebtBackListener implements View.OnClickListener {
    public final ViewDebtActivity activity;

    public ViewDebtBackListener(ViewDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
