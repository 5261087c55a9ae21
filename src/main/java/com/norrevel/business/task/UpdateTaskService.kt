/*
 * When the service is created, it registers a reminder notification channel on Android O and later
 * and at once posts one reminder notification. It then builds a BusinessViewModel and enqueues a
 * daily periodic work request. The notification's tap opens Splash, and its action button opens
 * MainActivity with action "SALES". The scheduled worker only returns success.
 */
package com.norrevel.business.task

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.business.dao.BusinessViewModel
import com.norrevel.business.R
import com.norrevel.business.activities.MainActivity
import com.norrevel.business.activities.Splash
import java.util.concurrent.TimeUnit

class UpdateTaskService : Service() {
    lateinit var periodicWorkRequest: PeriodicWorkRequest
    lateinit var workManager: WorkManager


    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26. The id "APP_REMINDER" must match the one
        // given to the builder below, or the notification is not shown on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "HELENE_RECORD_REMINDER"
            val desc = "We remind you daily to always record your sales and to update your stocks."
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel("APP_REMINDER", name, importance)
            channel.description = desc

            val notificationManager =
                (getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager

            notificationManager.createNotificationChannel(channel)
        }

        val splashIntent =
            Intent(this, Splash::class.java).apply {
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

        val salesIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = "SALES"
        }


        // Both use request code 0, but the intents differ in component and action, so they resolve
        // to two separate PendingIntents.
        val pendingSplash = PendingIntent.getActivity(this, 0, splashIntent, 0)
        val pendingSales =
            PendingIntent.getActivity(this, 0, salesIntent, 0)


        //notification builder
        val bigTextStyle =
            NotificationCompat.BigTextStyle()
                .bigText(
                    "We'll remind you again the next day."
                )

        val builder =
            NotificationCompat.Builder(
                this,
                "APP_REMINDER"
            )
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle("Helene")
                .setContentText("Don't forget to keep track of your sales and expenses.")
                .setStyle(bigTextStyle)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingSplash)
                .setAutoCancel(true)
                .addAction(
                    R.drawable.ic_sales_funnel,
                    "Open app",
                    pendingSales
                )

        // With a fixed id, a later notify with the same id replaces this notification instead of
        // adding a second one.
        val NOTIFICATION_ID = 557
        with(NotificationManagerCompat.from(this)) {
            notify(NOTIFICATION_ID, builder.build())
        }

        val model = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(BusinessViewModel::class.java)


        // No initializer is merged into the manifest, so WorkManager is set up here on first use.
        try {
            // initialize throws IllegalStateException if WorkManager is already set up. Swallowing
            // it lets a repeated onCreate fall through to getInstance.
            WorkManager.initialize(this, Configuration.Builder().build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
        workManager = WorkManager.getInstance(this)
        // The one-day repeat interval is well above WorkManager's minimum period, so it is used as
        // given.
        val periodicWorkRequestBuilder =
            PeriodicWorkRequest.Builder(
                PeriodicAppUpdate::class.java,
                1L,
                TimeUnit.DAYS
            )
        periodicWorkRequestBuilder.addTag("Reminder")
        // With no constraints, the work runs regardless of network, charging or battery state.
        periodicWorkRequest = periodicWorkRequestBuilder.setConstraints(
            Constraints.NONE
        ).build()
        // enqueue adds a new request on every onCreate. The "Reminder" tag lets these requests be
        // queried or cancelled together.
        workManager.enqueue(periodicWorkRequest)
    }


    /**
     * Returning null means clients cannot bind, so the service only runs when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * WorkManager runs doWork on its background executor. Success ends the current period, and the
     * request runs again in the next one.
     */
    class PeriodicAppUpdate(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
        override fun doWork(): Result {
            return Result.success()
        }

    }

}
