/*
 * Shows a receipt screen that pre-fills the paid amount from the launching intent, loads the
 * currency code in the background, and ties a dimming background view to a preview bottom sheet.
 * Back collapses an expanded sheet before the screen can close, and the background and both
 * buttons get listeners holding this activity.
 */
package com.norrevel.business.activities

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.norrevel.business.R

import app.listeners.InvoicePreviewClickListener
import app.listeners.InvoiceReceiptPreviewCollapseListener
import app.listeners.ReceiptShareClickListener
import app.preferences.PreferenceManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.abhinay.input.CurrencyEditText

import java.text.DecimalFormat

class ActivityInvoiceReceipt : AppCompatActivity() {

    private lateinit var preferenceManager: PreferenceManager
    /**
     * Public so listeners holding this activity can read it; empty until the coroutine in onCreate
     * stores the preference value.
     */
    @JvmField var currencyCode = ""
    private lateinit var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    lateinit var previewBottomSheetBehavior: BottomSheetBehavior<*>

    companion object{
        const val DEFAULT_CODE = 0
    }

    override fun onBackPressed() {
        // The first back press only collapses an expanded preview; a later press finishes the
        // screen with a slide-out animation.
        if (previewBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
            previewBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        else{
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferenceManager = PreferenceManager(this)

        setContentView(R.layout.activity_invoice_receipt)

        previewBottomSheetBehavior = BottomSheetBehavior.from(findViewById<LinearLayoutCompat>(R.id.previewBottomSheet))

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // A missing "amount" extra falls back to 0; the pattern keeps two decimals and groups
        // thousands, so 1234567 shows as 1,234,567.00 and 0 shows as .00 because no integer digit
        // is forced.
        findViewById<CurrencyEditText>(R.id.amountPaid).setText(DecimalFormat("#,###.00").format(intent.getLongExtra("amount",DEFAULT_CODE.toLong())))

        // Read off the main thread, so currencyCode stays "" until this coroutine finishes.
        CoroutineScope(Dispatchers.IO).launch{
            currencyCode = preferenceManager.getCurrency()
        }

        bottomSheetCallback = object: BottomSheetBehavior.BottomSheetCallback(){
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                findViewById<View>(R.id.bg).visibility = (View.VISIBLE)
                // Between collapsed and expanded the offset runs from 0 to 1, so the background
                // fades in with the sheet; for example, half open gives alpha 0.5.
                findViewById<View>(R.id.bg).alpha = slideOffset
            }
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the collapsed state hides the background; every other state, dragging
                // included, keeps it shown.
                findViewById<View>(R.id.bg).visibility = if(newState == BottomSheetBehavior.STATE_COLLAPSED) View.GONE else View.VISIBLE
            }
        }

        previewBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        findViewById<View>(R.id.bg).setOnClickListener(InvoiceReceiptPreviewCollapseListener(this))
        findViewById<MaterialButton>(R.id.previewReceipt).setOnClickListener(InvoicePreviewClickListener(this))
        findViewById<MaterialButton>(R.id.shareReceipt).setOnClickListener(ReceiptShareClickListener(this))
    }

}
