/*
 * On a tap, calls DateUtils.Companion.launch with the features activity and its userId and token,
 * read at the moment of the click.
 */
package app.listeners;

import android.view.View;

import app.dialog.BaseActivity;
import app.ui.dialogs.DateUtils;
import com.norrevel.business.activities.ActivityFeatures;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturesClickListener implements View.OnClickListener {
    public final ActivityFeatures activity;

    public FeaturesClickListener(ActivityFeatures activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Typed as BaseActivity, and userId and token are read through that type.
        BaseActivity baseActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        DateUtils.Companion.launch(baseActivity, baseActivity.userId, baseActivity.token);
    }
}
