package com.norrevel.business.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.task.UpdateTaskService;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import app.currency.Currency;
import app.business.dao.BusinessViewModel;
import app.dialog.BaseActivity;
import app.listeners.CloseClickListener;
import app.listeners.DelayedStartRunnable;
import app.listeners.MainSheetEditClickListener;
import app.listeners.MainSheetDeleteClickListener;
import app.listeners.MainSheetCallClickListener;
import app.listeners.MainSheetToggleListener;
import app.listeners.ReviewFlowListener;
import app.listeners.UpdateCheckListener;
import app.model.Product;
import app.store.core.preferences.SessionHelper;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * The main screen hosting the home, sales, debts and settings views behind a bottom navigation bar, and a bottom
 * sheet with actions on a selected product.
 */
public final class MainActivity extends BaseActivity {

    /**
     * The application's navigation controller is responsible for redirecting the user to various screens in the
     * application based on the button they choose.
     */
    public NavController navController;

    /**
     * This interface is responsible for handling the user's interaction with the bottom sheet. The sheet is used to
     * provide users with various options to act on a specific product.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback;

    /**
     * This bottom sheet presents the user with various options to act on a specific product displayed on the screen.
     */
    public BottomSheetBehavior<View> behavior;

    /**
     * The view model of this screen.
     */
    public BusinessViewModel viewModel;

    /**
     * The target product that the user wishes to manipulate in some way.
     */
    public Product selectedStock;

    /**
     * The Broadcast receiver responsible for receiving broadcasted actions from the application at any time the user
     * updates a stock or a debt.
     */
    public StockUpdateReceiver stockReceiver = new StockUpdateReceiver();

    /**
     * A simple class used to handle broadcasts emitted from the application due to user actions that affect the user
     * interface.
     */
    public final class StockUpdateReceiver extends BroadcastReceiver {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onReceive(final Context context, final Intent intent) {

            /*
             * We handle selection based updates. This is due to user actions that seek to update the state of a
             * displayed product in the sheet.
             */
            if ("STOCK".equals(intent != null ? intent.getAction() : null)) {
                // Every STOCK broadcast replaces the selection, rewrites the sheet and expands it.
                // A null intent or any other action changes nothing here. Prices go through
                // priceFormat, so 1234567 shows as "1,234,567" and any fraction is rounded away.
                // Quantity shows as "In stock - 12 (kg)".
                selectedStock = intent.getParcelableExtra("stock");

                /*
                 * Here we update the sheet views with up to date intent information as received by the current
                 * broadcast.
                 */
                ((MaterialTextView) findViewById(R.id.name)).setText("Product - " + selectedStock.name);
                ((MaterialTextView) findViewById(R.id.price)).setText(new StringBuilder(
                        "Unit price - ").append(Currency.currencyCode).append(' ').append(
                        priceFormat.format(selectedStock.price)).toString());

                ((MaterialTextView) findViewById(R.id.quantity)).setText(new StringBuilder
                        (
                        "In stock - ").append(selectedStock.quantity).append(" (").append(
                        selectedStock.unit).append(')').toString());

                /*Here we reveal the sheet and bring it into action.*/
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            /*
             * A debt broadcast opens the debts screen.
             */
            else if ("DEBT".equals(intent != null ? intent.getAction() : null))
                navController.navigate(R.id.navigation_debts, null, null);
        }
    }

    /**
     * Formats prices with thousands separators and no decimals.
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#,###");

    /**
     * Removes the STOCK and DEBT receiver that onCreate registers, so a finished screen gets no broadcasts.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stockReceiver);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SessionHelper(this);
        setContentView(R.layout.activity_main);

        /*
         * Look up the view model in the activity's store under its default key, creating and storing it when it is
         * missing.
         */
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        String canonicalName = BusinessViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, and the key cannot be built
        // without it.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<BusinessViewModel> modelClass = BusinessViewModel.class;
        // For example, the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.business.dao.BusinessViewModel".
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // A model already stored under this key is reused only if it is a BusinessViewModel;
        // anything else is replaced by a new one.
        viewModel = new ViewModelProvider(this, factory).get(key, modelClass);

        /*
         * Initialize the bottom sheet's behavior so as to be able to display the bottom sheet. The sheet is
         * used to provide additional information about the selected product.
         */
        behavior = BottomSheetBehavior.from(findViewById(R.id.updateStockSheet));

        // One filter with both actions lets a single receiver serve STOCK and DEBT broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("STOCK");
        intentFilter.addAction("DEBT");
        LocalBroadcastManager.getInstance(this).registerReceiver(stockReceiver, intentFilter);

        /*
         * Start the background update service.
         */
        startService(new Intent(this, UpdateTaskService.class));

        /*
         * Get the navController of the navigation host view.
         */
        View navHost;
        // requireViewById exists only from API 28; below that, the null check gives the same
        // failure by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navHost = requireViewById(R.id.nav_host_fragment);
        } else {
            navHost = findViewById(R.id.nav_host_fragment);
            if (navHost == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Without a controller on the host view this screen cannot navigate, so it fails here
        // rather than later.
        NavController hostController = Navigation.findNavController(navHost);
        navController = hostController;

        /*
         * We connect the bottomMenu to the navigation controller: item selections navigate, and destination changes
         * update the selected item.
         */
        BottomNavigationView bottomMenu = findViewById(R.id.bottomMenu);
        // A WeakReference does not keep the menu reachable from the controller's listener list.
        // If the back stack already has an entry, the listener is run once for the last entry.
        // This way the menu matches a destination reached before the listener was added.
        NavigationUI.setupWithNavController(bottomMenu, navController);

        /*
         * Initialize an update checker and request the app update info.
         */
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        appUpdateInfoTask.addOnSuccessListener(mainExecutor, new UpdateCheckListener(this));

        /*
         * Here we request the in-app review flow.
         */
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        Context reviewContext = applicationContext == null ? this : applicationContext;
        ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        ReviewFlowListener reviewFlowListener = new ReviewFlowListener(reviewManager, this);
        request.addOnCompleteListener(mainExecutor, reviewFlowListener);

        /* Finally we check if the user has entered through an external action.
         */
        if ((getIntent().getAction() != null? getIntent().getAction() : "").equals("SALES"))
            navController.navigate(R.id.navigation_sales, null, null);

        /*
         * Run a delayed task two seconds after start.
         */
        final Handler handler = new Handler();
        // Handler() uses the calling thread's looper, here the UI thread, so the runnable runs
        // there after 2000 ms.
        handler.postDelayed(new DelayedStartRunnable(this), 2000);

        sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
                // Each slide shows the dim background and sets its alpha to the offset, for
                // example 0.5 halfway up.
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                findViewById(R.id.bg).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
                // Only the collapsed state hides the background; every other state, including
                // dragging and settling, keeps it visible.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    findViewById(R.id.bg).setVisibility(View.GONE);

                else
                    findViewById(R.id.bg).setVisibility(View.VISIBLE);
            }
        };

        // The contains check keeps the callback from being registered twice.
        behavior.addBottomSheetCallback(sheetCallback);

        /*
         * Listener for taps on the background outside the sheet's content.
         */
        findViewById(R.id.bg).setOnClickListener(new MainSheetToggleListener(this));

        /*
         * Listener for the sheet's update button.
         */
        ((LinearLayoutCompat) findViewById(R.id.update)).setOnClickListener(
                new MainSheetEditClickListener(this));

        /*
         * Listener for the sheet's call button.
         */
        ((LinearLayoutCompat) findViewById(R.id.call)).setOnClickListener(new MainSheetCallClickListener(this));

        /*
         * Listener for the sheet's close button.
         */
        ((AppCompatImageView) findViewById(R.id.close)).setOnClickListener(new CloseClickListener(this));

        /*
         * Listener for the sheet's delete button.
         */
        ((LinearLayoutCompat) findViewById(R.id.delete)).setOnClickListener(
                new MainSheetDeleteClickListener(this));
    }
}
