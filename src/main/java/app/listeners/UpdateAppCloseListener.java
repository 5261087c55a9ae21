/*
 * Click handler that closes the UpdateApp screen by calling finish() on it, after a null check of
 * the stored reference; no update state is read or changed.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.norrevel.business.activities.UpdateApp;

import kotlin.jvm.internal.Intrinsics;

final public class UpdateAppCloseListener implements View.OnClickListener {

    public final UpdateApp activity;

    public UpdateAppCloseListener(UpdateApp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity updateApp = activity;

        Intrinsics.checkNotNullParameter(updateApp, "this$0");

        updateApp.finish();
    }
}
