package com.norrevel.business.fragments

import android.view.View
import app.currency.Currency

/**
 * Changes views, so load must run on the main thread. userName may be null.
 */
internal class BalanceLoader(private val dashboard: HomeFragment, private val userName:String?) {

    suspend fun load() {
        dashboard.homeBinding.userName.text = userName
        Currency.currencyCode = dashboard.preferenceManager.getCurrency()
        dashboard.homeBinding.animationView.visibility = if (dashboard.isPremium) View.GONE else View.VISIBLE
    }
}
