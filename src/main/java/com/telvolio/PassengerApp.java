/*
 * Application subclass that records itself in a static field so other code can reach the app and
 * its Context, starts the Facebook SDK and app event logging, and builds the preferences component
 * exposed through getAppComponent. Until attachBaseContext has run, getInstance returns null and
 * getAppContext throws NullPointerException; getAppComponent stays null until onCreate finishes.
 */
package com.telvolio;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import android.content.Context;

import com.alianza.passenger.R;
import com.telvolio.injection.component.PreferencesComponent;
import com.telvolio.injection.component.PreferencesProvider;
import com.telvolio.injection.module.AppModule;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class PassengerApp extends MultiDexApplication {
    private PreferencesProvider appComponent;

    private static PassengerApp instance;

    public static PassengerApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    public PreferencesProvider getAppComponent() {
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can load before any later
        // code touches them.
        MultiDex.install(this);

        if (instance == null) {
            instance = this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (instance == null) {
            instance = this;
        }

        FacebookSdk.setApplicationId(PassengerApp.getAppContext().getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        //Inject AppModule
        PreferencesComponent.PreferencesComponentBuilder builder = PreferencesComponent.builder();
        builder.setAppModule(new AppModule());
        appComponent = builder.build();
    }
}
