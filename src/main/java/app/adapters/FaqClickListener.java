/*
 * Opens FaqActivity from the SalesCardAdapter's context when its FAQ entry is tapped. It replaces
 * the default transition with a slide in from the right and out to the left.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.FaqActivity;

public final class FaqClickListener implements View.OnClickListener {
    public final SalesCardAdapter host;

    public FaqClickListener(SalesCardAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(host.getContext(), FaqActivity.class);
        host.getContext().startActivity(intent);
        // overridePendingTransition is called right after startActivity so it applies to this
        // launch. Calling it on getContext() requires that method to return an Activity type.
        host.getContext().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
