/*
 * Click handler that sends a tap to the add-debt screen's back-press handling, so this button
 * takes the same path as the system back key.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.AddDebtActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddDebtBackClickListener implements android.view.View.OnClickListener {
    public final AddDebtActivity activity;

    @Override
    public final void onClick(View view) {
        AddDebtActivity addDebtActivity = this.activity;
        Intrinsics.checkNotNullParameter(addDebtActivity, "this$0");
        addDebtActivity.onBackPressed();
    }

    /**
     * The screen must not be null when a click arrives, or the not-null check in onClick throws.
     */
    public AddDebtBackClickListener(AddDebtActivity addDebtActivity) {
        this.activity = addDebtActivity;
    }
}
