/*
 * Shows an invoice built from the launching intent and stored business settings. onCreate reads a
 * discount, an extra note and a JSON array of items, lists the items through ReceiptItemAdapter
 * and shows a total equal to the sum of price times quantity. Business and bank details are read
 * on an IO coroutine and then handed to InvoiceBindTask on the UI thread. A second IO coroutine
 * builds a barcode from the formatted total, and the toolbar, switch, share, save and receipt
 * actions are delegated to listener objects that receive this activity.
 */
package com.norrevel.business.activities

import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ReceiptItemAdapter
import app.currency.Currency
import app.dialog.BaseActivity
import app.listeners.AccountDetailsToggleListener
import app.listeners.GenerateBarcodeCoroutine
import app.listeners.InvoiceBackClickListener
import app.listeners.InvoiceBindTask
import app.listeners.InvoiceShareClickListener
import app.listeners.OpenReceiptClickListener
import app.listeners.SaveInvoiceToGalleryClickListener
import app.model.Product
import app.preferences.AccountHolderFlow
import app.preferences.AccountNumberFlow
import app.preferences.BankNameFlow
import app.preferences.BusinessLogoFlow
import app.preferences.PreferenceManager
import app.preferences.dataStore
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.norrevel.business.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import org.json.JSONArray

class ActivityViewInvoice : BaseActivity() {
    /**
     * businessName, businessPhone and businessEmail are assigned on the IO coroutine below, before
     * InvoiceBindTask is posted.
     */
    @JvmField var businessName = ""
    var storeAddress = ""
    @JvmField var businessPhone = ""
    @JvmField var businessEmail = ""
    @JvmField var date = ""

    /**
     * Runs the dispatcher's back handling first, then replaces the exit animation with a slide to
     * the right.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        overridePendingTransition(
            R.anim.slide_in_from_left,
            R.anim.slide_out_from_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferenceManager = PreferenceManager(this)
        setContentView(R.layout.activity_view_invoice)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.setNavigationOnClickListener(InvoiceBackClickListener(this))


       // Only the "sales" action shows the success icon; any other action, including none, hides
       // the icon.
       if(intent.action == "sales") {
            findViewById<AppCompatImageView>(R.id.action).setImageResource(R.drawable.ic_success)
            findViewById<AppCompatImageView>(R.id.action).visibility = VISIBLE
        }
        else  findViewById<AppCompatImageView>(R.id.action).visibility = GONE


        // Groups thousands and drops fractions with half-even rounding: 2500.5 gives "2,500" and
        // 2501.5 gives "2,502".
        val decimalFormat = DecimalFormat("#,###")
        // A missing extra leaves discount null. A value that is not a whole number makes toLong throw a
        // NumberFormatException.
        val discount =  intent.getStringExtra("discount")?.toLong()
        // A zero discount leaves the discount view with its layout text.
        if(discount != 0L){
            findViewById<MaterialTextView>(R.id.discount).text = Currency.currencyCode +" "+ decimalFormat.format(discount)

        }

        if(intent.getStringExtra("extra").toString().isNotEmpty()){
            findViewById<MaterialTextView>(R.id.extraNote).visibility = VISIBLE
            findViewById<MaterialTextView>(R.id.extraNote).text = intent.getStringExtra("extra").toString()
        }

        // Preference and DataStore reads run off the main thread; each first() takes the current
        // stored value once.
        CoroutineScope(Dispatchers.IO).launch {
            businessName = preferenceManager.getBusinessName()
            val businessAddress =  preferenceManager.getBusinessAddress()
            businessPhone =   preferenceManager.getContact()
            businessEmail =  preferenceManager.getEmail()

            // Read the persisted value as a Flow and collect it
            val logoUrl = BusinessLogoFlow(preferenceManager.appContext.dataStore.data).first()
            val accountNumber = AccountNumberFlow(preferenceManager.appContext.dataStore.data).first()
            val bankAccount = AccountNumberFlow(preferenceManager.appContext.dataStore.data).first()
            val bankHolder = AccountHolderFlow(preferenceManager.appContext.dataStore.data).first()
            val bankName = BankNameFlow(preferenceManager.appContext.dataStore.data).first()

            // Views may only be touched on the main thread, so the collected values are posted
            // there only after every read above has finished.
            runOnUiThread(
                InvoiceBindTask(
                    this@ActivityViewInvoice,
                    businessAddress,
                    logoUrl,
                    bankHolder,
                    bankAccount,
                    bankName,
                    accountNumber

                )
            )

        }

        findViewById<SwitchCompat>(R.id.showAccountDetails).setOnCheckedChangeListener(AccountDetailsToggleListener(this))
        val items = arrayListOf<Product>()
        var total = 0.0

        val itemsJson = intent.getStringExtra("items")
        val itemArray = JSONArray(itemsJson)
        // Items keep their JSON order.
        for (j  in 0 until itemArray.length()){
            val item = itemArray.getJSONObject(j)
            // A missing quantity counts as 0, so that item is listed but adds nothing to the
            // total.
            val quantity = item.optLong("quantity", 0)
            // A missing name or price makes getString or getDouble throw a JSONException.
            val itemName = item.getString("name")
            val itemPrice = item.getDouble("price")

            items.add(
                Product(
                    itemName,
                    itemPrice,
                    quantity, "", 0L,""))
            // For example, price 1250.25 with quantity 2 adds 2500.5, which the format above shows
            // as "2,500".
            total += (itemPrice * quantity)

        }


        val receiptAdapter = ReceiptItemAdapter(
            this@ActivityViewInvoice,
            items

        )
        findViewById<RecyclerView>(R.id.itemStocksRecycler).adapter = receiptAdapter
        findViewById<MaterialTextView>(R.id.total).text = Currency.currencyCode +" "+ decimalFormat.format(total)

        // The barcode encodes the same rounded total that the total view shows.
        val barcodeText = "Payable amount: "+  Currency.currencyCode +" "+ decimalFormat.format(total)

        CoroutineScope(Dispatchers.IO).launch(block = GenerateBarcodeCoroutine(barcodeText, this@ActivityViewInvoice, null) as suspend CoroutineScope.() -> Unit)


        findViewById<AppCompatImageView>(R.id.share).setOnClickListener(InvoiceShareClickListener(this))
        findViewById<AppCompatImageView>(R.id.save).setOnClickListener(SaveInvoiceToGalleryClickListener(this))

        findViewById<MaterialButton>(R.id.generateReceipt).setOnClickListener(OpenReceiptClickListener(this))

    }



}
