// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth: Google's sign-in service, not had
// here): makes the client and reads the account back out of the sign-in screen's result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        if (!data.hasExtra(SignInHubActivity.EXTRA_ACCOUNT)) {
            int code = data.getIntExtra(SignInHubActivity.EXTRA_STATUS_CODE, CommonStatusCodes.INTERNAL_ERROR);
            return Tasks.forException(new ApiException(new Status(code)));
        }
        // The account here holds only the id token, while Google Sign-In's real account also
        // carries the e-mail, display name and account id.
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN)));
    }
}
