// Stand-in for Firebase Auth's GoogleAuthProvider (Firebase Auth is a sign-in service, not had here):
// a credential from the id token of the Google Sign-In stand-in, whose claims name the account.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(final String idToken, final String accessToken) {
        return new AuthCredential() {
            @Override
            FirebaseUser verify() throws FirebaseException {
                if (idToken == null) {
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                            "The supplied auth credential has no id token.");
                }
                try {
                    JSONObject claims = new JSONObject(new String(
                            Base64.decode(idToken, Base64.URL_SAFE), StandardCharsets.UTF_8));
                    return new FirebaseUser(claims.optString("email", null), null, claims.optString("name", null));
                } catch (JSONException | IllegalArgumentException e) {
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                            "The supplied auth credential is malformed.");
                }
            }
        };
    }
}
