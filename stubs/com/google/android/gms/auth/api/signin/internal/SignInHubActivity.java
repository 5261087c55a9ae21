// Stand-in for Google Sign-In's account-picker screen (play-services-auth: Google's sign-in service, not
// had here). It runs in the app's process and answers at once with the account that its setting names:
// the system property google.signin.account (the e-mail) with google.signin.name (the display name).
// Without the setting, the user "cancels". The id token it gives is unsigned: a base64url JSON of the
// account and the web client id, which the Firebase Auth stand-in reads back.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.common.api.CommonStatusCodes;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_ID_TOKEN = "googleSignInIdToken";
    public static final String EXTRA_STATUS_CODE = "googleSignInStatusCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("google.signin.account");
        Intent result = new Intent();
        if (email == null || email.isEmpty()) {
            result.putExtra(EXTRA_STATUS_CODE, CommonStatusCodes.CANCELED);
            setResult(RESULT_CANCELED, result);
        } else {
            String name = System.getProperty("google.signin.name", "");
            result.putExtra(EXTRA_ACCOUNT, UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString());
            String clientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
            if (clientId != null) {
                result.putExtra(EXTRA_ID_TOKEN, idToken(clientId, email, name,
                        getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)));
            }
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private static String idToken(String clientId, String email, String name, boolean withEmail) {
        try {
            JSONObject claims = new JSONObject()
                    .put("aud", clientId)
                    .put("sub", UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString())
                    .put("name", name);
            if (withEmail) {
                claims.put("email", email);
            }
            return Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
