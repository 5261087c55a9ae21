package com.norrevel.business.receipt;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.PreferenceManager;
import app.receipt.additem.AddItemFragment;
import app.receipt.additem.ReceiptInfoFragment;
import app.receipt.additem.ViewReceiptFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityFeatures;

import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The receipt builder from the home receipt button: its sample, and the subscription gate on start. */
@RunWith(RobolectricTestRunner.class)
public class ActivityGenerateReceiptTest {

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }
    private ActivityGenerateReceipt activity;

    private void open(boolean subscribed) throws Exception {
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setSubscriptionStatus(subscribed, done));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setBusinessName("Ada Stores", done));
        activity = Robolectric.buildActivity(ActivityGenerateReceipt.class).setup().get();
        // BaseActivity reads the flag in the background.
        Thread.sleep(200);
        await(() -> activity.darkTheme == subscribed);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private Fragment shown() {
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
    public void subscriberFillsTheReceiptAddsItemsAndSharesIt() throws Exception {
        open(true);
        activity.findViewById(R.id.sample).performClick();
        Dialog sample = ShadowDialog.getLatestDialog();
        assertTrue(sample.isShowing());
        sample.findViewById(R.id.dismiss).performClick();
        assertFalse(sample.isShowing());

        activity.findViewById(R.id.start).performClick();
        assertTrue(shown() instanceof ReceiptInfoFragment);
        // The form comes filled from the business profile.
        await(() -> "Ada Stores".equals(((TextInputLayout) activity.findViewById(R.id.thirdLayout)).getEditText().getText().toString()));
        type(R.id.fourthLayout, "08031234567");
        type(R.id.secondLayout, "ada@example.com");
        type(R.id.fifthLayout, "Bola Ade");
        type(R.id.sixthLayout, "08059876543");
        activity.findViewById(R.id.saveButton).performClick();
        assertTrue(shown() instanceof AddItemFragment);

        activity.findViewById(R.id.proceed).performClick();
        assertEquals("No item added.", ShadowToast.getTextOfLatestToast());
        type(R.id.productitem, "Rice");
        type(R.id.unitprice, "1,500");
        type(R.id.quantity, "2");
        activity.findViewById(R.id.add).performClick();
        type(R.id.productitem, "Beans");
        type(R.id.unitprice, "250");
        type(R.id.quantity, "1");
        activity.findViewById(R.id.add).performClick();
        assertEquals("Add item(2)", text(R.id.add));
        activity.findViewById(R.id.proceed).performClick();
        assertTrue(shown() instanceof ViewReceiptFragment);

        assertEquals("Ada Stores", text(R.id.customername));
        assertEquals("08031234567", text(R.id.customerphone));
        assertEquals("ada@example.com", text(R.id.businessname));
        assertEquals("for Bola Ade", text(R.id.businessemail));
        assertEquals("08059876543", text(R.id.businessphone));
        assertEquals("NGN 3,250.00", text(R.id.amount));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.items)).getAdapter().getItemCount());

        activity.findViewById(R.id.shareReceipt).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anyoneElseIsSentToTheFeaturesScreen() throws Exception {
        open(false);

        activity.findViewById(R.id.start).performClick();

        assertEquals(ActivityFeatures.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shown());
    }
}
