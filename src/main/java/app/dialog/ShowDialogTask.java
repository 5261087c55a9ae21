package app.dialog;

import h.o.c.j_2;

/**
 * Defers the dialog to a later run and passes title and message unchanged. ShowMessageTask
 * converts them with String.valueOf instead.
 */
public final class ShowDialogTask implements Runnable {
    public final BaseActivity host;
    public final String title;
    public final String message;

    @Override
    public final void run() {
        BaseActivity baseActivity = this.host;
        String title = this.title;
        String message = this.message;
        int flag = BaseActivity.DEFAULT_FLAG;
        j_2.e(baseActivity, "this$0");
        j_2.e(title, "$title");
        j_2.e(message, "$message");
        baseActivity.showNotificationDialog(title, message);
    }

    public ShowDialogTask(BaseActivity baseActivity, String title, String message) {
        this.host = baseActivity;
        this.title = title;
        this.message = message;
    }
}
