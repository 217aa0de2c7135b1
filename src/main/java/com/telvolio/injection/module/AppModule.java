/*
 * Supplies the PassengerApp instance as the Context and the default SharedPreferences for that
 * context. ContextFactory and PreferencesFactory call these package-private methods.
 */
package com.telvolio.injection.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telvolio.PassengerApp;

public class AppModule {

    Context provideContext() {
        return PassengerApp.getInstance();
    }

    SharedPreferences providePreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
