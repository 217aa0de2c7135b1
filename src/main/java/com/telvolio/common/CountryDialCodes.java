package com.telvolio.common;

import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;
import com.telvolio.PassengerApp;

/**
 * Dial code → ISO country code, from the country picker's country list.
 */
public class CountryDialCodes {

    /** "44" → "GB", "1" → "US"; "" when no country has the code. */
    public static String getCountryCode(String dialCode) {
        CCPCountry country = CCPCountry.getCountryForCode(PassengerApp.getAppContext(), CountryCodePicker.Language.ENGLISH, null, dialCode);
        return country == null ? "" : country.getNameCode().toUpperCase();
    }
}
