/*
 * Runs the debt form and prefills it when a Customer extra is passed. Buttons, the toolbar, the
 * date field and the backdrop are wired to listener classes, each given this activity so it can
 * call back into the public members here. saveDebtRecord reads the form fields and dueDate and
 * sends one Customer row to BusinessViewModel.addDebt. The error bottom sheet and its backdrop
 * R.id.bg are kept in step by the sheet callback, and back collapses an expanded sheet first.
 * Contact picking takes two steps: a granted permission starts the phone picker, and its result
 * fills the name and number fields.
 */
package com.norrevel.business.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

import app.business.dao.BusinessViewModel;
import app.dialog.BaseActivity;
import app.dialog.DismissDialogListener;
import app.listeners.AddDebtBackClickListener;
import app.listeners.DebtDueDateClickListener;
import app.listeners.AddDebtSheetClickListener;
import app.listeners.AddDebtSheetToggleListener;
import app.listeners.DebtDueDateIconListener;
import app.listeners.DebtDueDateListener;
import app.listeners.DebtSaveClickListener;
import app.listeners.PickContactClickListener;
import app.listeners.SaveSuccessDialogRunnable;
import app.model.Customer;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Debt form. Without a "debt" extra it records a new debt; with one (a Customer) it takes a payment
 * off that debt's balance.
 */
public final class AddDebtActivity extends BaseActivity {

    /**
     * saveDebtRecord writes this priority into every row it stores, payments included.
     */
    public static final int DEFAULT_PRIORITY = 0;

    /**
     * Set in onCreate; saveDebtRecord dereferences it, so that method must not run before
     * onCreate.
     */
    public BusinessViewModel viewModel;

    /**
     * Wraps R.id.error_sheet; onBackPressed reads its state, so it is usable only after onCreate.
     */
    public BottomSheetBehavior<?> bottomSheetBehavior;
    /**
     * Keeps the backdrop's visibility and alpha in line with the sheet; it is registered once, in
     * onCreate.
     */
    public BottomSheetBehavior.BottomSheetCallback callback;

    /** The due date as the date picker writes it; the picker's calendar opens on today. */
    public String dueDate = "";
    /** The balance of the debt being paid. */
    public double debtAmount;

    @Override
    public void onBackPressed() {
        // Collapse the error sheet first if it is open
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Hands back to the dispatcher for the normal back behaviour, then sets the
            // slide_in_from_left / slide_out_from_right transition for leaving.
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
        }
    }

    /**
     * Order matters: the layout must be set before any findViewById, and dueDate must be settled
     * before it is written into the date field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_debt);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(BusinessViewModel.class);

        Calendar today = Calendar.getInstance();
        // Default due date is today as year-month-day with no zero padding, e.g. 5 March 2024
        // gives "2024-3-5"; Calendar.MONTH counts from 0, hence the +1.
        dueDate = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);

        // Payment mode: the stored debt's date replaces today's default, and its balance is kept
        // in debtAmount.
        if (getIntent().hasExtra("debt")) {
            Customer debt = getIntent().getParcelableExtra("debt");
            dueDate = debt.date;
            debtAmount = debt.balance;
            ((AppCompatEditText) findViewById(R.id.debtorName)).setText(debt.name);
            ((AppCompatEditText) findViewById(R.id.debtorPhoneNumber)).setText(debt.phone);
            ((AppCompatEditText) findViewById(R.id.debtDescription)).setText(debt.description);
            AppCompatEditText balance = findViewById(R.id.debtAmount);
            // Shows the balance with grouping and at most two decimals, e.g. 12500.5 becomes
            // "12,500.5" in an English locale; the field is then disabled so the balance cannot be
            // edited.
            balance.setText(new DecimalFormat("#,###.##").format(debt.balance));
            balance.setEnabled(false);
            // R.id.amountPaid is made visible only in payment mode.
            findViewById(R.id.amountPaid).setVisibility(View.VISIBLE);
        }

        TextInputLayout dueDateInput = findViewById(R.id.debtDueDate);
        // Writes the default or stored due date into the field before its listeners are attached.
        dueDateInput.getEditText().setText(dueDate);
        dueDateInput.getEditText().setOnClickListener(new DebtDueDateClickListener(this));
        dueDateInput.setEndIconOnClickListener(new DebtDueDateIconListener(this));

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new AddDebtBackClickListener(this));

        LinearLayoutCompat errorSheet = findViewById(R.id.error_sheet);
        // BottomSheetBehavior.from throws if the sheet view carries no bottom sheet behaviour in
        // the layout.
        bottomSheetBehavior = BottomSheetBehavior.from(errorSheet);
        callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The backdrop hides only when the sheet is fully collapsed.
                findViewById(R.id.bg).setVisibility(newState == BottomSheetBehavior.STATE_COLLAPSED ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // While dragging, the backdrop is shown and faded by the offset, which runs from 0
                // when collapsed to 1 when expanded.
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                findViewById(R.id.bg).setAlpha(slideOffset);
            }
        };
        bottomSheetBehavior.addBottomSheetCallback(callback);

        ((MaterialButton) findViewById(R.id.saveDebt)).setOnClickListener(new DebtSaveClickListener(this));
        ((MaterialButton) findViewById(R.id.pickContact)).setOnClickListener(new PickContactClickListener(this));
        ((MaterialButton) findViewById(R.id.tryAgain)).setOnClickListener(new AddDebtSheetClickListener(this));
        // Taps on the backdrop go to the toggle listener; the callback above shows and hides this
        // same view.
        findViewById(R.id.bg).setOnClickListener(new AddDebtSheetToggleListener(this));
    }

    /**
     * Shows the calendar of date_picker_dialog; a picked day becomes the due date.
     */
    public void showDatePicker() {
        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the dialog gives its own.
        View view = LayoutInflater.from(this).inflate(R.layout.date_picker_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(view);
        builder.setCancelable(true);
        // show() creates and displays the dialog, so its window exists only after this call.
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        ((CalendarView) view.findViewById(R.id.date)).setOnDateChangeListener(new DebtDueDateListener(this));
        ((AppCompatImageView) view.findViewById(R.id.close)).setOnClickListener(new DismissDialogListener(dialog));
        ((MaterialButton) view.findViewById(R.id.next)).setOnClickListener(new DismissDialogListener(dialog));
    }

    /**
     * Stores the form as one debt with the given balance. A payment keeps the debt's id, so its row
     * is replaced; a new debt gets the time as its id and then the saved dialog.
     */
    public void saveDebtRecord(double amount) {
        // Non-null only in payment mode; this is the same extra onCreate read.
        Customer paid = getIntent().getParcelableExtra("debt");
        // String.valueOf turns the Editable into its text, and gives "null" if getText() returned
        // null.
        String name = String.valueOf(((AppCompatEditText) findViewById(R.id.debtorName)).getText());
        String phone = String.valueOf(((AppCompatEditText) findViewById(R.id.debtorPhoneNumber)).getText());
        String note = String.valueOf(((AppCompatEditText) findViewById(R.id.debtDescription)).getText());
        // id is the debts table's primary key, so reusing the stored timestamp targets the same
        // row; a new debt takes the current time in milliseconds.
        long id = paid != null ? paid.timestamp : System.currentTimeMillis();
        // A new debt carries an empty phone code; a payment keeps the stored one.
        String phoneCode = paid != null ? paid.phoneCode : "";
        // amount is stored as given; this method does no arithmetic on the balance itself.
        viewModel.addDebt(new Customer(name, DEFAULT_PRIORITY, phone, phoneCode, note, amount, dueDate, id));

        if (paid != null) {
            // Payment mode confirms with a custom toast pinned to the top of the screen.
            View toastLayout = LayoutInflater.from(this).inflate(R.layout.saved_toast_view, null);
            ((MaterialTextView) toastLayout.findViewById(R.id.message)).setText(getResources().getString(R.string.record_saved));
            Toast toast = new Toast(this);
            toast.setView(toastLayout);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // A new debt shows the saved dialog 300 ms later on this thread's looper.
            new Handler().postDelayed(new SaveSuccessDialogRunnable(this), 300);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 679 starts the picker; a denial, or an empty result from a
        // cancelled request, does nothing.
        if (requestCode == 679 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Picking from the phone CONTENT_URI returns a single phone entry, so its URI can be
            // queried for both name and number; 9768 pairs this pick with onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 9768);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancel, or a missing URI ends here without touching the
        // form.
        if (requestCode == 9768 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The column order fixes the indices used below: 0 is the display name, 1 the number.
            String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
            // try-with-resources closes the cursor when done and accepts a null cursor, which the
            // check below then skips.
            try (Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null)) {
                // Only the first row is read.
                if (cursor != null && cursor.moveToFirst()) {
                    ((AppCompatEditText) findViewById(R.id.debtorName)).setText(cursor.getString(0));
                    ((AppCompatEditText) findViewById(R.id.debtorPhoneNumber)).setText(cursor.getString(1));
                }
            }
        }
    }
}
