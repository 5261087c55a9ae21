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

import c.s.a0;
import c.s.c0;
import c.s.d0;
import c.s.x;
import c.s.y;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.task.UpdateTaskService;

import d.f.b.d.a.e.f_2;
import d.f.b.d.a.g.h_2;
import d.f.b.d.a.i.n_2;
import d.f.b.d.a.i.r;

import app.store.core.currency.AppCurrency;
import app.business.dao.BusinessViewModel;
import app.dialog.BaseActivity;
import app.listeners.CloseClickListener;
import app.listeners.DelayedStartRunnable;
import app.listeners.MainSheetClickListener;
import app.listeners.MainSheetConfirmListener;
import app.listeners.MainSheetDelayedListener;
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
    public BottomSheetBehavior.d_2 sheetCallback;

    /**
     * This bottom sheet presents the user with various options to act on a specific product displayed on the screen.
     */
    public BottomSheetBehavior<?> updateSheetBehavior;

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
                        "Unit price - ").append(AppCurrency.currencyCode).append(' ').append(
                        priceFormat.format(selectedStock.price)).toString());

                ((MaterialTextView) findViewById(R.id.quantity)).setText(new StringBuilder
                        (
                        "In stock - ").append(selectedStock.quantity).append(" (").append(
                        selectedStock.unit).append(')').toString());

                /*Here we reveal the sheet and bring it into action.*/
                updateSheetBehavior.K(BottomSheetBehavior.STATE_EXPANDED);
            }

            /*
             * A debt broadcast opens the debts screen.
             */
            else if ("DEBT".equals(intent != null ? intent.getAction() : null))
                navController.d(R.id.navigation_debts, null, null);
        }
    }

    /**
     * Formats prices with thousands separators and no decimals.
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#,###");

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
        y factory = y.b(getApplication());
        // The store comes from t(); the lookup below either reuses the model it holds or replaces
        // it.
        d0 store = t();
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
        x model = store.a.get(key);
        if (modelClass.isInstance(model)) {
            if ((Object) factory instanceof c0) {
                Objects.requireNonNull((c0) (Object) factory);
            }
        } else {
            model = (Object) factory instanceof a0
                    ? ((a0) (Object) factory).b(key, BusinessViewModel.class)
                    : factory.a(BusinessViewModel.class);
            // put returns whatever was stored under the key before, and that displaced entry has
            // a() called on it.
            x previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (BusinessViewModel) model;

        /*
         * Initialize the bottom sheet's behavior so as to be able to display the bottom sheet. The sheet is
         * used to provide additional information about the selected product.
         */
        updateSheetBehavior = BottomSheetBehavior.G(findViewById(R.id.updateStockSheet));

        // One filter with both actions lets a single receiver serve STOCK and DEBT broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("STOCK");
        intentFilter.addAction("DEBT");
        c.u.a.a.a(this).b(stockReceiver, intentFilter);

        /*
         * Start the background update service.
         */
        startService(new Intent(this, UpdateTaskService.class));

        /*
         * Get the navController of the navigation host view.
         */
        int compatValue = c.i.b.a.c;
        View navHost;
        // requireViewById exists only from API 28; below that, the null check gives the same
        // failure by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            navHost = requireViewById(R.id.nav_host_fragment);
        } else {
            navHost = findViewById(R.id.nav_host_fragment);
            if (navHost == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController hostController = c.i.b.e_2.z(navHost);
        // Without a controller on the host view this screen cannot navigate, so it fails here
        // rather than later.
        if (hostController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296777");
        }
        navController = hostController;
        hostController.h();

        /*
         * We connect the bottomMenu to the navigation controller: item selections navigate, and destination changes
         * update the selected item.
         */
        BottomNavigationView bottomMenu = (BottomNavigationView) findViewById(R.id.bottomMenu);
        bottomMenu.setOnNavigationItemSelectedListener(new c.v.v.a(navController));
        // A WeakReference does not keep the menu reachable from the controller's listener list.
        WeakReference<BottomNavigationView> bottomMenuReference = new WeakReference<>(bottomMenu);
        c.v.v.b_2 destinationListener = new c.v.v.b_2(bottomMenuReference, navController);
        // If the back stack already has an entry, the listener is run once for the last entry.
        // This way the menu matches a destination reached before the listener was added.
        if (!navController.h.isEmpty()) {
            c.v.e_2 lastEntry = navController.h.peekLast();
            destinationListener.a(navController, lastEntry.g, lastEntry.h);
        }
        navController.l.add(destinationListener);

        /*
         * Initialize an update checker and request the app update info.
         */
        d.f.b.d.a.a.b_2 appUpdateManager = d.f.b.c.a.x(this);
        r appUpdateInfoTask = appUpdateManager.b();
        Executor mainExecutor = d.f.b.d.a.i.e_2.a;
        appUpdateInfoTask.b(mainExecutor, new UpdateCheckListener(this));

        d.f.b.c.a.S(getPackageManager(), new ComponentName(getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);

        /*
         * Here we request the in-app review flow; without the official Play Store the request fails at once.
         */
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        Context reviewContext = applicationContext == null ? this : applicationContext;
        d.f.b.d.a.g.c_2 reviewManager = new d.f.b.d.a.g.c_2(new h_2(reviewContext));
        h_2 reviewService = reviewManager.a;
        f_2 reviewLogger = h_2.a;
        reviewLogger.b(4, "requestInAppReview (%s)", new Object[]{reviewService.c});
        r request;
        if (reviewService.b == null) {
            reviewLogger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
            request = d.f.b.c.a.b(new d.f.b.d.a.g.e_2());
        } else {
            n_2 completionSource = new n_2<>();
            reviewService.b.a(new d.f.b.d.a.g.f_2(reviewService, completionSource, completionSource));
            request = completionSource.a;
        }
        // Both branches above leave a request that this listener is attached to.
        ReviewFlowListener reviewFlowListener = new ReviewFlowListener(reviewManager, this);
        request.b.a(new d.f.b.d.a.i.g_2<>(mainExecutor, reviewFlowListener));
        request.d();

        /* Finally we check if the user has entered through an external action.
         */
        if ((getIntent().getAction() != null? getIntent().getAction() : "").equals("SALES"))
            navController.d(R.id.navigation_sales, null, null);

        /*
         * Run a delayed task two seconds after start.
         */
        final Handler handler = new Handler();
        // Handler() uses the calling thread's looper, here the UI thread, so the runnable runs
        // there after 2000 ms.
        handler.postDelayed(new DelayedStartRunnable(this), 2000);

        sheetCallback = new BottomSheetBehavior.d_2() {

            @Override
            public void a(@NonNull final View bottomSheet, final float slideOffset) {
                // Each slide shows the dim background and sets its alpha to the offset, for
                // example 0.5 halfway up.
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                findViewById(R.id.bg).setAlpha(slideOffset);
            }

            @Override
            public void b(@NonNull final View bottomSheet, final int newState) {
                // Only the collapsed state hides the background; every other state, including
                // dragging and settling, keeps it visible.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    findViewById(R.id.bg).setVisibility(View.GONE);

                else
                    findViewById(R.id.bg).setVisibility(View.VISIBLE);
            }
        };

        // The contains check keeps the callback from being registered twice.
        if (!updateSheetBehavior.P.contains(sheetCallback)) {
            updateSheetBehavior.P.add(sheetCallback);
        }

        /*
         * Listener for taps on the background outside the sheet's content.
         */
        findViewById(R.id.bg).setOnClickListener(new MainSheetToggleListener(this));

        /*
         * Listener for the sheet's update button.
         */
        ((LinearLayoutCompat) findViewById(R.id.update)).setOnClickListener(
                new MainSheetClickListener(this));

        /*
         * Listener for the sheet's call button.
         */
        ((LinearLayoutCompat) findViewById(R.id.call)).setOnClickListener(new MainSheetDelayedListener(this));

        /*
         * Listener for the sheet's close button.
         */
        ((AppCompatImageView) findViewById(R.id.close)).setOnClickListener(new CloseClickListener(this));

        /*
         * Listener for the sheet's delete button.
         */
        ((LinearLayoutCompat) findViewById(R.id.delete)).setOnClickListener(
                new MainSheetConfirmListener(this));
    }
}
