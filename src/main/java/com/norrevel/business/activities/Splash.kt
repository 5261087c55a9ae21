/*
 * Launch screen that initialises Firebase, starts a remote config fetch, reads the stored login
 * status and fades in the logo. Navigation is left to SplashNavigationRunnable, which is posted to
 * run 4000 ms later. The login read runs on an IO coroutine that nothing in onCreate waits on;
 * only that delay comes before the runnable.
 */
package com.norrevel.business.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import app.listeners.RemoteConfigCompleteListener
import app.listeners.SplashNavigationRunnable
import app.preferences.LoginStatusFlow
import app.preferences.PreferenceManager
import app.preferences.dataStore
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.norrevel.business.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class Splash : AppCompatActivity() {

    lateinit var remoteConfig: FirebaseRemoteConfig
    @JvmField
    var isLoggedIn = false
    lateinit var auth: FirebaseAuth
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be created before the coroutine below reads its DataStore.
        preferenceManager = PreferenceManager(this)
        // Initialize Firebase in the activity
        FirebaseApp.initializeApp(this)
        setContentView(R.layout.splash)
        auth = FirebaseAuth.getInstance()


        remoteConfig = FirebaseRemoteConfig.getInstance()
        // A zero minimum interval lets every fetchAndActivate go to the server instead of reusing
        // cached values.
        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        CoroutineScope(Dispatchers.IO).launch {
            isLoggedIn = LoginStatusFlow(preferenceManager.appContext.dataStore.data).first()
        }
        // Passing the activity ties the listener to its lifecycle, so the listener is removed when
        // the activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, RemoteConfigCompleteListener(this))
        Handler(Looper.getMainLooper()).postDelayed(SplashNavigationRunnable(this), 4000)
        val fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        // The 1500 ms fade ends well before the 4000 ms navigation delay.
        fadeIn.setDuration(1500)
        fadeIn.start()
        val logo = findViewById<CircleImageView>(R.id.logo)
        logo.animation = fadeIn


    }


}
