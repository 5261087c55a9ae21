/*
 * Validates and submits the business setup form. It reads phone, email, full name, business name,
 * address and the picked country name, then checks full name, phone and business name in that
 * order; the first empty one writes its message into the error text and expands the bottom sheet.
 * When all three are present it calls createAccount with either the update URL for the current
 * user or the register URL, and no sheet is shown.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.BusinessSetupActivity;
import com.norrevel.business.api.APIRequestKt;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class SubmitBusinessSetupClickListener implements View.OnClickListener {
    public final BusinessSetupActivity activity;

    public SubmitBusinessSetupClickListener(BusinessSetupActivity businessSetupActivity) {
        this.activity = businessSetupActivity;
    }

    @Override
    public final void onClick(View view) {
        BusinessSetupActivity activity = this.activity;
        String phone = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.userPhoneNumber)).getText());
        // Email and address are not checked and may be passed on empty.
        String email = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.userEmail)).getText());
        String fullName = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.fullName)).getText());
        String businessName = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.businessName)).getText());
        String businessAddress = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.businessAddress)).getText());
        String selectedCountryName = ((CountryCodePicker) activity.findViewById(R.id.businessCountry)).getSelectedCountryName();
        BottomSheetBehavior behavior;
        if (fullName.length() == 0) {
            ((MaterialTextView) activity.findViewById(R.id.errorMessage))
                    .setText(activity.getResources().getString(R.string.missing_name));
            behavior = activity.behavior;
        } else if (phone.length() == 0) {
            ((MaterialTextView) activity.findViewById(R.id.errorMessage))
                    .setText(activity.getResources().getString(R.string.missing_phone_number));
            behavior = activity.behavior;
        } else {
            if (businessName.length() != 0) {
                // The "update" extra picks the endpoint: with userId 42 the URL is the base URL
                // plus "update-user/42", otherwise the base URL plus "register/users".
                String url = activity.getIntent().hasExtra("update")
                        ? APIRequestKt.getBaseUrl() + "update-user/" + activity.userId
                        : APIRequestKt.getBaseUrl() + "register/users";
                // businessType comes from the activity's field, not from the form.
                activity.createAccount(url, fullName, email, phone, businessName, businessAddress,
                        selectedCountryName, activity.businessType);
                // Returning skips the sheet expansion shared by the error branches.
                return;
            }
            ((MaterialTextView) activity.findViewById(R.id.errorMessage))
                    .setText(activity.getResources().getString(R.string.missing_business_name));
            behavior = activity.behavior;
        }
        // Expand the sheet to show the error message
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
