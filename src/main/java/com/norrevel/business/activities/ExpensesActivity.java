/*
 * Hosts ExpensesFragment inside the frame of activity_expenses. onCreate builds FrameBinding by
 * hand from the inflated root and frame and fails at once when the frame is absent. Because the
 * fragment transaction is added to the back stack, the first back press pops the fragment rather
 * than closing the activity.
 */
package com.norrevel.business.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.norrevel.business.R;

import app.dialog.BaseActivity;
import app.binding.FrameBinding;
import app.listeners2.ExpensesFragment;
import app.preferences.PreferenceManager;

public final class ExpensesActivity extends BaseActivity {
    public FrameBinding binding;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        this.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager sessionManager = new PreferenceManager(this);
        // Inflated with no parent so the root can be passed to setContentView as it is.
        final View view = this.getLayoutInflater().inflate(R.layout.activity_expenses, null, false);
        final FrameLayout frame = view.findViewById(R.id.frame);
        if (frame != null) {
            // The cast assumes the layout's root is a LinearLayoutCompat.
            LinearLayoutCompat root = (LinearLayoutCompat)view;
            this.binding = new FrameBinding(root, frame);
            this.setContentView(root);
            final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The four animations are used for entering, exiting, returning on pop, and leaving on
            // pop, in that order.
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out);
            transaction.replace(R.id.frame, ExpensesFragment.class, null, null);
            // Lets the fragment manager reorder this transaction
            transaction.setReorderingAllowed(true);
            // This back stack entry is what the dispatcher pops on the first back press.
            transaction.addToBackStack("Expenses");
            transaction.commit();
        }
        else {
            String resourceName = view.getResources().getResourceName(R.id.frame);
            // The error names the missing view's resource so a broken layout is easy to trace.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
