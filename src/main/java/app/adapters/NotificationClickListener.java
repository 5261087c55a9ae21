/*
 * Opens NotificationActivity from the SalesCardAdapter's context when the notification entry is
 * tapped. It uses the same slide in from the right and out to the left, applied right after
 * startActivity so it affects this launch.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.NotificationActivity;

public final class NotificationClickListener implements View.OnClickListener {
    public final SalesCardAdapter host;

    public NotificationClickListener(SalesCardAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(host.getContext(), NotificationActivity.class);
        host.getContext().startActivity(intent);
        host.getContext().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
