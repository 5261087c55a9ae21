package com.norrevel.business.services

import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.notification.ShowAlertTask
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The push service. Each message is handed to the main thread, where ShowAlertTask turns it into
 * the local "ALERT" broadcast that the open screen shows as a dialog.
 */
class NotificationService : FirebaseMessagingService() {

    @JvmField var broadcastManager: LocalBroadcastManager? = null

    override fun onCreate() {
        super.onCreate()
        broadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Handler(Looper.getMainLooper()).post(ShowAlertTask(remoteMessage, this))
    }
}
