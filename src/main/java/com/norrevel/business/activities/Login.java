package com.norrevel.business.activities;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.norrevel.business.R;

import app.dialog.BaseActivity;
import app.listeners.GoogleSignInClickListener;
import app.listeners.LoginBackClickListener;
import app.listeners.LoginCompleteListener;
import app.listeners.LoginPhoneAuthClickListener;
import app.store.core.preferences.SessionHelper;

import java.util.Objects;

/**
 * This section provides an interface for the users to sign in with either their phone number or
 * their Google account.
 */
public final class Login extends BaseActivity {

    /**
     * This instance is used to issue a request for the user to select one of their personal Google account so as to use
     * it for their profile.
     */
    public GoogleSignInClient googleSignInClient;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // Back does not call super here; the back-press dispatcher runs instead.
        getOnBackPressedDispatcher().onBackPressed();
        // This replaces the default transition: the incoming screen slides in from the left and
        // this one slides out to the right.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }

    /**
     * The firebase authentication class responsible for signing in a user.
     */
    public FirebaseAuth firebaseAuth;

    /**
     * Dialog shown while a sign in is in progress.
     */
    public AlertDialog loadingDialog;

    /**
     * Session helper created for this screen.
     */
    public SessionHelper sessionHelper;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionHelper = new SessionHelper(this);
        setContentView(R.layout.login);
        firebaseAuth = FirebaseAuth.getInstance();

        /*
         * Here we build the Google sign in options, requesting the user's e-mail and an id token for the web
         * client, and create the sign in client from them.
         */
        // The options start from the library's shared defaults, and every field read below comes
        // from them.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        Objects.requireNonNull(defaultOptions, "null reference");
        String webClientId = getString(R.string.default_web_client_id);
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(defaultOptions)
                .requestIdToken(webClientId)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        /*
         * Initialize a listener to start sign in with a phone number.
         */
        ((MaterialButton) findViewById(R.id.continueWithPhone)).setOnClickListener(
                new LoginPhoneAuthClickListener(this));

        /*
         * Initialize a listener to start sign in with Google.
         */
        ((MaterialButton) findViewById(R.id.continueWithGoogle)).setOnClickListener(
                new GoogleSignInClickListener(this));

        /*
         * Here we initialize a click callback method to act on the users tap on the toolbar navigation icon.
         */
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(
                new LoginBackClickListener(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 990 is handled; for any other code only super sees the result.
        if (requestCode == 990) {
            /*
             * Read the sign in result out of the returned intent.
             */
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // If this throws ApiException, no Firebase sign in is attempted and the
                // snackbar in the catch block shows the message instead.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                /* Here we build the credentials from the id token of the chosen account.
                 */
                AuthCredential authCredential = GoogleAuthProvider.getCredential(account.getIdToken(), null);

                /* Here we carry out the sign in procedure with the credentials retrieved.
                 */
                firebaseAuth.signInWithCredential(authCredential).addOnCompleteListener(this, new LoginCompleteListener(this));

            } catch (ApiException e) {
                // String.valueOf turns a null message into the text "null" instead of throwing.
                Snackbar.make(findViewById(R.id.snackbar_action), String.valueOf(e.getMessage()), Snackbar.LENGTH_SHORT).show();
            }
        }
    }
}
