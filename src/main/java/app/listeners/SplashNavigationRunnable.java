/*
 * Chooses the screen that follows the splash, using the FirebaseAuth current user and the
 * activity's isLoggedIn flag, then starts that activity and applies the slide transition. On the
 * MainActivity path, launch extras that lack a "profile" key are passed on as "message" and
 * "title" extras. The splash activity is not finished here.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.norrevel.business.R;
import com.norrevel.business.activities.Intro;
import com.norrevel.business.activities.Login;
import com.norrevel.business.activities.MainActivity;
import com.norrevel.business.activities.Splash;

public final class SplashNavigationRunnable implements Runnable {

    public final Splash activity;

    public SplashNavigationRunnable(Splash activity) {
        this.activity = activity;
    }

    @Override
    public final void run(){Splash activity = this.activity;
        Intent intent;
        FirebaseAuth auth = activity.auth;
        // No signed-in user goes to Intro. A signed-in user with isLoggedIn false goes to Login. Both
        // set goes to MainActivity.
        if (auth.getCurrentUser() != null) {
            if (activity.isLoggedIn) {
                Bundle bundle = activity.getIntent().getExtras();

                // If the extras are absent or contain "profile", MainActivity opens without
                // extras. Otherwise, message and title are copied. Either can be null, because
                // Bundle.getString returns null for a missing key.
                if (bundle !=null && !bundle.containsKey("profile")) {
                    Intent messageIntent;
                    String message = bundle.getString("message");
                    String title = bundle.getString("title");
                    messageIntent = new Intent(activity, MainActivity.class);
                    messageIntent.putExtra("message", message);
                    messageIntent.putExtra("title", title);
                    activity.startActivity(messageIntent);
                }
                else {
                    intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent); }
            }
            else {
                intent = new Intent(activity, Login.class);
                activity.startActivity(intent);
            }
        }
        else {
            intent = new Intent(activity, Intro.class);
            activity.startActivity(intent); }
        // Runs after whichever startActivity call was made, so every path uses the same slide
        // animation.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        }
}
