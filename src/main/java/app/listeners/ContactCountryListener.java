/*
 * Keeps the add-contact form in step with the country picker. On each selection, it writes the
 * chosen country's phone code into the contactCountryCode field. It also copies the picker's
 * selected name and code into the activity's countryName and countryCode fields.
 */
package app.listeners;

import androidx.appcompat.widget.AppCompatEditText;

import com.norrevel.business.R;
import com.norrevel.business.activities.AddContactActivity;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class ContactCountryListener implements CountryCodePicker.OnCountryChangeListener {

    public final AddContactActivity activity;

    public ContactCountryListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountrySelected(Country country){AddContactActivity activity = this.activity;
        ((AppCompatEditText) activity.findViewById(R.id.contactCountryCode)).setText(country.getPhoneCode());
        String selection = ((CountryCodePicker) activity.findViewById(R.id.customerCountry)).getSelectedCountryName();
        activity.countryName = selection;
        // The local is reused. countryCode is read back from the picker widget, not from the
        // Country argument.
        selection = ((CountryCodePicker) activity.findViewById(R.id.customerCountry)).getSelectedCountryCode();
        activity.countryCode = selection;
        }
    }
