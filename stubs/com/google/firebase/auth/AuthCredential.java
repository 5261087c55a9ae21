// Stand-in for Firebase Auth's AuthCredential (Firebase Auth is a sign-in service, not had here): a
// proof of identity that FirebaseAuth turns into the signed-in user, or refuses.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public abstract class AuthCredential {
    AuthCredential() {
    }

    /** The user this credential proves, or the exception that refuses it. */
    abstract FirebaseUser verify() throws FirebaseException;
}
