/*
 * Click handler that forwards to FaqActivity.onBackPressed(), so the click gets the same handling
 * as the system back action, after a null check of the stored activity.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.FaqActivity;

import kotlin.jvm.internal.Intrinsics;

final public class FaqBackClickListener implements View.OnClickListener {
    public final FaqActivity activity;

    public FaqBackClickListener(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FaqActivity faqActivity = activity;


        Intrinsics.checkNotNullParameter(faqActivity, "this$0");
        faqActivity.onBackPressed();
    }
}
