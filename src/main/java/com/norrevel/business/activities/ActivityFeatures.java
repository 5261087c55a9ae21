/*
 * Shows the features screen with a transparent status bar and sends toolbar taps and taps on the
 * subscribed_plan row to their own listeners. Going back plays a slide-right transition.
 */
package com.norrevel.business.activities;

import android.os.Bundle;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.norrevel.business.R;

import app.listeners.FeaturesBackListener;
import app.listeners.FeaturesClickListener;
import app.dialog.BaseActivity;

public final class ActivityFeatures extends BaseActivity {

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_features);
        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        // The toolbar gets a plain click listener, not a navigation one, so a tap anywhere on the
        // bar reaches it, not just the navigation icon.
        Toolbar toolbar = findViewById(R.id.toolbar);

        //Listeners

        toolbar.setOnClickListener(new FeaturesBackListener(this));

        LinearLayoutCompat wallet = findViewById(R.id.subscribed_plan);
        wallet.setOnClickListener(new FeaturesClickListener(this));
    }
}
