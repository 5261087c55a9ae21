package com.norrevel.business.receipt

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.dialog.BaseActivity
import app.model.Product
import app.receipt.listeners.BackPressListener
import app.receipt.listeners.ReceiptDialogListener
import app.receipt.listeners.ReceiptInfoNavListener
import com.google.android.material.button.MaterialButton
import com.norrevel.business.R

/**
 * The receipt builder. ReceiptInfoFragment, AddItemFragment and ViewReceiptFragment replace each
 * other in R.id.frame and share the receipt through the statics below. Only a subscriber
 * (BaseActivity's darkTheme flag) gets past the start button; ReceiptInfoNavListener sends anyone
 * else to the features screen.
 */
class ActivityGenerateReceipt : BaseActivity() {

    companion object {
        @JvmField var customerName = ""
        @JvmField var customerAddress = ""
        @JvmField var sellerName = ""
        @JvmField var receiptDate = ""
        @JvmField var receiptTotal = ""
        @JvmStatic val itemBoughtList = ArrayList<Product>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_receipt)
        // A new receipt starts with no items; a recreated screen keeps the ones it had.
        if (savedInstanceState == null) itemBoughtList.clear()

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(BackPressListener(this))
        findViewById<MaterialButton>(R.id.sample).setOnClickListener(ReceiptDialogListener(this))
        findViewById<MaterialButton>(R.id.start).setOnClickListener(ReceiptInfoNavListener(this))
    }
}
