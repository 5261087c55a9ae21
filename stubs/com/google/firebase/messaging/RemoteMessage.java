// Stand-in for Firebase Cloud Messaging's RemoteMessage (Google's push service, not had here): a
// push message as its Bundle carries it. Keys under "gcm.n." make up its notification part; the
// keys outside "gcm." and "google." are its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.n.")) {
                return new Notification();
            }
        }
        return null;
    }

    /** The notification part of a message. */
    public static class Notification {
        Notification() {
        }
    }
}
