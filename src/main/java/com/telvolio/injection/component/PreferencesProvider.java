/*
 * Exposes the single SharedPreferences accessor that PreferencesComponent implements.
 */
package com.telvolio.injection.component;

import android.content.SharedPreferences;

public interface PreferencesProvider {
    SharedPreferences getSharedPreferences();
}
