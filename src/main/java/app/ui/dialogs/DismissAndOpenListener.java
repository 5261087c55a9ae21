/*
 * On click, closes the given dialog, then starts the features screen from the given activity with
 * a "login" extra set to true and custom transition animations.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityFeatures;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAndOpenListener implements View.OnClickListener {
    public DismissAndOpenListener(androidx.appcompat.app.AlertDialog mAlertDialog, Activity context) {
        this.dialog = mAlertDialog;
        this.context = context;
    }

    public final androidx.appcompat.app.AlertDialog dialog;
    public final Activity context;

    @Override
    public final void onClick(View v) {
        AppCompatDialog dialog = this.dialog;
        Activity context = this.context;
        Intrinsics.checkNotNullParameter(dialog, "$mAlertDialog");
        // Both references are checked before anything runs, so a null dialog or activity throws
        // without dismissing or navigating.
        Intrinsics.checkNotNullParameter(context, "$context");
        dialog.dismiss();
        // Opens the features screen in login mode
        Intent intent = new Intent(context, ActivityFeatures.class);
        intent.putExtra("login", true);
        context.startActivity(intent);
        // Called after startActivity so the enter and exit animations apply to the launch just
        // requested.
        context.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
