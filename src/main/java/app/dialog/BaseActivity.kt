/*
 * Serves as a shared base for screens. In onCreate it reads theme and account values from
 * preferences with blocking calls, applies a theme, copies several values into Firebase Analytics
 * user properties and caps the font scale. If the launching intent carries a "message" extra, it
 * also schedules a message task. While the activity is visible, alertReceiver listens for "ALERT"
 * broadcasts and posts a dialog task 500 ms after each one. It is registered through
 * LocalBroadcastManager from onStart to onStop and through the context from onResume to onPause.
 * The public fields are only filled once super.onCreate has run.
 */
package app.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.preferences.AccountTypeFlow
import app.preferences.PreferenceManager
import app.preferences.ThemeModeFlow
import app.preferences.VisibilityFlow
import app.preferences.dataStore
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrevel.business.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

open class BaseActivity : AppCompatActivity() {

    lateinit var preferenceManager: PreferenceManager
    private lateinit var intentFilter: IntentFilter
    /**
     * Holds the slug from preferences; it stays an empty string until onCreate has read it.
     */
    @JvmField var userId: String? = ""
    @JvmField var token: String? = ""
    private var businessName: String? = ""
    private var displayName: String? = ""
    @JvmField var regDate: String? = ""
    @JvmField var accountType: String? = ""
    @JvmField var profileVisibility: String? = ""
    @JvmField var darkTheme = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferenceManager = PreferenceManager(this)
        // Blocks until the first theme value is emitted, so setTheme runs before any subclass
        // inflates its views and those views pick up the chosen style.
        val useDarkTheme = runBlocking { ThemeModeFlow(preferenceManager.appContext.dataStore.data).first() }
        setTheme(if (useDarkTheme) R.style.HeleneDark else R.style.Theme_Helene)

        // onCreate waits for these reads; without that, the fields read below could
        // still hold their initial empty strings.
        runBlocking {
            preferenceManager.getCurrency()
            userId = preferenceManager.getSlug()
            regDate = preferenceManager.getRegDate()
            accountType = AccountTypeFlow(preferenceManager.appContext.dataStore.data).first()
            profileVisibility = VisibilityFlow(preferenceManager.appContext.dataStore.data).first()
            businessName = preferenceManager.getBusinessName()
            displayName = preferenceManager.getUserName()
            token = preferenceManager.getFirebaseToken()
            darkTheme = preferenceManager.getSubscriptionStatus()
        }

        FirebaseAnalytics.getInstance(this).setUserProperty("token", this.token)
        FirebaseAnalytics.getInstance(this).setUserProperty("business name", this.businessName)
        FirebaseAnalytics.getInstance(this).setUserProperty("display name", this.displayName)
        FirebaseAnalytics.getInstance(this).setUserProperty("screen", this::class.java.simpleName)
        FirebaseAnalytics.getInstance(this).setUserProperty("app", packageName)

        val configuration = this.resources.configuration

        // Caps text scaling: 1.3 becomes 1.15, and 1.15 becomes 1. Any other value, including
        // larger system scales, falls back to 1, so text is never drawn above 1.15 times normal.
        configuration.fontScale = when (configuration.fontScale) {
            1.15f -> {
                1f
            }
            1.3f -> {
                1.15f
            }
            else -> {
                1f
            }
        }

        val displayMetrics = this.resources.displayMetrics
        val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Recomputes scaledDensity from the capped scale: with density 2.0 and scale 1.15 it
        // becomes 2.3. updateConfiguration then pushes both values into the base context's
        // resources, so later sp sizes use them.
        displayMetrics.scaledDensity = (displayMetrics.density * configuration.fontScale)
        baseContext.resources.updateConfiguration(configuration, displayMetrics)

        // Create the IntentFilter
        val intentFilter = IntentFilter()
        // Only the "ALERT" action passes this filter; onReceive checks the action again anyway.
        intentFilter.addAction("ALERT")

        // Kept for the registrations in onStart and onResume, which the lifecycle always calls
        // after onCreate has set this lateinit field.
        this.intentFilter = intentFilter

        // Check if the activity was started with a message in its extras
        if (this.intent.extras != null && this.intent.extras!!.containsKey("message")) {
            // Retrieve the task data from the intent extras
            val extras = this.intent.extras
            val body = extras!!.getString("message")
            val title = extras.getString("title")

            // Use a delayed task to show the message
            val task: Runnable = ShowMessageTask(this, title, body)
            // Handler() binds to the looper of the thread running onCreate, so the task runs on
            // that thread half a second later.
            Handler().postDelayed(task, (500).toLong())
        }
    }

    /**
     * Shows notification_dialog as a non-cancelable dialog, so back presses and outside taps do
     * not close it; only the done button's listener holds the dialog. The window animation and
     * transparent background are set after show(), because only then is the dialog's window
     * available.
     */
    fun showNotificationDialog(title: String, message: String) {
        val view = this.layoutInflater.inflate(R.layout.notification_dialog, null)
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
        alertDialogBuilder.setView(view)
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.show()
        alertDialog.window?.attributes?.windowAnimations = R.style.SlidingDialogAnimation
        alertDialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val titleView = view.findViewById<MaterialTextView>(R.id.title)
        titleView.text = title
        val messageView = view.findViewById<MaterialTextView>(R.id.message)
        // Html.fromHtml renders markup in the message, so tags appear as styling rather than
        // literal text.
        messageView.text = Html.fromHtml(message)
        val doneButton: MaterialButton = view.findViewById<MaterialButton>(R.id.done)
        doneButton.setOnClickListener(DismissDialogListener(alertDialog))
    }

    private val alertReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == "ALERT") {
                // Handle the broadcasted data here
                val extras = intent.extras
                // Calling toString on a null result yields the text "null", so a missing extra
                // still shows a non-empty string.
                val message = extras?.getString("message").toString()
                val title = extras?.getString("title").toString()

                // Use a delayed task to show the message
                val looper = Looper.myLooper()
                // The !! throws if onReceive runs on a thread without a looper; otherwise the
                // dialog task is posted back to that same thread.
                val handler = Handler(looper!!)
                handler.postDelayed(ShowDialogTask(this@BaseActivity, title, message), (500).toLong())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Register the BroadcastReceiver
        LocalBroadcastManager.getInstance(this).registerReceiver(alertReceiver, intentFilter)
    }

    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED limits this context registration to broadcasts from within the
        // app.
        registerReceiver(alertReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        super.onStop()
        // Removes the LocalBroadcastManager registration made in onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(alertReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Removes the context registration made in onResume; the LocalBroadcastManager one stays
        // until onStop.
        this.unregisterReceiver(alertReceiver)
    }

    init {
        // Runs on every construction, before onCreate, loading the native "api-keys" library.
        System.loadLibrary("api-keys")
    }
}
