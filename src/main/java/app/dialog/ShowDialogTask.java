/*
 * Runnable that holds a title and a message for a BaseActivity. When it runs, it asks that
 * activity to show them in its notification dialog, so the dialog call can be queued and made
 * later.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogTask implements Runnable {
    public final BaseActivity host;
    public final String title;
    public final String message;

    @Override
    public final void run() {
        BaseActivity baseActivity = this.host;
        String title = this.title;
        String message = this.message;
        // All three values are null-checked when the task runs, so a null title or message stops
        // it before any dialog is shown, unlike ShowMessageTask.
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        Intrinsics.checkNotNullParameter(title, "$title");
        Intrinsics.checkNotNullParameter(message, "$message");
        baseActivity.showNotificationDialog(title, message);
    }

    public ShowDialogTask(BaseActivity baseActivity, String title, String message) {
        this.host = baseActivity;
        this.title = title;
        this.message = message;
    }
}
