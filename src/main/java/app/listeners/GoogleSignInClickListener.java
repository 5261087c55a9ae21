package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.norrevel.business.activities.Login;

/**
 * Starts Google sign-in. The result comes back to Login's activity result with request code 990.
 */
public final class GoogleSignInClickListener implements View.OnClickListener {
    public final Login activity;

    public GoogleSignInClickListener(Login activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        d.f.b.b.b.a.e.a signInClient = activity.googleSignInClient;
        Context context = signInClient.a_4;
        Intent signInIntent;
        // signInClient.e() is one-based here, hence the -1 when indexing a_4. Case 1 and the
        // default set their own intent action; case 2 keeps the action from h_2.a.
        switch (d.f.b.b.b.a.e.h_2.a_4[signInClient.e() - 1]) {
            case 1: {
                GoogleSignInOptions options = signInClient.d_5;
                d.f.b.b.b.a.e.c.h_2.a.a("getFallbackSignInIntent()");
                signInIntent = d.f.b.b.b.a.e.c.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                signInIntent = d.f.b.b.b.a.e.c.h_2.a(context, signInClient.d_5);
                break;
            default: {
                GoogleSignInOptions options = signInClient.d_5;
                d.f.b.b.b.a.e.c.h_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = d.f.b.b.b.a.e.c.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        activity.startActivityForResult(signInIntent, 990);
    }
}
