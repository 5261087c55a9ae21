package app.listeners;

import android.content.DialogInterface;

import com.norrevel.business.activities.AddDebtActivity;

public final class AddDebtDiscardListener implements DialogInterface.OnClickListener {

    public final AddDebtActivity activity;

    public AddDebtDiscardListener(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismisses the discard dialog first, then leaves the screen through the normal back path.
        dialog.dismiss();
        activity.onBackPressed();
    }
}
