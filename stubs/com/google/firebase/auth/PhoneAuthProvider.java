// Stand-in for Firebase Auth's PhoneAuthProvider (Firebase Auth is a sign-in service, not had here).
// verifyPhoneNumber "sends" a random six-digit code to an E.164 number (+ and 7 to 15 digits): the code
// goes to the stand-in's outbox, which lastCodeSentTo(number) reads, and the callbacks hear onCodeSent
// on the main thread. A credential with that code signs in; any other code is refused with
// ERROR_INVALID_VERIFICATION_CODE. A malformed number fails with ERROR_INVALID_PHONE_NUMBER. When the
// system property firebase.auth.autoRetrieve is "true", the code is also "read from the SMS" at once, as the
// phone's SMS retriever does, and the callbacks hear onVerificationCompleted with its credential.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** verification id -> {phone number, code} */
    private static final Map<String, String[]> sessions = new HashMap<>();
    private static final Map<String, String> outbox = new HashMap<>();

    private PhoneAuthProvider() {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        final String phoneNumber = options.phoneNumber;
        if (!phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The phone number " + phoneNumber + " is not in E.164 format.")));
            return;
        }
        final String verificationId;
        final String code;
        synchronized (PhoneAuthProvider.class) {
            verificationId = UUID.randomUUID().toString();
            code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
            sessions.put(verificationId, new String[]{phoneNumber, code});
            outbox.put(phoneNumber, code);
        }
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        if ("true".equals(System.getProperty("firebase.auth.autoRetrieve"))) {
            main.post(() -> callbacks.onVerificationCompleted(new PhoneAuthCredential(verificationId, code)));
        }
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The stand-in's outbox: the last code "sent" to this number, or null. */
    public static synchronized String lastCodeSentTo(String phoneNumber) {
        return outbox.get(phoneNumber);
    }

    static synchronized String phoneNumberFor(String verificationId, String smsCode)
            throws FirebaseAuthInvalidCredentialsException {
        String[] session = sessions.get(verificationId);
        if (session == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "The verification id is invalid.");
        }
        if (!session[1].equals(smsCode)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The verification code is invalid. Resend the code and use the new one.");
        }
        return session[0];
    }
}
