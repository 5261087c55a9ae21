// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Google's push service, not had
// here): the base of the app's push service, whose onMessageReceived gets each message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
