/*
 * Runnable that shows a title and a message in the host activity's notification dialog when it
 * runs.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageTask implements Runnable {
    public final BaseActivity host;
    public final String title;
    public final String message;

    @Override
    public final void run() {
        BaseActivity baseActivity = this.host;
        String title = this.title;
        String message = this.message;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // String.valueOf turns a null title or message into the text "null", so only the host
        // itself has to be non-null.
        baseActivity.showNotificationDialog(String.valueOf(title), String.valueOf(message));
    }

    public ShowMessageTask(BaseActivity baseActivity, String title, String message) {
        this.host = baseActivity;
        this.title = title;
        this.message = message;
    }
}
