/*
 * Shows the business card layout and hands toolbar navigation clicks to a BackPressClickListener;
 * the back key goes through the dispatcher and then plays a slide transition.
 */
package com.norrevel.business.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.dialog.BaseActivity;

import com.norrevel.business.R;

import app.listeners.BackPressClickListener;

public final class ActivityBusinessCard extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Default back handling through the dispatcher
        getOnBackPressedDispatcher().onBackPressed();
        // Called after the dispatcher so the animation applies to the transition that call starts.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card);

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackPressClickListener(this));

    }
}
