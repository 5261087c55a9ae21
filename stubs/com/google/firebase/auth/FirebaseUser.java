// Stand-in for Firebase Auth's FirebaseUser (Firebase Auth is a sign-in service, not had here):
// the signed-in account as the app reads it.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String email;
    private final String phoneNumber;
    private final String displayName;

    public FirebaseUser(String email, String phoneNumber, String displayName) {
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }
}
