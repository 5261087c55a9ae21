package com.norrevel.business.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.norrevel.business.R;

import app.dialog.BaseActivity;
import app.listeners.NotificationBackListener;
import app.store.core.preferences.SessionHelper;

/**
 * The notifications screen.
 */
public final class NotificationActivity extends BaseActivity {

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The instance is not kept; only whatever its constructor does takes effect.
    new SessionHelper(this);
    setContentView(R.layout.activity_notification);

    /*
     * Initialize a listener for the toolbar's navigation icon.
     */
    ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NotificationBackListener(this));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onBackPressed() {
    // Back does not call super; the back dispatcher runs, and then the slide animations replace the default
    // transition, with the incoming screen entering from the left.
    getOnBackPressedDispatcher().onBackPressed();
    overridePendingTransition(
            R.anim.slide_in_from_left, R.anim.slide_out_from_right);
  }
}
