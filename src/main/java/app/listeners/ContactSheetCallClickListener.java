package app.listeners;

import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.ContactActivity;

public final class ContactSheetCallClickListener implements View.OnClickListener {

    public final ContactActivity activity;

    public ContactSheetCallClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it){ContactActivity activity = this.activity;
        int defaultValue = ContactActivity.defaultValue;
        BottomSheetBehavior behavior = activity.behavior;
        behavior.setState(4);
        // The CALL_PHONE check and the dialing happen in CallContactRunnable 300 ms after the
        // sheet gets 4, not during this click.
        new Handler().postDelayed(new CallContactRunnable(activity), 300);
    }
}
