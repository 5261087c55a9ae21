package com.norrevel.business.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.norrevel.business.R;

import app.listeners.BackPressClickListener;

public final class ActivityBusinessCard extends j_2 {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onBackPressed() {
        // Default back handling through the dispatcher
        l.b();
        // Called after the back call so the slide animation replaces the default transition.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar's navigation button shares the back press handling through its listener.
        setContentView(R.layout.activity_business_card);

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackPressClickListener(this));

    }
}
