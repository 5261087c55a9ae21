// Stand-in for Firebase's FirebaseApp (Firebase is Google's cloud service, not had here): the app
// only initializes it, so it keeps the one default instance.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
