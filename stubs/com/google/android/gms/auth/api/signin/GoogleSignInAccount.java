// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth: Google's sign-in service, not
// had here): the account chosen on the sign-in screen.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    /** The id token for the web client the options named, or null when none was asked for. */
    public String getIdToken() {
        return idToken;
    }
}
