/*
 * Click handler that closes the business setup screen by calling finish, which returns to the
 * screen below it on the back stack; no result is set before finishing.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.norrevel.business.activities.BusinessSetupActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final BusinessSetupActivity activity;

    public FinishActivityClickListener(BusinessSetupActivity businessSetupActivity) {
        this.activity = businessSetupActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }
}
