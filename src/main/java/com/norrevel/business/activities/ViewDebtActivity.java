/*
 * Shows one debt record passed in the launching intent under "debt": days left, debtor name and
 * phone, entry date, due date, amount and description. onCreate inflates the layout and looks up
 * each required view in turn. It builds ScreenMainBinding only when every view is present;
 * otherwise it throws, naming the first missing id. The phone button hands the debt to
 * ViewDebtCallListener, and toolbar and back navigation play a slide animation. Every throwable
 * from onCreate, checked parse errors included, leaves through rethrow.
 */
package com.norrevel.business.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

import app.binding.ScreenMainBinding;
import app.listeners.ViewDebtBackListener;
import app.listeners.ViewDebtCallListener;
import app.dialog.BaseActivity;
import app.model.Customer;
import app.preferences.PreferenceManager;
import app.ui.dialogs.DateUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public final class ViewDebtActivity extends BaseActivity {

  /**
   * Set only after every required view has been found; the views are read through its fields from
   * then on.
   */
  public ScreenMainBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      new PreferenceManager(this);
      // The layout is inflated with no root and not attached; its root is later passed to
      // setContentView.
      View view = getLayoutInflater().inflate(R.layout.activity_view_debt, null, false);
      // missingId always holds the id being looked up. When a lookup returns null, control falls
      // past every nested if to the throw with that id; if debtDate were absent, for example, the
      // message would name the debtDate resource.
      int missingId = R.id.daysLeft;
      MaterialTextView daysLeft = view.findViewById(R.id.daysLeft);
      if (daysLeft != null) {
        missingId = R.id.debtAmount;
        MaterialTextView debtAmount = view.findViewById(R.id.debtAmount);
        if (debtAmount != null) {
          missingId = R.id.debtDate;
          MaterialTextView debtDate = view.findViewById(R.id.debtDate);
          if (debtDate != null) {
            missingId = R.id.debtDescription;
            MaterialTextView debtDescription = view.findViewById(R.id.debtDescription);
            if (debtDescription != null) {
              missingId = R.id.debtDueDate;
              MaterialTextView debtDueDate = view.findViewById(R.id.debtDueDate);
              if (debtDueDate != null) {
                missingId = R.id.debtorName;
                AppCompatTextView debtorName = view.findViewById(R.id.debtorName);
                if (debtorName != null) {
                  missingId = R.id.debtorPhoneNumber;
                  MaterialButton debtorPhoneNumber = view.findViewById(R.id.debtorPhoneNumber);
                  if (debtorPhoneNumber != null) {
                    missingId = R.id.receiptArea;
                    LinearLayoutCompat receiptArea = view.findViewById(R.id.receiptArea);
                    if (receiptArea != null) {
                      missingId = R.id.toolbar;
                      Toolbar toolbar = view.findViewById(R.id.toolbar);
                      if (toolbar != null) {
                        // This cast assumes the layout root is a CoordinatorLayout; otherwise a
                        // ClassCastException passes out through the catch.
                        CoordinatorLayout root = (CoordinatorLayout) view;
                        // The root is passed twice, as the binding's root and again as its last
                        // view argument; the arguments follow the binding constructor's order.
                        binding = new ScreenMainBinding(root, debtDueDate, debtDate, debtDescription, debtAmount,
                            daysLeft, debtorName, debtorPhoneNumber, receiptArea, toolbar, root);
                        setContentView(root);
                        binding.toolbar.setNavigationOnClickListener(new ViewDebtBackListener(this));
                        Customer debt = getIntent().getParcelableExtra("debt");
                        // The day count from daysUntil is joined with literal text rather than a
                        // string resource.
                        binding.daysLeft.setText(DateUtils.Companion.daysUntil(debt.date) + " days left");
                        binding.debtorName.setText(debt.name);
                        binding.debtorPhoneNumber.setText(debt.phone);
                        // The entry date is a timestamp that is formatted directly; the due date
                        // is a yyyy-MM-dd string that must be parsed to millis first.
                        binding.debtDate.setText(DateUtils.Companion.formatDate(debt.timestamp));
                        // SimpleDateFormat uses the default locale and time zone, so the date
                        // parses to local midnight. Text that does not match the pattern makes
                        // parse throw ParseException, which escapes through rethrow.
                        binding.debtDueDate.setText(DateUtils.Companion.formatDate(new SimpleDateFormat("yyyy-MM-dd").parse(debt.date).getTime()));
                        // The pattern groups thousands and always shows two decimals but forces no
                        // integer digit, with HALF_EVEN rounding. For example, 1234.5 becomes
                        // "1,234.50" and 0.5 becomes ".50", shown as "NGN1,234.50" and "NGN.50".
                        DecimalFormat balanceFormat = new DecimalFormat("#,###.00");
                        binding.debtAmount.setText("NGN" + balanceFormat.format(debt.balance));
                        // An empty description shows the no_reason text; otherwise the narration
                        // text, a space, then the description.
                        binding.debtDescription.setText(debt.description.length() == 0 ? getResources().getString(R.string.no_reason) : getResources().getString(R.string.narration) + " " + debt.description);
                        binding.debtorPhoneNumber.setOnClickListener(new ViewDebtCallListener(debt, this));
                        // Returning here skips the missing-view throw below.
                        return;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } catch (Throwable thrown) {
      // The catch also takes the NullPointerException thrown just above and passes it on
      // unchanged.
      throw rethrow(thrown);
    }
  }

  @Override
  public void onBackPressed() {
    getOnBackPressedDispatcher().onBackPressed();
    // Mirrors the forward slide used when this screen opened.
    overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so it never fails and the original throwable
    // propagates. The RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

}
