package app.receipt.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityFeatures;
import com.norrevel.business.receipt.ActivityGenerateReceipt;

import app.receipt.additem.ReceiptInfoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptInfoNavListener implements View.OnClickListener {
    public final ActivityGenerateReceipt activity;

    @Override
    public final void onClick(View view) {
        ActivityGenerateReceipt activityGenerateReceipt = activity;
        String str = ActivityGenerateReceipt.customerName;
        Intrinsics.checkNotNullParameter(activityGenerateReceipt, "this$0");
        // When darkTheme is true, the flow stays in this activity as a fragment transaction on
        // R.id.frame and returns early, so ActivityFeatures is not also started.
        if (activityGenerateReceipt.darkTheme) {
            FragmentManager fragmentManager = activityGenerateReceipt.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            transaction.replace(R.id.frame, ReceiptInfoFragment.class, null, null);
            Intrinsics.checkNotNullExpressionValue(transaction, "replace(containerViewId, F::class.java, args, tag)");
            transaction.setReorderingAllowed(true);
            transaction.addToBackStack("ReceiptInfoFragment");
            transaction.commit();
            return;
        }
        activityGenerateReceipt.startActivity(new Intent(activityGenerateReceipt, ActivityFeatures.class));
        // overridePendingTransition must come right after startActivity, or the slide animation is
        // not applied to that launch.
        activityGenerateReceipt.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public ReceiptInfoNavListener(ActivityGenerateReceipt activity)
    {
        this.activity = activity;
    }
}
