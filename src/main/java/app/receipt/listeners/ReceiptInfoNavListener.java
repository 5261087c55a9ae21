/*
 * Chooses the next screen from the darkTheme flag of ActivityGenerateReceipt. When it is true, it
 * replaces R.id.frame with ReceiptInfoFragment inside the same activity and adds that step to the
 * back stack. When it is false, it starts ActivityFeatures with the slide_in_from_right and
 * slide_out_from_left transition.
 */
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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.darkTheme) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            // Unlike the later steps, this transaction sets no custom animations.
            transaction.replace(R.id.frame, ReceiptInfoFragment.class, null, null);
            Intrinsics.checkNotNullExpressionValue(transaction, "replace(containerViewId, F::class.java, args, tag)");
            transaction.setReorderingAllowed(true);
            transaction.addToBackStack("ReceiptInfoFragment");
            transaction.commit();
            return;
        }
        activity.startActivity(new Intent(activity, ActivityFeatures.class));
        // overridePendingTransition is called right after startActivity so that it applies to this
        // launch; the current activity is not finished and stays beneath the new one.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public ReceiptInfoNavListener(ActivityGenerateReceipt activity)
    {
        this.activity = activity;
    }
}
