/*
 * Collects the owner's and the business's details, either for first account setup or, when the
 * intent carries an "update" extra, for editing an existing profile. onCreate fills the form from
 * intent extras according to the sign-in type and the update flag, sets up a business-type
 * dropdown whose text is mirrored into businessType, and sets up an error bottom sheet with a
 * fading backdrop. It then asks Firebase Messaging for a device token; the completion listener
 * receives this activity. createAccount shows a loader that cannot be cancelled and queues a
 * CreateAccountRequest. That request reads firebaseToken from this activity when its body is
 * built, so the token has to arrive before a submit to be included.
 */
package com.norrevel.business.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norrevel.business.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.dialog.BaseActivity;
import app.listeners.BusinessSetupCompleteListener;
import app.listeners.BusinessSetupErrorListener;
import app.listeners.BusinessSetupResponseListener;
import app.listeners.BusinessSetupSheetClickListener;
import app.listeners.BusinessSheetCollapseListener;
import app.listeners.FinishActivityClickListener;
import app.listeners.SubmitBusinessSetupClickListener;
import app.network.RequestManager;
import app.preferences.PreferenceManager;
import d.b.a.helpers.StringHelper;

import java.util.Objects;

public final class BusinessSetupActivity extends BaseActivity {
    /**
     * Behavior of the error sheet, assigned in onCreate; onBackPressed dereferences it with no
     * null check, so it relies on onCreate having run.
     */
    public BottomSheetBehavior<?> behavior;
    /**
     * The loader that createAccount shows, kept in a field so code outside that method can reach
     * the open dialog.
     */
    public AlertDialog loadingDialog;
    public PreferenceManager sessionManager;
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    /**
     * Starts empty and stays so until the token listener started by fetchFcmToken sets it;
     * CreateAccountRequest reads it for the body and, in update mode, for a header.
     */
    public String firebaseToken = "";
    /**
     * Follows the dropdown text through the TextWatcher set in onCreate; in update mode it is
     * seeded directly from accountType.
     */
    public String businessType = "";

    /**
     * Note the argument order: the parameters here are (url, fullName, email, phone, businessName,
     * businessAddress, country, accountType), but the request constructor takes them in a
     * different order, with url near the end.
     */
    public final void createAccount(String url, String fullName, String email, String phone, String businessName, String businessAddress, String country, String accountType) {
        View view = getLayoutInflater().inflate(R.layout.loader, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(view);
        builder.setCancelable(false);
        // show() both creates and displays the dialog, so the loader is visible before the request
        // is even built.
        AlertDialog dialog = builder.show();
        loadingDialog = dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the loader layout visible instead of the
            // default dialog frame.
            StringHelper.setWindowBackgroundColor(Color.TRANSPARENT, window);
        }
        // Both listeners receive this activity, so responses and errors are handled against this
        // screen's state.
        BusinessSetupResponseListener listener = new BusinessSetupResponseListener(this);
        BusinessSetupErrorListener errorListener = new BusinessSetupErrorListener(this);

        Request request = new CreateAccountRequest(fullName, email, accountType, this, phone, country, businessName, businessAddress, url, listener, errorListener);
        // Sets a 60-second timeout with one retry; with Volley's backoff of timeout plus timeout
        // times 1.0, the retry waits 120 seconds, so one call can take up to three minutes.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
        RequestManager requestManager = RequestManager.getInstance(this);
        // When getInstance returns null, nothing is queued.
        if (requestManager != null) {
            requestManager.addToRequestQueue(request, "createAccountRequest");
        }
    }

    @Override
    public void onBackPressed() {
        BottomSheetBehavior<?> behavior = this.behavior;
        // An open error sheet takes the first back press and is only collapsed.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        // During first setup, back starts the home screen in a new task and returns without
        // finishing this activity, so setup is not backed out of to the previous screen.
        if (!this.getIntent().hasExtra("update")) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
            return;
        }
        // In update mode, back goes through the normal dispatcher and plays a slide to the right.
        getOnBackPressedDispatcher().onBackPressed();
        this.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sessionManager = new PreferenceManager(this);
        this.setContentView(R.layout.activity_business_setup);
        ((Toolbar)this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new FinishActivityClickListener(this));
        // Objects.equals tolerates a missing "type" extra; in that case neither prefill branch
        // runs.
        String type = this.getIntent().getStringExtra("type");
        if (Objects.equals(type, "Google")) {
            ((AppCompatEditText)this.findViewById(R.id.fullName)).setText(this.getIntent().getStringExtra("name"));
            ((AppCompatEditText)this.findViewById(R.id.userEmail)).setText(this.getIntent().getStringExtra("email"));
        } else if (Objects.equals(type, "Phone")) {
            // String.valueOf turns a missing "phone" extra into the text "null" rather than
            // throwing.
            String phone = String.valueOf(this.getIntent().getStringExtra("phone"));
            ((AppCompatEditText)this.findViewById(R.id.userPhoneNumber)).setText(phone);
            ((AppCompatEditText)this.findViewById(R.id.userPhoneNumber)).setEnabled(false);
            CountryCodePicker picker = this.findViewById(R.id.businessCountry);
            String code = this.getIntent().getStringExtra("code");
            // parseInt needs a numeric "code" extra; for example "44" selects the country for
            // dialling code 44, while a missing or non-numeric code throws NumberFormatException.
            picker.setCountryForPhoneCode(Integer.parseInt(code));
            ((AppCompatEditText)this.findViewById(R.id.fullName)).setText(this.getIntent().getStringExtra("fullName"));
            ((AppCompatEditText)this.findViewById(R.id.fullName)).setEnabled(false);
        }

        // This block runs after the sign-in prefills, so in update mode its values overwrite the
        // fields set above.
        if (this.getIntent().hasExtra("update")) {
            ((MaterialButton)this.findViewById(R.id.completeBusinessSetup)).setText(this.getResources().getString(R.string.update));
            ((AppCompatEditText)this.findViewById(R.id.businessAddress)).setText(this.getIntent().getStringExtra("address"));
            ((AppCompatEditText)this.findViewById(R.id.fullName)).setText(this.getIntent().getStringExtra("full_name"));
            ((AppCompatEditText)this.findViewById(R.id.userEmail)).setText(this.getIntent().getStringExtra("email"));
            ((AppCompatEditText)this.findViewById(R.id.businessName)).setText(this.getIntent().getStringExtra("business_name"));
            ((AppCompatEditText)this.findViewById(R.id.userPhoneNumber)).setText(this.getIntent().getStringExtra("phone"));
            ((AppCompatEditText)this.findViewById(R.id.userPhoneNumber)).setEnabled(false);
            EditText editText = ((TextInputLayout)this.findViewById(R.id.businessType)).getEditText();
            if (editText != null) {
                editText.setText(accountType);
            }

            // The TextWatcher is attached only further down, so setting the text above does not
            // update businessType; it is assigned here directly.
            this.businessType = accountType;
        }

        // Started early so the asynchronous token has time to arrive before the user submits.
        this.fetchFcmToken();
        // BottomSheetBehavior.from throws if the error_sheet view does not carry a bottom sheet
        // behavior in its layout parameters.
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from((LinearLayoutCompat)this.findViewById(R.id.error_sheet));
        this.behavior = sheetBehavior;
        // Fades the backdrop in while the error sheet slides and hides it once collapsed
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                BusinessSetupActivity.this.findViewById(R.id.bg).setVisibility(View.VISIBLE);
                // slideOffset runs from 0 when collapsed to 1 when expanded, so a half-open sheet
                // shows the backdrop at alpha 0.5.
                BusinessSetupActivity.this.findViewById(R.id.bg).setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                View view;
                int visibility;
                // Any state other than collapsed keeps the backdrop visible, including dragging
                // and settling.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    view = BusinessSetupActivity.this.findViewById(R.id.bg);
                    visibility = View.GONE;
                } else {
                    view = BusinessSetupActivity.this.findViewById(R.id.bg);
                    visibility = View.VISIBLE;
                }
                view.setVisibility(visibility);
            }
        };
        this.bottomSheetCallback = callback;
        AutoCompleteTextView dropdown = null;
        sheetBehavior.addBottomSheetCallback(callback);
        // A fixed list of 22 business categories offered as suggestions in the type field.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{"Cosmetics", "Electronics", "Aluminum Supplier", "Provision", "Fashion", "Clothing",
                "Trader", "Service Business", "Tech", "Manufacturer", "Iron & Steel", "Textile Supplier", "Farmer",
                "Health & Medical", "Restaurants", "Hotels & Travel", "Transportation", "Logistics", "Automotive",
                "Mechanic", "Arts & Entertainment", "Others"});
        EditText editText = ((TextInputLayout)this.findViewById(R.id.businessType)).getEditText();
        // The cast is only made when the field really is an AutoCompleteTextView; a null field
        // also fails this check, and then no adapter is set.
        if (editText instanceof AutoCompleteTextView) {
            dropdown = (AutoCompleteTextView) editText;
        }
        if (dropdown != null) {
            dropdown.setAdapter(adapter);
        }
        TextView typeInput = ((TextInputLayout)this.findViewById(R.id.businessType)).getEditText();
        if (typeInput != null) {
            typeInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs after every edit, whether from picking a suggestion or typing freely,
                    // so businessType always matches what the field shows.
                    BusinessSetupActivity.this.businessType = String.valueOf(editable);
                }

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
            });
        }
        ((MaterialButton)this.findViewById(R.id.completeBusinessSetup)).setOnClickListener(new SubmitBusinessSetupClickListener(this));
        // Tapping the dimmed backdrop is handed to BusinessSetupSheetClickListener.
        this.findViewById(R.id.bg).setOnClickListener(new BusinessSetupSheetClickListener(this));
        ((MaterialButton)this.findViewById(R.id.tryAgain)).setOnClickListener(new BusinessSheetCollapseListener(this));
    }

    /**
     * The token arrives asynchronously; BusinessSetupCompleteListener gets this activity so it can
     * handle the result on this screen.
     */
    public final void fetchFcmToken() {
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        messaging.getToken().addOnCompleteListener(new BusinessSetupCompleteListener(this));
    }
}
