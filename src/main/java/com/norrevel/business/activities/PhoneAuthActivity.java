/*
 * Collects a full name and a phone number with a country code, and drives phone-number sign-in
 * with FirebaseAuth. onCreate wires the toolbar, country picker, receive-code button, background
 * and retry button to listener objects. It also builds the verification callbacks, which act only
 * once a verification request is made with them. When a code is sent, the verification id and the
 * entered fields go on to the OTP screen; an instant verification signs in here, and a failure
 * opens the error bottom sheet. loadingDialog is shared between showLoader and the callbacks.
 */
package com.norrevel.business.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.norrevel.business.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import d.b.a.helpers.StringHelper;
import app.listeners.PhoneAuthCloseListener;
import app.listeners.PhoneAuthCompleteListener;
import app.listeners.PhoneAuthSheetClickListener;
import app.listeners.PhoneAuthSheetCollapseListener;
import app.listeners.CountryCodeChangeListener;
import app.listeners.ReceiveCodeClickListener;
import app.dialog.BaseActivity;
import app.preferences.PreferenceManager;

public final class PhoneAuthActivity extends BaseActivity {
    /**
     * Set to true only in onCodeSent; nothing in this class sets it back to false.
     */
    public boolean codeSent;
    public FirebaseAuth auth;
    public AlertDialog loadingDialog;
    /**
     * Stays empty until onCodeSent stores the id Firebase returns. The same id is also passed to
     * OTP in the intent.
     */
    public String verificationId = "";
    public BottomSheetBehavior<?> errorSheetBehavior;
    public PreferenceManager preferences;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    /**
     * Null until the first onCodeSent, which stores its token here.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preferences = new PreferenceManager(this);
        setContentView(R.layout.activity_phone_auth);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        this.auth = firebaseAuth;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new PhoneAuthCloseListener(this));
        LinearLayoutCompat errorSheet = findViewById(R.id.error_sheet);
        // BottomSheetBehavior.from throws IllegalArgumentException unless error_sheet's parent is
        // a CoordinatorLayout and the sheet has bottom sheet behavior set, so the layout must keep
        // that nesting.
        BottomSheetBehavior<LinearLayoutCompat> bottomSheetBehavior = BottomSheetBehavior.from(errorSheet);
        this.errorSheetBehavior = bottomSheetBehavior;
        CountryCodePicker countryCodePicker = findViewById(R.id.country);
        countryCodePicker.setOnCountryChangeListener(new CountryCodeChangeListener(this));

        MaterialButton receiveVerificationCode = findViewById(R.id.receiveVerificationCode);
        receiveVerificationCode.setOnClickListener(new ReceiveCodeClickListener(this));

        // The onCodeSent and onVerificationFailed branches dismiss loadingDialog, which only showLoader sets, so showLoader
        // must have run before either of them fires.
        callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                // The parameter shadows the field, so the field is assigned through
                // PhoneAuthActivity.this.
                PhoneAuthActivity.this.verificationId = verificationId;
                PhoneAuthActivity.this.resendToken = token;
                PhoneAuthActivity.this.codeSent = true;
                PhoneAuthActivity.this.loadingDialog.dismiss();
                Intent codeIntent = new Intent(PhoneAuthActivity.this, OTP.class);
                // The extras are read from the views when the code arrives, so edits made while
                // waiting are passed on. "phone" is the raw field text without the country code,
                // which travels separately in "code" with a leading plus. String.valueOf turns a
                // null Editable into the text "null".
                PhoneAuthActivity.this.startActivity(codeIntent.putExtra("phone", String.valueOf(((AppCompatEditText) findViewById(R.id.phoneNumber)).getText())).putExtra("fullName", String.valueOf(((AppCompatEditText) findViewById(R.id.fullName)).getText())).putExtra("verificationId", verificationId).putExtra("code", ((CountryCodePicker) findViewById(R.id.country)).getSelectedCountryCodeWithPlus()));
                // This is the forward slide; onBackPressed plays the reverse pair.
                PhoneAuthActivity.this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
            }

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                PhoneAuthActivity activity = PhoneAuthActivity.this;
                // A credential arriving here is already complete, so there is no code-entry step
                // and sign-in starts at once. The activity-scoped addOnCompleteListener removes
                // PhoneAuthCompleteListener when the activity stops.
                activity.auth.signInWithCredential(credential)
                        .addOnCompleteListener(PhoneAuthActivity.this, new PhoneAuthCompleteListener(activity));
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // Invalid credentials and any other failure update the screen alike. The message
                // is the error_occurred text, a space, then the
                // exception message.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    ((MaterialTextView) findViewById(R.id.errorMessage)).setText(PhoneAuthActivity.this.getResources().getString(R.string.error_occurred) + " " + e.getMessage());
                    PhoneAuthActivity.this.errorSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // Both branches dismiss the loader; only the order of the steps differs.
                    PhoneAuthActivity.this.loadingDialog.dismiss();
                } else {
                    PhoneAuthActivity.this.loadingDialog.dismiss();
                    ((MaterialTextView) findViewById(R.id.errorMessage)).setText(PhoneAuthActivity.this.getResources().getString(R.string.error_occurred) + " " + e.getMessage());
                    PhoneAuthActivity.this.errorSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        };

        findViewById(R.id.bg).setOnClickListener(new PhoneAuthSheetClickListener(this));
        MaterialButton tryAgain = findViewById(R.id.tryAgain);
        tryAgain.setOnClickListener(new PhoneAuthSheetCollapseListener(this));
    }

    /**
     * Builds a non-cancelable dialog from the loader layout and keeps it in loadingDialog, where
     * the verification callbacks later dismiss it.
     */
    public final void showLoader() {
        // The view is inflated with no parent because the dialog supplies one, so layout params on
        // the loader's root are ignored.
        View loaderView = getLayoutInflater().inflate(R.layout.loader, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        alertDialogBuilder.setView(loaderView);
        // The dialog cannot be cancelled by the back key or by an outside tap, so it stays up
        // until a callback dismisses it.
        alertDialogBuilder.setCancelable(false);
        loadingDialog = alertDialogBuilder.show();
        AlertDialog dialog = loadingDialog;
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background hides the dialog frame, so only the loader view
            // shows.
            StringHelper.setWindowBackgroundColor(Color.TRANSPARENT, window);
        }
    }

    @Override
    public void onBackPressed() {
        // While the error sheet is expanded, a back press only collapses it; the next back press
        // leaves the screen.
        if (errorSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            errorSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Hands the press to the dispatcher, which runs any registered callbacks or its
            // fallback, then plays the backward slide.
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
        }
    }

}
