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
    public final void onClick(View view) {
        ContactActivity activity = this.activity;
        BottomSheetBehavior behavior = activity.behavior;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // DeleteContactTask runs 300 ms after the collapse starts, on the Looper of the thread that
        // creates this Handler.
        new Handler().postDelayed(new DeleteContactTask(activity), 300);
    }
}
