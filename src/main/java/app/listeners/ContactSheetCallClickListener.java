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
    public final void onClick(View view){ContactActivity activity = this.activity;
        BottomSheetBehavior behavior = activity.behavior;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The CALL_PHONE check and the dialing happen in CallContactRunnable 300 ms after the
        // sheet starts collapsing, not during this click.
        new Handler().postDelayed(new CallContactRunnable(activity), 300);
    }
}
