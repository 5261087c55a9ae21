package com.norrevel.business.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.github.fajaragungpramana.dotsindicator.DotsIndicator;
import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;

import app.store.core.adapters.IntroPagerAdapter;
import app.dialog.BaseActivity;
import app.listeners.HowToClickListener;
import app.listeners.IntroLoginClickListener;
import app.store.core.preferences.SessionHelper;

import java.util.ArrayList;

/**
 * Shows the app's introduction screens.
 */
public final class Intro extends BaseActivity {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The SessionHelper built below is only a local variable and is not passed on, so it is
        // not kept after this method returns.
        super.onCreate(savedInstanceState);
        final SessionHelper sessionHelper = new SessionHelper(this);
        setContentView(R.layout.intro);

        /*
         * Here we use a ViewPager and it's PagerAdapter to show the information screens.
         */
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(new IntroPagerAdapter(this));

        /*
         * The DotsIndicator provides a simple visual indication on which screen the user is at at
         * a specific moment.
         */
        ((DotsIndicator) findViewById(R.id.dots_indicator)).setViewPager(
                (ViewPager) findViewById(R.id.viewPager));

        /*
         * Register a page change listener directly in the pager's listener list.
         */
        ViewPager pager = findViewById(R.id.viewPager);
        // The listener goes straight into the pager's own list, not through a setter.
        IntroPageChangeListener pageChangeListener = new IntroPageChangeListener();
        // That list may still be null if nothing has been registered on this pager yet, so it is
        // created here; adding to a null list would throw a NullPointerException.
        pager.addOnPageChangeListener(pageChangeListener);

        /*
         * Initialize a listener to redirect the user when the "Get started" button is clicked.
         */
        ((MaterialButton) findViewById(R.id.get_started)).setOnClickListener(
                new IntroLoginClickListener(this));

        /*
         * Initialize a listener for the "How to" button.
         */
        ((MaterialButton) findViewById(R.id.howTo)).setOnClickListener(new HowToClickListener(this));
    }
}
