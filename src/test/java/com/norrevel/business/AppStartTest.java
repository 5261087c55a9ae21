/*
 * Drives the real start path. start() resolves the launcher activity from the package manager,
 * runs it, advances the main looper 5 s past the splash's 4 s, and then builds whichever activity
 * the splash started, using that intent. signIn sets up a Firebase user and the stored login flag,
 * so the tests cover no user, a user without the flag, and a user with it. tearDown signs out and
 * resets the shared singletons so each test begins as a fresh install.
 */
package com.norrevel.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.preferences.PreferenceManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Starts the app as its users do: the manifest's launcher activity, the splash's 4 s, then the
 * screen it opens. The README's start command runs this class; its first test draws the screen
 * reached to target/start-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @After
    public void tearDown() throws Exception {
        FirebaseAuth.getInstance().signOut();
        AppReset.reset();
    }

    /**
     * Set by start() so a test can inspect the splash after moving on; being static, it keeps the
     * last splash until start runs again.
     */
    private static Activity splash;

    /** Launches the launcher activity, lets the splash pass and returns the screen it opened. */
    private static Activity start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the test follows a change of launcher
        // activity with no edits.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // 5 s covers the splash's 4 s delay with a margin; with too little, getNextStartedActivity
        // returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Robolectric does not launch started activities itself, so the next screen is built by
        // hand from the intent the splash issued.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity reached = Robolectric.buildActivity(screen, next).setup().get();
        // Runs the posts queued during the new screen's setup.
        shadowOf(Looper.getMainLooper()).idle();
        return reached;
    }

    /** Signs a Google account in through Firebase Auth, and stores the login flag as sign-in does. */
    private static void signIn(boolean loggedIn) throws Exception {
        // The token is the URL-safe Base64 of a JSON object holding a subject and an email, passed
        // as the Google ID token.
        String token = Base64.encodeToString("{\"sub\":\"1\",\"email\":\"ada@shop.ng\"}".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null));
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        // runBlocking waits for the suspending setLogin to finish, so the flag is stored before
        // the test continues.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setLogin(loggedIn, done));
    }

    @Test
    public void noUserStartsOnTheIntro_drawnToAPng() throws Exception {
        Activity screen = start();
        String name = screen.getClass().getSimpleName();
        View root = screen.getWindow().getDecorView();
        // Measures and lays out the window at exactly 1080 x 1920, so the PNG has a known size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path under the working directory; FileOutputStream throws if target/ does not
        // exist.
        File png = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app reached " + name + ": " + png.getAbsolutePath());
        // With no user signed in, the splash must lead to the Intro screen.
        assertEquals("Intro", name);
    }

    @Test
    public void theSplashShowsRemoteConfigsMessage() throws Exception {
        start();
        // Reads the splash that start() kept, not the screen it opened.
        assertEquals("Keep your stock, sales and debts in one place",
                ((TextView) splash.findViewById(R.id.remotetxt)).getText().toString());
    }

    @Test
    public void introGetStartedOpensLogin() throws Exception {
        Activity intro = start();
        // Checks only the intent the intro issues; no Login screen is built.
        intro.findViewById(R.id.get_started).performClick();
        assertEquals("com.norrevel.business.activities.Login",
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInButNotLoggedInStartsOnLogin() throws Exception {
        // false stores the login flag as off while a Firebase user exists.
        signIn(false);
        assertEquals("Login", start().getClass().getSimpleName());
    }

    @Test
    public void signedInAndLoggedInStartsOnTheMainScreen() throws Exception {
        signIn(true);
        assertEquals("MainActivity", start().getClass().getSimpleName());
    }
}
