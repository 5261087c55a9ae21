/*
 * One end-to-end test of the receipt builder. It registers a user on the local server, gives that
 * slug a plan, and blocks until the slug, business name and currency are stored. It opens the
 * profile tab and waits until the stored subscription flag turns true, then launches the builder
 * from the home tab's shortcut. From there it walks through the three fragments shown in
 * R.id.frame: the info form, item entry and the finished receipt. Along the way it checks
 * validation toasts, the filled receipt fields and total, and the share chooser.
 */
package com.norrevel.business.receipt;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.PreferenceManager;
import app.receipt.additem.AddItemFragment;
import app.receipt.additem.ReceiptInfoFragment;
import app.receipt.additem.ViewReceiptFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.R;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BusinessServer;

/**
 * The receipt builder from the home tab's receipt shortcut, for an account the server gave a plan. The unpaid
 * side of its gate is in ProfileFragmentTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityGenerateReceiptTest {
    private BusinessServer server;
    private ActivityGenerateReceipt activity;

    @Before
    public void setUp() throws Exception {
        // A new server for each test; it is stopped in tearDown before AppReset.reset.
        server = BusinessServer.start(0);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppReset.reset();
    }

    private Fragment shown() {
        // Idling runs any pending fragment transaction, so findFragmentById returns the fragment
        // that the last click committed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private void type(int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlanSetOnTheServerUnlocksTheBuilder_whichFillsTheReceiptAddsItemsAndSharesIt() throws Exception {
        // Registers Picasso's provider by hand so that Picasso can be used by the receipt screens.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The register/users response is JSON whose "slug" field becomes the user id for the plan
        // and the preferences.
        String slug = new JSONObject(server.call("POST", "register/users", Map.of("phone", "+2348031234567"))).getString("slug");
        server.setPlan(slug, "{\"name\":\"Gold\",\"expiration_date\":\"2030-01-31\"}");
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setSlug(slug, done));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setBusinessName("Ada Stores", done));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setCurrency("NGN", done));
        // The profile tab loads the plan and keeps the subscription; then the home tab's receipt shortcut.
        FragmentActivity main = AppReset.openTab(R.id.navigation_profile).requireActivity();
        // Polls the stored subscription status until the profile tab has saved true; the shortcut
        // is tapped only after that.
        AppReset.waitFor(() -> Boolean.TRUE.equals(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> preferences.getSubscriptionStatus(done))));
        // Switches to the home tab and clicks its receipt view. Robolectric only records the
        // resulting intent, so the next line builds the builder activity from that intent.
        AppReset.tap(main, R.id.navigation_home).requireView().findViewById(R.id.receipt).performClick();
        activity = Robolectric.buildActivity(ActivityGenerateReceipt.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // darkTheme is set asynchronously, so the test waits for it before using the screen.
        AppReset.waitFor(() -> activity.darkTheme);

        // The sample dialog opens on "sample" and closes on its own dismiss button.
        activity.findViewById(R.id.sample).performClick();
        Dialog sample = ShadowDialog.getLatestDialog();
        assertTrue(sample.isShowing());
        sample.findViewById(R.id.dismiss).performClick();
        assertFalse(sample.isShowing());

        activity.findViewById(R.id.start).performClick();
        assertTrue(shown() instanceof ReceiptInfoFragment);
        // The form comes filled from the business profile.
        AppReset.waitFor(() -> "Ada Stores".equals(((TextInputLayout) activity.findViewById(R.id.thirdLayout)).getEditText().getText().toString()));
        type(R.id.fourthLayout, "08031234567");
        type(R.id.secondLayout, "ada@example.com");
        type(R.id.fifthLayout, "Bola Ade");
        type(R.id.sixthLayout, "08059876543");
        activity.findViewById(R.id.saveButton).performClick();
        assertTrue(shown() instanceof AddItemFragment);

        // With no items, proceed is refused with a toast and stays on AddItemFragment.
        activity.findViewById(R.id.proceed).performClick();
        assertEquals("No item added.", ShadowToast.getTextOfLatestToast());
        type(R.id.productitem, "Rice");
        // A grouped price such as "1,500" is accepted.
        type(R.id.unitprice, "1,500");
        // With no quantity, the add is refused and the label keeps no count, so "Add item" rather
        // than "Add item(1)".
        activity.findViewById(R.id.add).performClick();
        assertEquals("Quantity cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals("Add item", text(R.id.add));
        type(R.id.quantity, "2");
        activity.findViewById(R.id.add).performClick();
        type(R.id.productitem, "Beans");
        type(R.id.unitprice, "250");
        type(R.id.quantity, "1");
        activity.findViewById(R.id.add).performClick();
        assertEquals("Add item(2)", text(R.id.add));
        activity.findViewById(R.id.proceed).performClick();
        assertTrue(shown() instanceof ViewReceiptFragment);

        // Each receipt view is checked against one form field: thirdLayout's prefilled name,
        // fourthLayout's number, secondLayout's email, fifthLayout prefixed with "for ", and
        // sixthLayout's number.
        assertEquals("Ada Stores", text(R.id.customername));
        assertEquals("08031234567", text(R.id.customerphone));
        assertEquals("ada@example.com", text(R.id.businessname));
        assertEquals("for Bola Ade", text(R.id.businessemail));
        assertEquals("08059876543", text(R.id.businessphone));
        // 2 × 1,500 + 1 × 250 = 3,250, shown with the stored currency and two decimals.
        assertEquals("NGN 3,250.00", text(R.id.amount));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.items)).getAdapter().getItemCount());

        // Sharing starts a chooser that wraps an image/png send intent carrying a stream extra.
        activity.findViewById(R.id.shareReceipt).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }
}
