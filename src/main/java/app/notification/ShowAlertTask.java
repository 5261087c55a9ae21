/*
 * Runnable that passes a Firebase push message on to the app as a local broadcast with the action
 * "ALERT". The broadcast carries the message and title taken from the message's data payload. The
 * task reads the service's LocalBroadcastManager only when it runs, so if the manager is still
 * null, nothing is sent.
 */
package app.notification;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norrevel.business.services.NotificationService;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAlertTask implements Runnable {
    public final RemoteMessage remoteMessage;
    public final NotificationService service;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(remoteMessage, "$remoteMessage");
        Intrinsics.checkNotNullParameter(service, "this$0");
        // Nothing is broadcast unless the message has a notification part.
        if (remoteMessage.getNotification() != null) {
            Intent intent = new Intent("ALERT");
            // Both extras come from the data map, not from the notification part. A missing key
            // results in a null extra.
            intent.putExtra("message", remoteMessage.getData().get("message"));
            intent.putExtra("title", remoteMessage.getData().get("title"));
            LocalBroadcastManager broadcastManager = service.broadcastManager;
            if (broadcastManager != null) {
                broadcastManager.sendBroadcast(intent);
            }
        }
    }

    public ShowAlertTask(RemoteMessage remoteMessage, NotificationService service) {
        this.remoteMessage = remoteMessage;
        this.service = service;
    }
}
