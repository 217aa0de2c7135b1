// Stand-in for CountryCodePicker's own CountryCodeDialog (com.hbb20:ccp 2.5.1, the oldest served): the
// library's dialog is built on AndroidX RecyclerView and CardView, which this support-library app can't
// have, so even clear() (run whenever a picker leaves the screen) fails to load. The picker's country
// list in a plain list dialog; a tap selects the country as the library's list does.
package com.hbb20;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import java.util.List;

class CountryCodeDialog {
    static Dialog dialog;
    static Context context;

    public static void openCountryCodeDialog(CountryCodePicker ccp) {
        openCountryCodeDialog(ccp, null);
    }

    public static void openCountryCodeDialog(final CountryCodePicker ccp, String countryNameCode) {
        context = ccp.getContext();
        final List<CCPCountry> countries = CCPCountry.getCustomMasterCountryList(context, ccp);
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = countries.get(i).getName() + " (+" + countries.get(i).getPhoneCode() + ")";
        dialog = new AlertDialog.Builder(context).setItems(names, (d, which) -> ccp.onUserTappedCountry(countries.get(which))).show();
    }

    static void clear() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
        context = null;
    }
}
