package com.norrevel.business.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.broooapps.otpedittext2.OtpEditText;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.FirebaseAuth;
import com.norrevel.business.R;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import app.dialog.BaseActivity;
import app.listeners.OtpBackClickListener;
import app.listeners.OtpHideKeyboardListener;
import app.listeners.OtpCompleteListener;
import app.listeners.OtpSheetCollapseListener;
import app.listeners.OtpSheetToggleListener;
import app.listeners.OtpShowResendRunnable;
import app.listeners.OtpVerifyListener;
import app.store.core.preferences.SessionHelper;

/**
 * This class provides a visual interface through which the users enter the OTP they received for their phone number.
 */
public final class OTP extends BaseActivity {

    /**
     * This instance is responsible for dispatching a dialog while a login is in progress. The dialog shows the user
     * that their account information is currently being processed.
     */
    public AlertDialog loadingDialog;

    /**
     * The firebase authentication instance responsible for signing in a user.
     */
    public FirebaseAuth auth;

    /**
     * The verification id passed in by the previous screen.
     */
    public String verificationId = "";

    /**
     * The bottom sheet shown when verification fails.
     */
    public BottomSheetBehavior<?> errorSheetBehavior;

    /**
     * Phone number kept for the verification flow.
     */
    public String pendingPhone = "";

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SessionHelper(this);
        setContentView(R.layout.o_t_p);
        auth = FirebaseAuth.getInstance();

        /*
         * Initialize the bottom sheet's behavior so as to be able to display the error sheet.
         */
        errorSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.error_sheet));

        // String.valueOf turns a missing extra into the text "null", so phone and verificationId
        // are never null.
        String phone = String.valueOf(getIntent().getStringExtra("phone"));
        verificationId = String.valueOf(getIntent().getStringExtra("verificationId"));
        ((MaterialTextView) findViewById(R.id.message)).setText(getResources().getString(R.string.enter_otp) + ' ' + phone);

        /*
         * Run a delayed task two minutes after the screen is created.
         */
        final Handler handler = new Handler();
        // Handler() uses the calling thread's looper, so the runnable runs on the UI thread after
        // 120000 ms.
        handler.postDelayed(new OtpShowResendRunnable(this), 120000);

        /*
         * Listener for the "didn't receive the OTP" button.
         */
        ((MaterialButton) findViewById(R.id.didntReceiveOtp)).setOnClickListener(
                new OtpBackClickListener(this));

        /*
         * Listener called once the OTP input is complete.
         */
        ((OtpEditText) findViewById(R.id.otp)).setOnCompleteListener(new OtpCompleteListener(this));

        /*
         * Listener for the button confirming the entered code.
         */
        ((MaterialButton) findViewById(R.id.confirmVerificationCode)).setOnClickListener(
                new OtpHideKeyboardListener(this));

        /*
         * Listener for the error sheet's "try again" button.
         */
        ((MaterialButton) findViewById(R.id.tryAgain)).setOnClickListener(
                new OtpSheetCollapseListener(this));

        /*
         * Listener for taps on the background behind the error sheet.
         */
        findViewById(R.id.bg).setOnClickListener(new OtpSheetToggleListener(this));
    }

    /**
     * Shows a loading dialog and signs in with the credential built from the verification id and the supplied code.
     *
     * @param code The OTP entered by the user.
     */
    public final void verifyCode(final String code) {

        /* Inflate a loader layout.
         */
        View loader = getLayoutInflater().inflate(R.layout.loader, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(loader);
        builder.setCancelable(false);
        // Each call builds a new dialog and overwrites loadingDialog, so the field holds only the
        // latest one.
        loadingDialog = builder.show();
        Window window = loadingDialog.getWindow();
        // getWindow may return null; when it does not, a transparent background leaves only the
        // loader layout visible.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This pairs the id from the previous screen with the entered code. A missing id arrives
        // here as the text "null".
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        auth.signInWithCredential(credential).addOnCompleteListener(this, new OtpVerifyListener(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {

        /*
         * In case the error sheet is expanded we collapse it instead of leaving the screen.
         */
        if (errorSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            errorSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        else {
            // When the error sheet is not expanded, back leaves through the back-press dispatcher with slide
            // animations. Super is never called in either branch.
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
        }
    }
}
