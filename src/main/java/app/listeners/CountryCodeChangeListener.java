/*
 * Keeps the countryCode field of PhoneAuthActivity in step with the country code picker. Each time
 * a country is chosen, that country's phone code is written into the edit text, replacing whatever
 * was there.
 */
package app.listeners;

import androidx.appcompat.widget.AppCompatEditText;

import com.norrevel.business.R;
import com.norrevel.business.activities.PhoneAuthActivity;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public final class CountryCodeChangeListener implements CountryCodePicker.OnCountryChangeListener {
    public final PhoneAuthActivity activity;

    public CountryCodeChangeListener(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountrySelected(Country country) {
        ((AppCompatEditText) activity.findViewById(R.id.countryCode)).setText(country.getPhoneCode());
    }
}
