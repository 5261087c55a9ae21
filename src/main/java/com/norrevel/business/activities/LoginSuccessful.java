package com.norrevel.business.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;

import app.dialog.BaseActivity;
import app.listeners.LoginContinueClickListener;
import app.listeners.LoginSuccessfulCloseListener;
import app.store.core.preferences.SessionHelper;

/**
 * Here users are shown a success message indicating they have been successfully signed in, and are offered to
 * continue with the business setup.
 */
public final class LoginSuccessful extends BaseActivity {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        /* Going back leaves to the device's home screen. */
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        // This starts the home screen instead of calling super, so this screen is not finished and
        // returning to the app comes back to it.
        startMain.addCategory(Intent.CATEGORY_HOME);
        // FLAG_ACTIVITY_NEW_TASK is needed for the launcher to open in its own task rather than on
        // top of this one.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not kept; only whatever its constructor does takes effect.
        new SessionHelper(this);
        setContentView(R.layout.login_successful);

        /*
         * Initialize a listener for the toolbar's navigation icon.
         */
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(
                new LoginSuccessfulCloseListener(this));

        /*
         * Initialize a listener to continue with the business setup.
         */
        ((MaterialButton) findViewById(R.id.continueToBusinessSetup)).setOnClickListener(
                new LoginContinueClickListener(this));
    }
}
