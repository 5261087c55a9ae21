package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityViewInvoice;

public final class AccountDetailsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityViewInvoice activity;

    public AccountDetailsToggleListener(ActivityViewInvoice activityViewInvoice) {
        this.activity = activityViewInvoice;
    }

    /**
     * View.GONE, not View.INVISIBLE, so unchecking removes the account details from the
     * layout instead of leaving blank space.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ((LinearLayoutCompat) activity.findViewById(R.id.accountDetails)).setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
