package com.norrevel.business.activities;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.norrevel.business.R;

import d.f.b.b.b.a.e.c.h_2;
import d.f.b.b.e.l_2;
import d.f.b.b.h.j.l1;
import d.f.b.b.o.j_2;
import d.f.e.q.t;

import app.dialog.BaseActivity;
import app.listeners.GoogleSignInClickListener;
import app.listeners.LoginBackClickListener;
import app.listeners.LoginCompleteListener;
import app.listeners.LoginPhoneAuthClickListener;
import app.store.core.preferences.SessionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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
    public d.f.b.b.b.a.e.a googleSignInClient;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // Back does not call super here; l.b() runs instead.
        l.b();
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
        new ArrayList<>().add(new Scope("https://www.googleapis.com/auth/plus.login"));
        // The options start from the library's shared defaults, and every field read below comes
        // from them.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.g;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultOptions, "null reference");
        // This is a copy, so the scopes added below leave the shared default set unchanged.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.o);
        boolean serverAuthCodeRequested = defaultOptions.r;
        boolean forceCodeForRefreshToken = defaultOptions.s;
        String serverClientId = defaultOptions.t;
        Account account = defaultOptions.p;
        String hostedDomain = defaultOptions.u;
        Map<Integer, d.f.b.b.b.a.e.c.a> extensions = GoogleSignInOptions.H1(defaultOptions.v);
        String logSessionId = defaultOptions.w;
        // The web client id replaces the default server client id. The check below is given false,
        // with its message, only when the defaults already carry a different non-null id.
        String webClientId = getString(R.string.default_web_client_id);
        l_2.i(webClientId);
        l_2.c(serverClientId == null || serverClientId.equals(webClientId),
                "two different server client ids provided");
        scopes.add(GoogleSignInOptions.i);
        scopes.add(GoogleSignInOptions.h);
        // When scope l is in the set, scope k is dropped.
        if (scopes.contains(GoogleSignInOptions.l)) {
            Scope redundantScope = GoogleSignInOptions.k;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.j);
        }
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
        googleSignInClient = new d.f.b.b.b.a.e.a(this, googleSignInOptions);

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
            d.f.b.b.e.q.a signInLogger = h_2.a;

            /*
             * Read the sign in result out of the returned intent.
             */
            d.f.b.b.b.a.e.b_2 result;
            // A missing intent becomes a result with no account and status Status.i.
            if (data == null) {
                result = new d.f.b.b.b.a.e.b_2(null, Status.i);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                // Without an account, the intent's status is used, or Status.i if it has none.
                // With an account, the status is set to Status.g whatever the intent carried.
                if (signInAccount == null) {
                    result = new d.f.b.b.b.a.e.b_2(null, status == null ? Status.i : status);
                } else {
                    result = new d.f.b.b.b.a.e.b_2(signInAccount, Status.g);
                }
            }
            GoogleSignInAccount account = result.h;
            // The task holds the account only when the status check passes and an account exists;
            // otherwise it holds the failure built from the status.
            j_2<GoogleSignInAccount> task = result.g.F1() && account != null
                    ? l1.f(account) : l1.e(l_2.L(result.g));

            try {
                // If this throws d.f.b.b.e.n.b_2, no Firebase sign in is attempted and the
                // snackbar in the catch block shows the message instead.
                GoogleSignInAccount firebaseAccount = task.o(d.f.b.b.e.n.b_2.class);

                /* Here we build the credentials from the id token of the chosen account.
                 */
                t authCredential = new t(firebaseAccount.i, null);

                /* Here we carry out the sign in procedure with the credentials retrieved.
                 */
                firebaseAuth.d(authCredential).c(this, new LoginCompleteListener(this));

            } catch (d.f.b.b.e.n.b_2 throwed) {
                // String.valueOf turns a null message into the text "null" instead of throwing.
                Snackbar.j(findViewById(R.id.snackbar_action), String.valueOf(throwed.getMessage()), Snackbar.LENGTH_SHORT).k();
            }
        }
    }
}
