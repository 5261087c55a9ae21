/*
 * Sales entry screen: a form for invoice items plus a bottom sheet listing stocks, with a dimming
 * backdrop that follows the sheet. onCreate fetches the shared BusinessViewModel, hooks a
 * connectivity receiver to a no-signal banner, fills the unit picker and hands the activity itself
 * to each click listener. As a Function1 over Product, the activity's invoke copies a product's
 * price into the unit-price field and collapses the stock sheet. The receiver lives from onCreate
 * to onDestroy. The back key closes an expanded sheet before it leaves the screen.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

import app.dialog.BaseActivity;
import app.business.dao.BusinessViewModel;
import app.listeners.AddSaleItemClickListener;
import app.listeners.AddSalesHideKeyboardListener;
import app.listeners.AddSalesSheetCollapseListener;
import app.listeners.AddSalesSheetListener;
import app.listeners.AdvanceOptionToggleListener;
import app.listeners.ClearItemsClickListener;
import app.listeners.SalesHelpDialogListener;
import app.listeners.ViewItemsClickListener;
import app.listeners.SaveInvoiceClickListener;
import app.listeners.StockListObserver;
import app.listeners.ToolbarNavigationListener;
import app.adapters.StockPickerAdapter;
import app.model.Product;
import app.preferences.PreferenceManager;
import app.ui.dialogs.DateUtils;
import app.ui.dialogs.NetworkUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Objects;

import me.abhinay.input.CurrencyEditText;

public final class ActivityAddSales extends BaseActivity implements Function1<Product, Unit> {

    /**
     * Set in onCreate from the allStocksSheet view; onBackPressed and invoke read it, so neither
     * may run before onCreate has stored it.
     */
    public BottomSheetBehavior<?> stocksSheetBehavior;
    /**
     * Registered on the sheet in onCreate; it drives the visibility and opacity of the bg
     * backdrop.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback;

    public BusinessViewModel viewModel;
    public DateUtils dateUtils;

    public ArrayList<Product> invoiceItems;

    /**
     * A null intent or any action other than CONNECTIVITY_ACTION leaves the banner as it is;
     * otherwise the banner shows for connection type 0 and hides for anything else.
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

        setContentView(R.layout.activity_add_sales);

        dateUtils = new DateUtils(this);

        // Get the view model from this activity's store, creating it if needed
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        ViewModelStore store = getViewModelStore();
        // getCanonicalName is null for local and anonymous classes, which cannot form the key; the
        // key string equals the default one ViewModelProvider.get(Class) builds, so this returns
        // the same instance that call would.
        String canonicalName = BusinessViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        viewModel = new ViewModelProvider(store, factory).get(key, BusinessViewModel.class);

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(
                new ToolbarNavigationListener(this)
        );
        ((CurrencyEditText) findViewById(R.id.unitPrice)).setDecimals(false);
        ((CurrencyEditText) findViewById(R.id.discount)).setDecimals(false);

        // A "refund" extra changes only the save button's label; the rest of the setup runs the
        // same either way.
        if (getIntent().hasExtra("refund"))

            ((MaterialButton) findViewById(R.id.saveInvoice))
                    .setText(getResources().getString(R.string.record_not_found));

        // The receiver object registered here is the same one onDestroy unregisters, so the field
        // must not be replaced in between.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        BottomSheetBehavior<LinearLayoutCompat> behavior =
                BottomSheetBehavior.from((LinearLayoutCompat) findViewById(R.id.allStocksSheet));
        stocksSheetBehavior = behavior;
        sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                findViewById(R.id.bg).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_COLLAPSED)

                    findViewById(R.id.bg).setVisibility(View.GONE);

                else findViewById(R.id.bg).setVisibility(View.VISIBLE);
            }
        };
        // addBottomSheetCallback keeps the same callback from being added a second time.
        behavior.addBottomSheetCallback(sheetCallback);

        // Kotlin boolean holder, false until changed, shared with the advance-option toggle
        // listener.
        Ref.BooleanRef clicked = new Ref.BooleanRef();

        ((MaterialTextView) findViewById(R.id.advanceOption)).setOnClickListener(
                new AdvanceOptionToggleListener(clicked, this)
        );

        // Twelve unit choices; ActivityAddStock offers the same list.
        String[] units = {
                "meter(s)", "carton(s)", "pallet(s)", "packet(s)", "litre(s)", "pair(s)",
                "piece(s)", "gallon(s)", "roll(s)", "dozen(s)", "bag(s)", "none"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, units);
        EditText unitText = ((TextInputLayout) findViewById(R.id.unit)).getEditText();
        // The adapter is attached only when the unit field's edit text is an AutoCompleteTextView;
        // any other edit text gets no suggestion list.
        AutoCompleteTextView autoCompleteTextView = null;
        if (unitText instanceof AutoCompleteTextView)
            autoCompleteTextView = (AutoCompleteTextView) unitText;
        if (autoCompleteTextView != null)
            autoCompleteTextView.setAdapter(adapter);

        // requireNonNull throws NullPointerException if the unit layout has no edit text, so the
        // layout must supply one.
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

                        // Every edit of the unit field, typed or picked, closes the soft keyboard
                        // when it is showing; with no focused view the window token passed is
                        // null.
                        String unit = String.valueOf(editable);
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                        assert imm != null;
                        if (imm.isAcceptingText())
                            imm.hideSoftInputFromWindow(getCurrentFocus() == null ? null :
                                            getCurrentFocus().getWindowToken(),
                                    0);
                    }
                });

        // The activity is passed twice; besides being a Context it is a Function1<Product, Unit>,
        // and its invoke below is what fills the unit price.
        StockPickerAdapter stockListAdapter = new StockPickerAdapter(this, this);

        // The observer is tied to this activity's lifecycle, so stock list updates reach the
        // adapter only while the screen is active.
        viewModel.stocks
                .observe(this,
                        new StockListObserver(stockListAdapter)
                );

        ((RecyclerView) findViewById(R.id.allStocksRecycler)).setAdapter(stockListAdapter);

        ((MaterialButton) findViewById(R.id.newInvoice)).setOnClickListener(
                new ClearItemsClickListener(this)
        );

        ((MaterialButton) findViewById(R.id.saveInvoice)).setOnClickListener(
                new SaveInvoiceClickListener(this)
        );

        // Created inside onCreate, before any click can be handled, so listeners reaching it
        // through the activity find a list, empty at first.
        invoiceItems = new ArrayList<>();

        ((MaterialButton) findViewById(R.id.addItem)).setOnClickListener(
                new AddSaleItemClickListener(this)
        );

        ((AppCompatImageView) findViewById(R.id.dismiss)).setOnClickListener(
                new AddSalesSheetCollapseListener(this)
        );

        findViewById(R.id.bg).setOnClickListener(
                new AddSalesSheetListener(this)
        );

        ((AppCompatImageView) findViewById(R.id.help)).setOnClickListener(
                new SalesHelpDialogListener(this)
        );

        ((MaterialButton) findViewById(R.id.viewItem)).setOnClickListener(
                new ViewItemsClickListener(this)
        );

        ((MaterialButton) findViewById(R.id.addNewItem)).setOnClickListener(
                new AddSalesHideKeyboardListener(this)
        );
    }

    /**
     * Blanks the six entry fields; the unit field is cleared only if its layout holds an edit
     * text, whereas onCreate requires one. invoiceItems and the sheet are left untouched.
     */
    public final void clearForm() {

        ((CurrencyEditText) findViewById(R.id.unitPrice)).setText("");
        ((AppCompatEditText) findViewById(R.id.quantity)).setText("");
        ((AppCompatEditText) findViewById(R.id.productName)).setText("");
        ((CurrencyEditText) findViewById(R.id.discount)).setText("");
        ((AppCompatEditText) findViewById(R.id.extraNote)).setText("");
        EditText unitText = ((TextInputLayout) findViewById(R.id.unit)).getEditText();
        if (unitText != null)
            unitText.setText("");
    }

    // The no-signal receiver that onCreate registers stops with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onBackPressed() {

        // While the stock sheet is expanded, back only collapses it; any other state falls through
        // to the dispatcher and the slide transition.
        if (stocksSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            stocksSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        else {
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
        }
    }

    /**
     * Takes the chosen product, writes its price into the unit-price field and collapses the stock
     * sheet; returning Unit.INSTANCE meets the Function1 contract.
     */
    @Override
    public Unit invoke(Product stock) {

        EditText unitPrice = findViewById(R.id.unitPrice);
        String price = String.valueOf(stock.price);
        // Drop one trailing "0" from the price text
        String suffix = "0";
        // At most one character is removed, and only when the price text ends in 0.
        if (price.endsWith(suffix)) {
            price = price.substring(0, price.length() - suffix.length());
        }
        unitPrice.setText(price);
        stocksSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        return Unit.INSTANCE;

    }

}
