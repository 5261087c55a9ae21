/*
 * Shows a form for entering a contact, prefilled from intent extras when they are present, with an
 * error bottom sheet over a dimming background view. The contact type comes from a fixed four-item
 * dropdown, and a text watcher copies it into a public field. The country picker, save button,
 * retry button and background tap each go to a listener object that receives this activity. The
 * sheet behavior is set in onCreate and read by back handling.
 */
package com.norrevel.business.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.listeners.AddContactSaveClickListener;
import app.listeners.ContactCountryListener;
import app.listeners.BackPressListener;
import app.listeners.AddContactSheetToggleListener;
import app.listeners.AddContactSheetListener;
import app.dialog.BaseActivity;
import app.preferences.PreferenceManager;
import app.business.dao.BusinessViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class AddContactActivity extends BaseActivity {

    /**
     * Fallback for the float rating extra. The int 0 widens to 0.0f, so a missing rating leaves
     * the bar empty.
     */
    public static final int defaultValue = 0;

    /**
     * countryName and countryCode start empty and get no other value in this class. contactType is
     * rewritten by the watcher in onCreate.
     */
    public String contactType = "";
    public String countryName = "";
    public String countryCode = "";

    public BusinessViewModel viewModel;

    public BottomSheetBehavior<View> behavior;
    public BottomSheetBehavior.BottomSheetCallback callback;

    @Override
    public void onBackPressed() {
        // Collapse the error sheet first if it is open
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreferenceManager(this);
        setContentView(R.layout.activity_add_contact);
        Toolbar toolbar = findViewById(R.id.toolbar);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(BusinessViewModel.class);

        // This local shadows the countryCode field, so the picker's default code goes into the
        // edit text only and the field stays empty.
        AppCompatEditText countryCode = findViewById(R.id.contactCountryCode);
        countryCode.setText(((CountryCodePicker) findViewById(R.id.customerCountry)).getDefaultCountryCode());

        //Listeners
        toolbar.setNavigationOnClickListener(new BackPressListener(this));


        List<String> contacts = Arrays.asList("Customer", "Leads", "Prospect", "Partner");

        ArrayAdapter<?> contactAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, contacts);

        final TextInputLayout contactType = findViewById(R.id.contactType);
        final EditText contactTypeText = contactType.getEditText();
        // The adapter is set only if the layout's edit text is an AutoCompleteTextView. Otherwise
        // no dropdown shows, but the watcher still records typed text.
        if (contactTypeText instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) contactTypeText).setAdapter(contactAdapter);
        }

        //set value
        Objects.requireNonNull(contactType.getEditText()).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores every change, so the field holds whatever is typed or picked, not only
                // the four listed types.
                AddContactActivity.this.contactType = String.valueOf(s);
            }
        });

        ((CountryCodePicker) findViewById(R.id.customerCountry)).setOnCountryChangeListener(new ContactCountryListener(this));

        // The contactName extra alone switches on prefill. contactCode must then be present too,
        // since requireNonNull throws a NullPointerException when getStringExtra returns null.
        if (getIntent().hasExtra("contactName")) {
            String contactName = getIntent().getStringExtra("contactName");
            String contactPhone = getIntent().getStringExtra("contactPhone");
            String contactEmail = getIntent().getStringExtra("contactEmail");
            String contactCode = getIntent().getStringExtra("contactCode");
            float contactRating = getIntent().getFloatExtra("contactRating", defaultValue);

            ((AppCompatEditText) findViewById(R.id.contactName)).setText(contactName);
            ((AppCompatEditText) findViewById(R.id.contactPhoneNumber)).setText(contactPhone);
            ((AppCompatEditText) findViewById(R.id.contactEmail)).setText(contactEmail);
            ((AppCompatEditText) findViewById(R.id.contactCountryCode)).setText(contactCode);
            // A non-empty code must be plain digits: "45" selects that calling code, while "+45"
            // makes parseInt throw.
            if (Objects.requireNonNull(contactCode).length() > 0)
                ((CountryCodePicker) findViewById(R.id.customerCountry)).setCountryForPhoneCode(Integer.parseInt(contactCode));
            ((AppCompatRatingBar) findViewById(R.id.contactRating)).setRating(contactRating);
        }

        LinearLayoutCompat errorSheet = findViewById(R.id.error_sheet);
        // from() throws unless the error sheet's layout params carry a BottomSheetBehavior, as
        // they do under a CoordinatorLayout.
        behavior = BottomSheetBehavior.from(errorSheet);

        callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The background hides only once the sheet is collapsed. Every other state,
                // dragging included, keeps it shown.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.bg).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.bg).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Alpha follows the slide offset, which is 0 when collapsed and 1 when expanded,
                // so a sheet halfway up shows the background at 0.5.
                findViewById(R.id.bg).setVisibility(View.VISIBLE);
                findViewById(R.id.bg).setAlpha(slideOffset);
            }
        };

        behavior.addBottomSheetCallback(callback);


        MaterialButton saveButton = findViewById(R.id.saveCustomerContact);
        saveButton.setOnClickListener(new AddContactSaveClickListener(this));

        MaterialButton tryAgain = findViewById(R.id.tryAgain);
        tryAgain.setOnClickListener(new AddContactSheetListener(this));

        findViewById(R.id.bg).setOnClickListener(new AddContactSheetToggleListener(this));
    }
}
