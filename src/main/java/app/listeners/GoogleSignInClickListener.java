/*
 * Starts the Google sign-in flow from the login screen when clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.norrevel.business.activities.Login;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final Login activity;

    public GoogleSignInClickListener(Login activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // googleSignInClient must be assigned before any click, because getSignInIntent is called
        // on it without a check.
        GoogleSignInClient signInClient = activity.googleSignInClient;
        Intent signInIntent;
        signInIntent = signInClient.getSignInIntent();
        // The sign-in result comes back through Login's onActivityResult carrying request code
        // 990.
        activity.startActivityForResult(signInIntent, 990);
    }
}
