/*
 * Makes an on-screen back button on the login screen behave like the system back key.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.Login;

public final class LoginBackClickListener implements View.OnClickListener {
    public final Login activity;

    public LoginBackClickListener(Login activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
