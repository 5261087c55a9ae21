// Stand-in for Firebase Auth's PhoneAuthCredential (Firebase Auth is a sign-in service, not had here):
// a verification id with the code typed for it; it proves the phone number only if the code is the
// one the stand-in "sent".
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    FirebaseUser verify() throws FirebaseException {
        String phoneNumber = PhoneAuthProvider.phoneNumberFor(verificationId, smsCode);
        return new FirebaseUser(null, phoneNumber, null);
    }
}
