/*
 * Shows the FAQ layout; the toolbar's navigation button uses FaqBackClickListener, and back
 * presses go through the dispatcher with a slide to the right.
 */
package com.norrevel.business.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.norrevel.business.R;

import app.dialog.BaseActivity;
import app.listeners.FaqBackClickListener;

public final class FaqActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        this.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_faq);
        ((Toolbar)this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new FaqBackClickListener(this));
    }
}
