package app.listeners;

import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.ContactActivity;

public final class ContactSheetDeleteClickListener implements View.OnClickListener {

    public final ContactActivity activity;


    public ContactSheetDeleteClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ContactActivity activity = this.activity;
        int defaultValue = ContactActivity.defaultValue;
        BottomSheetBehavior behavior = activity.behavior;
        behavior.setState(4);
        // DeleteContactTask runs 300 ms after the sheet gets 4, on the Looper of the thread that
        // creates this Handler.
        new Handler().postDelayed(new DeleteContactTask(activity), 300);
    }
}
