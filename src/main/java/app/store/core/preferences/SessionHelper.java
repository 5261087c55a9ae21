package app.store.core.preferences;

import android.app.Activity;

/**
 * Built by each screen that starts a session step (intro, sign-in, main, notifications) with the
 * screen it belongs to.
 */
public final class SessionHelper {

    public final Activity activity;

    public SessionHelper(Activity activity) {
        this.activity = activity;
    }
}
