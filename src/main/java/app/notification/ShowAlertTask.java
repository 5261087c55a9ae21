package app.notification;

import android.content.Intent;

import c.u.a.a;

import com.norrevel.business.services.NotificationService;

import d.f.e.g0.s;
import d.f.e.g0.t;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a received message into a local "ALERT" broadcast that carries its "message" and "title"
 * values.
 */
public final class ShowAlertTask implements Runnable {
    public final t remoteMessage;
    public final NotificationService service;

    @Override
    public final void run() {
        t remote = this.remoteMessage;
        NotificationService notificationService = this.service;
        int unused = NotificationService.initialValue;
        Intrinsics.checkNotNullParameter(remote, "$remoteMessage");
        Intrinsics.checkNotNullParameter(notificationService, "this$0");
        // Field i is filled from g only when it is empty and the check on g passes.
        if (remote.i == null && s.l(remote.g)) {
            remote.i = new t.b_2(new s(remote.g), null);
        }
        // Nothing is broadcast unless i is set by this point.
        if (remote.i != null) {
            Intent intent = new Intent("ALERT");
            intent.putExtra("message", (String) remote.F1().get("message"));
            intent.putExtra("title", (String) remote.F1().get("title"));
            a broadcastManager = notificationService.broadcastManager;
            // With no broadcast manager, the alert is dropped without any error.
            if (broadcastManager != null) {
                broadcastManager.c(intent);
            }
        }
    }

    public ShowAlertTask(t remoteMessage, NotificationService service) {
        this.remoteMessage = remoteMessage;
        this.service = service;
    }
}
