/*
 * Robolectric tests for the invoice screen opened from a sale. setUp writes the business profile
 * and bank account details into the preference store, waiting on each write. It then launches the
 * activity with the sale extras and waits until the header text and the barcode image are drawn.
 * Each test clicks one control and checks the views, the next started intent, the gallery provider
 * or the latest toast. The receipt tests follow the generate-receipt intent into a second activity
 * built from that same intent.
 */
package com.norrevel.business.activities;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Product;
import app.preferences.PreferenceManager;
import app.preferences.SetAccountDetailsAction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.norrevel.business.R;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A saved invoice opened from the sales list: its view, share, save to gallery and payment receipt. */
@RunWith(RobolectricTestRunner.class)
public class ActivityViewInvoiceTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including failed ones, so each test starts from the state setUp
        // builds rather than from what an earlier test left behind.
        AppReset.reset();
    }
    /**
     * Built afresh in setUp for every test; the helpers below read all their views from it.
     */
    private ActivityViewInvoice activity;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager preferences = new PreferenceManager(context);
        // Each preference setter takes a continuation, so runBlocking with the empty context
        // blocks until the write completes; the activity is built only after every value is
        // stored.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setBusinessName("Ada Stores", done));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setContact("08031234567", done));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setBusinessAddress("12 Market Road", done));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setEmail("ada@example.com", done));
        // The account details are written through a DataStore edit, using SetAccountDetailsAction
        // as the transform, rather than through a PreferenceManager setter; they fill the
        // account-details section that the first test reveals.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> PreferencesKt.edit(
                app.preferences.DataStoreKt.getDataStore(context),
                new SetAccountDetailsAction("0123456789", "Ada Obi", "First Bank", null), done));

        // The extras SalesFragment puts on a tapped sale.
        String items = new Gson().toJson(Arrays.asList(
                new Product("Rice", 1500.0, 2, "bag", 0, ""), new Product("Beans", 250.0, 1, "cup", 0, "")));
        // The items add up to 2 × 1500 + 1 × 250 = 3250, which matches the amount extra. The
        // discount is passed as a string, while the amount is a long.
        Intent intent = new Intent(context, ActivityViewInvoice.class).setAction("sales")
                .putExtra("items", items).putExtra("customername", "Bola Ade").putExtra("customerphone", "08059876543")
                .putExtra("date", "2024-05-02").putExtra("amount", 3250L).putExtra("action", "sales")
                .putExtra("extra", "Paid by transfer").putExtra("invoiceid", "00001714").putExtra("discount", "500");
        // setup() takes the activity through create, start and resume. The business name and the
        // barcode only appear afterwards, so the wait below polls until both are present, and no
        // assertion runs against a half-filled screen.
        activity = Robolectric.buildActivity(ActivityViewInvoice.class, intent).setup().get();
        AppReset.waitFor(() -> text(R.id.businessName).length() > 0
                && ((ImageView) activity.findViewById(R.id.barcode)).getDrawable() != null);
    }

    /**
     * Looks up a TextView by id on the current activity and returns its text; a wrong id or a view
     * of another type throws and fails the test.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheInvoiceWithItsBarcodeAndTheBankDetailsOnTheSwitch() throws Exception {
        // Contact and address are shown with a label prefix, while the customer name and the
        // invoice id are shown exactly as they were passed.
        assertEquals("Contact: 08031234567", text(R.id.businessContact));
        assertEquals("Address: 12 Market Road", text(R.id.businessAddress));
        assertEquals("Bola Ade", text(R.id.customerName));
        assertEquals("00001714", text(R.id.invoiceid));
        // The items JSON held two Product entries, so the adapter has two rows.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.itemStocksRecycler)).getAdapter().getItemCount());
        // The long 3250 is shown with a grouping comma and a currency prefix; the string discount
        // "500" is formatted the same way.
        assertEquals("NGN 3,250", text(R.id.total));
        assertEquals("NGN 500", text(R.id.discount));
        assertEquals("Paid by transfer", text(R.id.extraNote));
        // The barcode pixels are fed back through ZXing and decoded, so the test checks what the
        // code encodes, not just that an image exists. If no code is found, decode throws and the
        // test fails.
        BitmapDrawable barcode = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.barcode)).getDrawable();
        Bitmap bitmap = barcode.getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("Payable amount: NGN 3,250", new MultiFormatReader().decode(scanned).getText());

        View details = activity.findViewById(R.id.accountDetails);
        // The bank details stay hidden until the switch is clicked, and the click reveals the
        // three values written in setUp.
        assertEquals(View.GONE, details.getVisibility());
        activity.findViewById(R.id.showAccountDetails).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("Ada Obi", text(R.id.accountName));
        assertEquals("0123456789", text(R.id.accountNumber));
        assertEquals("First Bank", text(R.id.bankName));
    }

    @Test
    public void shareSendsTheInvoiceImageThroughTheChooser() {
        activity.findViewById(R.id.share).performClick();

        // getNextStartedActivity returns the chooser and consumes it. The wrapped send intent
        // carries a PNG stream whose URI lies under the MediaStore external images URI, so the
        // image is inserted into the media store before it is shared.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }

    @Test
    public void saveWritesTheInvoiceImageToTheGallery() {
        // Registering GalleryProvider under the MediaStore authority routes the activity's media
        // insert into it; its files list records each file written.
        GalleryProvider gallery = Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);

        activity.findViewById(R.id.save).performClick();

        assertEquals(1, gallery.files.size());
        File saved = gallery.files.get(0);
        // One file is written, named "Invoice" plus digits with a .jpg extension, and it is not
        // empty.
        assertTrue(saved.getName().matches("Invoice\\d+\\.jpg"));
        assertTrue(saved.length() > 0);
        assertEquals("Invoice saved to gallery", ShadowToast.getTextOfLatestToast());
    }

    /** Generate receipt, and the receipt screen it opens. */
    private ActivityInvoiceReceipt openReceipt() {
        // Clicks generate receipt, checks that the started intent targets ActivityInvoiceReceipt,
        // and builds that activity from the same intent so it receives the invoice extras.
        activity.findViewById(R.id.generateReceipt).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityInvoiceReceipt.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityInvoiceReceipt.class, next).setup().get();
    }

    @Test
    public void generateReceiptPreviewsThePaymentReceiptInItsSheet() throws Exception {
        // Only this test sets the currency, and it does so after the invoice activity already
        // exists.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                new PreferenceManager(activity).setCurrency("NGN", done));
        ActivityInvoiceReceipt receipt = openReceipt();
        // The paid amount is shown at once with two decimals and no currency.
        assertEquals("3,250.00", ((TextView) receipt.findViewById(R.id.amountPaid)).getText().toString());
        TextView amount = receipt.findViewById(R.id.amount);

        // The currency is read in the background; the preview shows it once it is there.
        AppReset.waitFor(() -> { receipt.findViewById(R.id.previewReceipt).performClick();
            return amount.getText().toString().startsWith("NGN"); });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The receipt joins the currency and the amount with no space, which differs from the "NGN
        // 3,250" form on the invoice.
        assertEquals("NGN3,250.00", amount.getText().toString());
        assertEquals("Ada Stores", ((TextView) receipt.findViewById(R.id.businessname)).getText().toString());
        assertEquals("Tel: 08031234567", ((TextView) receipt.findViewById(R.id.businessphone)).getText().toString());
        assertEquals("for Bola Ade", ((TextView) receipt.findViewById(R.id.customername)).getText().toString());
        assertEquals("Invoice ID - 00001714", ((TextView) receipt.findViewById(R.id.invoiceid)).getText().toString());
        assertEquals("2024-05-02", ((TextView) receipt.findViewById(R.id.date)).getText().toString());
        // Preview leaves the bottom sheet expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, receipt.previewBottomSheetBehavior.getState());
    }

    @Test
    public void receiptShareCollapsesTheSheetAndSendsTheReceiptImage() {
        ActivityInvoiceReceipt receipt = openReceipt();
        // The sheet is opened through preview first, so the collapse asserted below can only come
        // from the share click.
        receipt.findViewById(R.id.previewReceipt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        receipt.findViewById(R.id.shareReceipt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Share collapses the sheet and then starts a chooser holding a PNG stream.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, receipt.previewBottomSheetBehavior.getState());
        Intent chooser = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
