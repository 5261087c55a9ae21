// Stand-in for the Country of com.rilixtech's country-code picker widget (no registry here serves it):
// one entry of the picker's list, a country with its ISO code, calling code and name.
package com.rilixtech.widget.countrycodepicker;

public class Country {
    final String iso;
    final String phoneCode;
    final String name;

    Country(String iso, String phoneCode, String name) {
        this.iso = iso;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    /** The calling code without its plus, e.g. "234". */
    public String getPhoneCode() {
        return phoneCode;
    }
}
