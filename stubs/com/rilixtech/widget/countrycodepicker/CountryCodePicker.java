// Stand-in for the CountryCodePicker view of com.rilixtech's country-code picker widget (no registry
// here serves it): a small working view with the members the app calls. It shows the selected country
// and its calling code, opens a list of built-in countries when tapped, and tells its listener when
// the selected country changes. The default country is the one of the device's locale, if listed.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    /**
     * Only these twenty countries can be shown or selected in this stub, unlike the library, whose
     * list covers nearly every country.
     */
    static final Country[] COUNTRIES = {
            new Country("NG", "234", "Nigeria"),
            new Country("GH", "233", "Ghana"),
            new Country("KE", "254", "Kenya"),
            new Country("ZA", "27", "South Africa"),
            new Country("UG", "256", "Uganda"),
            new Country("TZ", "255", "Tanzania"),
            new Country("RW", "250", "Rwanda"),
            new Country("CM", "237", "Cameroon"),
            new Country("CI", "225", "Ivory Coast"),
            new Country("SN", "221", "Senegal"),
            new Country("EG", "20", "Egypt"),
            new Country("US", "1", "United States"),
            new Country("GB", "44", "United Kingdom"),
            new Country("DE", "49", "Germany"),
            new Country("FR", "33", "France"),
            new Country("IN", "91", "India"),
            new Country("CN", "86", "China"),
            new Country("AE", "971", "United Arab Emirates"),
            new Country("BR", "55", "Brazil"),
            new Country("AU", "61", "Australia"),
    };

    private final Country defaultCountry;
    private Country selectedCountry;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Country found = COUNTRIES[0];
        for (Country country : COUNTRIES) {
            if (country.iso.equalsIgnoreCase(Locale.getDefault().getCountry())) {
                found = country;
                break;
            }
        }
        defaultCountry = found;
        selectedCountry = found;
        showSelected();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryList();
            }
        });
    }

    private void showSelected() {
        setText(selectedCountry.iso + " +" + selectedCountry.phoneCode);
    }

    private void select(Country country) {
        boolean changed = country != selectedCountry;
        selectedCountry = country;
        showSelected();
        if (changed && listener != null) {
            listener.onCountrySelected(country);
        }
    }

    private void showCountryList() {
        String[] labels = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = COUNTRIES[i].name + " (+" + COUNTRIES[i].phoneCode + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> select(COUNTRIES[which]))
                .show();
    }

    /** Selects the first listed country with this calling code, or the default one if none has it. */
    public void setCountryForPhoneCode(int phoneCode) {
        Country match = defaultCountry;
        for (Country country : COUNTRIES) {
            if (country.phoneCode.equals(String.valueOf(phoneCode))) {
                match = country;
                break;
            }
        }
        select(match);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public String getDefaultCountryCode() {
        return defaultCountry.phoneCode;
    }

    public String getSelectedCountryCode() {
        return selectedCountry.phoneCode;
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selectedCountry.phoneCode;
    }

    public String getSelectedCountryName() {
        return selectedCountry.name;
    }
}
