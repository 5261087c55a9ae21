/*
 * Walks new and returning users through Google and phone sign-in against a BusinessServer started
 * in setUp. Each screen is built as its own Robolectric activity from the intent the previous
 * screen started. Returning accounts are registered on the server first, so sign-in goes straight
 * to MainActivity; new accounts pass through the welcome and setup screens. awaitStarted gathers
 * every start on the application and hands back the wanted one. awaitSaved polls the DataStore
 * until a given key holds the expected value, then checks the logged-in flag.
 */
package com.norrevel.business.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import app.listeners.BusinessSetupResponseListener;
import app.listeners.PhoneAuthCompleteListener;
import app.listeners.PhoneAuthErrorListener;
import app.preferences.DataStoreKt;
import app.preferences.PreferenceManager;
import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.norrevel.business.AppReset;
import com.norrevel.business.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BusinessServer;

/** Sign-in as a new user goes through it: Google or phone, welcome, business setup, against the server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BusinessServer server;
    /**
     * Starts taken off the application's queue but not yet claimed by awaitStarted. JUnit creates
     * a new instance for each test, so this list is per test.
     */
    private final List<Intent> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BusinessServer.start(0);
        FirebaseAuth.getInstance().signOut();
        // Each test begins signed out and without automatic code retrieval; the tests that need it
        // set the property themselves.
        System.clearProperty("firebase.auth.autoRetrieve");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppReset.reset();
    }

    @Test
    public void googleSignInOfAKnownAccountSavesItsProfileAndOpensMain() throws Exception {
        String slug = register("email", "ada@shop.test");
        googleSignIn("ada@shop.test", "Ada Obi", MainActivity.class);

        assertEquals("ada@shop.test", server.received().get(0).fields.get("email"));
        // The slug returned when the account was registered must be the slug saved on the device,
        // read once currency has become NGN.
        assertEquals(slug, awaitSaved("currency", "NGN").get(PreferencesKeys.stringKey("slug")));
    }

    @Test
    public void newGoogleAccountIsWelcomedAndSetsUpItsBusinessPrefilled() throws Exception {
        Intent welcome = googleSignIn("obi@shop.test", "Obi Ada", LoginSuccessful.class);

        BusinessSetupActivity setup = continueToSetup(welcome);
        assertEquals("Obi Ada", text(setup, R.id.fullName));
        assertEquals("obi@shop.test", text(setup, R.id.userEmail));
        type(setup, R.id.userPhoneNumber, "+2348030000001");
        type(setup, R.id.businessName, "Obi Stores");
        AutoCompleteTextView businessType = (AutoCompleteTextView) ((TextInputLayout) setup.findViewById(R.id.businessType)).getEditText();
        // Picks the fourth entry of the business type list. Passing false keeps the text change
        // from filtering and reopening the dropdown.
        businessType.setText((CharSequence) businessType.getAdapter().getItem(3), false);
        setup.findViewById(R.id.completeBusinessSetup).performClick();

        awaitStarted(MainActivity.class);
        // Index 1: the account check came first and the registration second.
        BusinessServer.Received got = server.received().get(1);
        assertEquals("POST register/users", got.method + " " + got.path);
        assertEquals("Obi Stores", got.fields.get("business_name"));
        assertEquals("obi@shop.test", got.fields.get("email"));
        assertEquals("Provision", got.fields.get("account_type"));
        // A check-user call asks the server for this email's slug, which must match the slug saved
        // on the device.
        assertEquals(new JSONObject(server.call("POST", "check-user", Map.of("email", "obi@shop.test"))).getString("slug"),
                awaitSaved("currency", "NGN").get(PreferencesKeys.stringKey("slug")));
    }

    @Test
    public void phoneCodeTypedSignsInAndTheNewUserSetsUpItsBusiness() throws Exception {
        Intent otpIntent = requestCode("Ada Obi", 234, "8030000002");
        OTP otp = Robolectric.buildActivity(OTP.class, otpIntent).setup().get();
        // Typing the code sent to that number is enough to finish verification; no confirm tap is
        // needed.
        type(otp, R.id.otp, PhoneAuthProvider.lastCodeSentTo("+2348030000002"));

        Intent welcome = awaitStarted(LoginSuccessful.class);
        assertEquals("+2348030000002", welcome.getStringExtra("phone"));
        BusinessSetupActivity setup = continueToSetup(welcome);
        assertEquals("Ada Obi", text(setup, R.id.fullName));
        assertEquals("Nigeria", ((CountryCodePicker) setup.findViewById(R.id.businessCountry)).getSelectedCountryName());
        // The verified number cannot be edited on the setup screen.
        assertFalse(setup.findViewById(R.id.userPhoneNumber).isEnabled());
        type(setup, R.id.businessName, "Ada Stores");
        setup.findViewById(R.id.completeBusinessSetup).performClick();

        awaitStarted(MainActivity.class);
        BusinessServer.Received got = server.received().get(0);
        assertEquals("POST register/users", got.method + " " + got.path);
        assertEquals("+2348030000002", got.fields.get("phone"));
        assertEquals("+2348030000002", awaitSaved("currency", "NGN").get(PreferencesKeys.stringKey("contact")));
    }

    @Test
    public void knownPhoneVerifiedAutomaticallyOpensMainWithItsProfile() throws Exception {
        String slug = register("phone", "+2348030000003");
        // With automatic retrieval on, verification completes without any code being typed, so no
        // OTP screen is driven.
        System.setProperty("firebase.auth.autoRetrieve", "true");
        requestCode("Ada Obi", 234, "8030000003");

        awaitStarted(MainActivity.class);
        assertEquals("+2348030000003", server.received().get(0).fields.get("phone"));
        // Here the wait keys on username, with the typed name as its value.
        assertEquals(slug, awaitSaved("username", "Ada Obi").get(PreferencesKeys.stringKey("slug")));
    }

    @Test
    public void newPhoneVerifiedAutomaticallyCarriesTheTypedNameToTheWelcome() throws Exception {
        System.setProperty("firebase.auth.autoRetrieve", "true");
        requestCode("Ngozi Eze", 234, "8030000004");

        Intent welcome = awaitStarted(LoginSuccessful.class);
        assertEquals("Ngozi Eze", continueToSetup(welcome).getIntent().getStringExtra("fullName"));
    }

    @Test
    public void aWrongCodeShowsInvalidCodeInTheErrorSheet() throws Exception {
        OTP otp = Robolectric.buildActivity(OTP.class, requestCode("Ada Obi", 234, "8030000005")).setup().get();
        // Picks a code certain to differ from the one sent: 000000, unless that is the real code,
        // then 111111.
        String wrong = PhoneAuthProvider.lastCodeSentTo("+2348030000005").equals("000000") ? "111111" : "000000";
        type(otp, R.id.otp, wrong);
        otp.findViewById(R.id.confirmVerificationCode).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertEquals("Invalid code", text(otp, R.id.errorMessage));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, otp.errorSheetBehavior.getState());
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        type(phone, R.id.phoneNumber, "8030000006");
        phone.findViewById(R.id.receiveVerificationCode).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Only the number was typed, so the empty name must be refused with a toast.
        assertEquals("Field cannot be empty", ShadowToast.getTextOfLatestToast());

        BusinessSetupActivity setup = Robolectric.buildActivity(BusinessSetupActivity.class,
                new Intent().putExtra("type", "Google").putExtra("name", "Obi Ada")).setup().get();
        setup.findViewById(R.id.completeBusinessSetup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A Google user without a phone number is refused, and the message shows in the expanded
        // error sheet.
        assertEquals("Enter your phone number", text(setup, R.id.errorMessage));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, setup.behavior.getState());
    }

    @Test
    public void theServerRefusingTheAccountShowsTheErrorSheet() throws Exception {
        // The phone number is registered first, so the setup request that uses it is refused.
        register("phone", "+2348030000007");
        BusinessSetupActivity setup = Robolectric.buildActivity(BusinessSetupActivity.class,
                new Intent().putExtra("type", "Google").putExtra("name", "Obi Ada")).setup().get();
        type(setup, R.id.userPhoneNumber, "+2348030000007");
        type(setup, R.id.businessName, "Obi Stores");
        setup.findViewById(R.id.completeBusinessSetup).performClick();

        AppReset.waitFor(() -> setup.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals("An error occurred. Please try again.", text(setup, R.id.errorMessage));
    }

    @Test
    public void aNetworkFailure_aServerError_andAnUnreadableReplyEachShowTheErrorSheet() throws Exception {
        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        phone.showLoader();
        phone.callbacks.onVerificationFailed(new FirebaseException("A network error has occurred"));
        assertFalse(phone.loadingDialog.isShowing());
        AppReset.waitFor(() -> phone.errorSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        // The failure must hide the loader and show the exception's message after the "An error
        // occurred" prefix.
        assertEquals("An error occurred A network error has occurred", text(phone, R.id.errorMessage));

        phone.errorSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        phone.showLoader();
        // Tasks.forException gives a task that has already failed, so onComplete takes its failure
        // path at once.
        new PhoneAuthCompleteListener(phone).onComplete(Tasks.forException(new FirebaseException("No network")));
        assertFalse(phone.loadingDialog.isShowing());
        assertEquals(phone.getString(R.string.process_terminated), text(phone, R.id.errorMessage));
        AppReset.waitFor(() -> phone.errorSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);

        // The account check after sign-in answers with a server error.
        phone.errorSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Waits for the collapse to settle, so the next expand shows up as a new change.
        AppReset.waitFor(() -> phone.errorSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        phone.showLoader();
        new PhoneAuthErrorListener(phone).onErrorResponse(new ServerError(new NetworkResponse(500,
                "{\"message\":\"Server busy\"}".getBytes(), false, 0, List.of())));
        // The sheet shows the message field taken from the 500 reply's JSON body.
        assertEquals("Server busy", text(phone, R.id.errorMessage));
        AppReset.waitFor(() -> phone.errorSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);

        BusinessSetupActivity setup = Robolectric.buildActivity(BusinessSetupActivity.class,
                new Intent().putExtra("type", "Google").putExtra("name", "Obi Ada")).setup().get();
        setup.loadingDialog = new AlertDialog.Builder(setup).show();
        // A reply that is not JSON must close the loader and show the generic error.
        new BusinessSetupResponseListener(setup).onResponse("<html>502 Bad Gateway</html>");
        assertFalse(setup.loadingDialog.isShowing());
        assertEquals("An error occurred. Please try again.", text(setup, R.id.errorMessage));
        AppReset.waitFor(() -> setup.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Login's Google button, the stand-in's account screen answering with the account, then the screen the app opens. */
    private Intent googleSignIn(String email, String name, Class<?> next) throws Exception {
        // These two properties choose the account and name that the sign-in screen answers with.
        System.setProperty("google.signin.account", email);
        System.setProperty("google.signin.name", name);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.continueWithGoogle).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, picker.intent).setup().get();
        // The hub activity is built from the intent Login started for a result. Its result code
        // and intent are then handed back to Login.
        shadowOf(login).receiveResult(picker.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        return awaitStarted(next);
    }

    /** The phone screen: name, country, number, Get code, then Confirm on "+code number"; returns the OTP screen's intent. */
    private Intent requestCode(String name, int countryCode, String number) throws Exception {
        PhoneAuthActivity phone = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        type(phone, R.id.fullName, name);
        ((CountryCodePicker) phone.findViewById(R.id.country)).setCountryForPhoneCode(countryCode);
        // The picker shows the code without a plus, so 234 shows as "234".
        assertEquals(String.valueOf(countryCode), text(phone, R.id.countryCode));
        type(phone, R.id.phoneNumber, number);
        phone.findViewById(R.id.receiveVerificationCode).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog's title joins "+", the code and the number, e.g. "+234" and
        // "8030000002" give "+2348030000002".
        assertEquals("+" + countryCode + number, ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent otp = awaitStarted(OTP.class);
        assertEquals(name, otp.getStringExtra("fullName"));
        return otp;
    }

    private BusinessSetupActivity continueToSetup(Intent welcome) throws Exception {
        LoginSuccessful screen = Robolectric.buildActivity(LoginSuccessful.class, welcome).setup().get();
        screen.findViewById(R.id.continueToBusinessSetup).performClick();
        return Robolectric.buildActivity(BusinessSetupActivity.class, awaitStarted(BusinessSetupActivity.class)).setup().get();
    }

    private String register(String key, String value) throws Exception {
        return new JSONObject(server.call("POST", "register/users", Map.of(key, value, "full_name", "Ada Obi")))
                .optString("slug");
    }

    /** Waits until the app has started target (replies and sign-in results arrive on the main looper); keeps the other starts. */
    private Intent awaitStarted(Class<?> target) throws Exception {
        // A one-element array, so the lambda can store what it found.
        Intent[] found = new Intent[1];
        AppReset.waitFor(() -> {
            // Drains every start queued on the application into started, so starts made by any
            // activity are seen.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            for (Intent intent : started) {
                // If more than one start targets the class, the last one in the list wins.
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName())) found[0] = intent;
            }
            // remove returns true only when a match was found and taken out, which ends the wait.
            // The other starts stay for later calls. With no match, remove(null) returns false
            // because a null is never added.
            return started.remove(found[0]);
        });
        return found[0];
    }

    /** Waits for the background save of the profile (the app writes it on the IO dispatcher) down to its last key; returns the settings. */
    private static Preferences awaitSaved(String lastKey, String expected) throws Exception {
        Preferences[] preferences = new Preferences[1];
        // Each poll reads the first value of the DataStore's data flow in a blocking call and
        // keeps it, so the snapshot that matched is the one returned.
        AppReset.waitFor(() -> expected.equals((preferences[0] = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FlowKt.first(DataStoreKt.getDataStore(RuntimeEnvironment.getApplication()).getData(), continuation))).get(PreferencesKeys.stringKey(lastKey))));
        // The logged-in flag must be true in that same snapshot.
        assertEquals(true, preferences[0].get(PreferenceManager.loggedInKey));
        return preferences[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // 400 ms of looper time lets work posted by the text change run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
