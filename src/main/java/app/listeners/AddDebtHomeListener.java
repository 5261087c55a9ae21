package app.listeners;

import android.content.DialogInterface;

import com.norrevel.business.activities.AddDebtActivity;

public final class AddDebtHomeListener implements DialogInterface.OnClickListener {

    public final AddDebtActivity activity;

    public AddDebtHomeListener(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismisses the saved dialog first, then leaves the screen through the normal back path.
        dialog.dismiss();
        activity.onBackPressed();
    }
}
