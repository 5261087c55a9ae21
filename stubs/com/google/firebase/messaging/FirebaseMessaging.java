// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (Google's push service, not had here):
// the push token of this install, a random one made on first request and kept for the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            StringBuilder builder = new StringBuilder();
            SecureRandom random = new SecureRandom();
            String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
            for (int i = 0; i < 22; i++) {
                builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            builder.append(":APA91b");
            for (int i = 0; i < 134; i++) {
                builder.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            token = builder.toString();
        }
        return Tasks.forResult(token);
    }
}
