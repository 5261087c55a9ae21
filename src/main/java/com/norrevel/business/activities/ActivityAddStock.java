/*
 * Form that creates a stock entry or, when started with an "update" extra, edits one whose name,
 * price, unit and quantity arrive as intent extras. onCreate fetches the shared BusinessViewModel,
 * registers a connectivity receiver for the no-signal banner, fills the unit picker and gives the
 * save button a listener holding the activity. addStock builds an AddStockRequest for the entered
 * values, attaches response and error listeners that carry the same product values, and queues it
 * on RequestManager. selectedUnit holds the current unit text between these steps.
 */
package com.norrevel.business.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.api.APIRequestKt;

import com.android.volley.DefaultRetryPolicy;
import app.listeners.StockBackupResponseListener;
import app.listeners.AddStockErrorListener;
import app.listeners.AddStockBackClickListener;
import app.listeners.SaveStockClickListener;
import app.dialog.BaseActivity;
import app.network.RequestManager;
import app.business.dao.BusinessViewModel;
import app.preferences.PreferenceManager;
import app.ui.dialogs.DateUtils;
import app.ui.dialogs.NetworkUtils;

import java.util.Objects;

import me.abhinay.input.CurrencyEditText;

public final class ActivityAddStock extends BaseActivity {

    /**
     * Starts as "none", the last unit choice, and is overwritten by every edit of the unit field
     * and by the "unit" extra in update mode.
     */
    public String selectedUnit = "none";
    public BusinessViewModel viewModel;
    public DateUtils dateUtils;

    /**
     * Same banner rule as the sales screen: connection type 0 shows noSignal, anything else hides
     * it, and other actions are ignored.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent == null ? null : intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)){
                // 0 means there is no connection
                if (NetworkUtils.getConnectionType(context) == 0)
                    ((MaterialTextView) findViewById(R.id.noSignal)).setVisibility(View.VISIBLE);
                else
                    ((MaterialTextView) findViewById(R.id.noSignal)).setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        PreferenceManager preferenceManager = new PreferenceManager(this);

        setContentView(R.layout.activity_add_stock);

        // Get the view model from this activity's store, creating it if needed
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        ViewModelStore store = getViewModelStore();
        String canonicalName = BusinessViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // This key equals the default one ViewModelProvider.get(Class) builds, so both forms
        // return the same BusinessViewModel from this activity's store.
        viewModel = new ViewModelProvider(store, factory).get(key, BusinessViewModel.class);

        dateUtils = new DateUtils(this);

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(
                new AddStockBackClickListener(this)
        );
        ((CurrencyEditText) findViewById(R.id.unitPrice)).setDecimals(false);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        String[] units = {
                "meter(s)", "carton(s)", "pallet(s)", "packet(s)", "litre(s)", "pair(s)",
                "piece(s)", "gallon(s)", "roll(s)", "dozen(s)", "bag(s)", "none"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, units);
        EditText unitText = ((TextInputLayout) findViewById(R.id.unit)).getEditText();
        AutoCompleteTextView autoCompleteTextView = null;
        if (unitText instanceof AutoCompleteTextView)
            autoCompleteTextView = (AutoCompleteTextView) unitText;
        if (autoCompleteTextView != null)
            autoCompleteTextView.setAdapter(adapter);

        Objects.requireNonNull(((TextInputLayout) findViewById(R.id.unit)).getEditText())
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // String.valueOf keeps the field's exact text, so a unit typed outside the
                        // list is stored as typed.
                        selectedUnit = String.valueOf(editable);
                    }
                });

        ((CurrencyEditText) findViewById(R.id.unitPrice)).setDecimals(false);

        // Edit mode prefills the form and relabels the button. The price keeps only the text
        // before the first dot, e.g. 2500.75 becomes "2500"; the third argument is returned when
        // there is no dot. A missing quantity extra shows 0.
        if (this.getIntent().hasExtra("update")) {
            ((AppCompatEditText) findViewById(R.id.productName))
                    .setText(this.getIntent().getStringExtra("stockName"));
            ((CurrencyEditText) findViewById(R.id.unitPrice))
                    .setText(kotlin.text.StringsKt.substringBefore(
                            String.valueOf(this.getIntent().getDoubleExtra("stockPrice", 0.0)), ".", String.valueOf(this.getIntent().getDoubleExtra("stockPrice", 0.0))));

            selectedUnit = String.valueOf(this.getIntent().getStringExtra("unit"));

                // Setting the unit field's text fires the watcher, which writes the same value
                // back into selectedUnit.
                Objects.requireNonNull(((TextInputLayout) findViewById(R.id.unit)).getEditText())
                    .setText(selectedUnit);

            ((MaterialButton) findViewById(R.id.addStock))
                    .setText(getResources().getString(R.string.update));

            ((AppCompatEditText) findViewById(R.id.quantity))
                    .setText(String.valueOf(this.getIntent().getLongExtra("stockQuantity", 0)));
        }

        ((MaterialButton) findViewById(R.id.addStock))
                    .setOnClickListener(new SaveStockClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than through the back dispatcher, then plays the slide
        // transition.
        finish();
        overridePendingTransition(R.anim.slide_in_from_left,
                R.anim.slide_out_from_right);
    }

    /**
     * Sends one create-or-update request; stockSlug reaches the body only when this activity's
     * intent carries "update", a check AddStockRequest makes itself.
     */
    public final void addStock(String productName, String productPrice, String quantity, String unit, String stockSlug) {

        // The user's slug is appended as the last path segment of the request URL.
        String requestUrl = APIRequestKt.getBaseUrl() + "create-update-stock-list/" + userId;

        // Both listeners get the product name, price and quantity, but not the unit or slug.
        StockBackupResponseListener responseListener = new StockBackupResponseListener(
                this, productName, productPrice, quantity
        );

        AddStockErrorListener errorListener = new AddStockErrorListener(
                this, productName, productPrice, quantity
        );

        // Under Volley's DefaultRetryPolicy the single retry's timeout grows by the multiplier:
        // 60000 + 60000 × 1 = 120000 ms.
        AddStockRequest request = new AddStockRequest(
                productName, productPrice, quantity,
                unit, this, stockSlug, requestUrl, responseListener, errorListener
        );

        // 60 s timeout, one retry, backoff multiplier 1
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        RequestManager manager = RequestManager.getInstance(this);

        // If getInstance gives null, the request is never queued and neither listener runs.
        if (manager != null)
            manager.addToRequestQueue(request, "addStocksRequest");

    }

}
