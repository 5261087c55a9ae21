// Stand-in for Firebase Auth's AuthResult (Firebase Auth is a sign-in service, not had here): the
// outcome of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
