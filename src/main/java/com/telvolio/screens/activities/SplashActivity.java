/*
 * Startup screen that waits for three independent conditions before it routes to the home or login
 * screen: permissions granted, a push token stored, and app settings available. Each condition
 * sets its own flag and then calls proceedIfReady, so they can finish in any order, and the last
 * one to arrive starts navigation after a 1600 ms delay. Setup runs at once when the feature check
 * passes; otherwise it runs only after the server-config dialog returns a result.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.google.firebase.iid.FirebaseInstanceId;

public class SplashActivity extends BaseActivity{
    private SplashActivity activity;
    private Navigator navigator;
    private ApiService apiService;
    /**
     * These three flags are set from different callbacks, and navigation needs all three to be
     * true.
     */
    private boolean permissionsGranted;
    private boolean tokenReceived;
    private boolean configReady;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        ButterKnife.bind(activity);
        this.apiService = new ApiService();
        AppUtils.hideSystemUi(activity);
        if(AppUtils.isFeatureEnabled()) {
            setupApp();
        } else {
            DialogManager.INSTANCE.showServerConfigDialog(activity, (StringCallback) result -> setupApp());
        }
    }

    private void setupApp() {
        navigator = Navigator.getInstance();
        navigator.init(activity);
        // Without a network connection this call finishes the activity, but the remaining steps of
        // setupApp still run.
        checkPermissionsAndToken();
        AppPrefs.setFromPromoActivity(false);
        if(AppPrefs.isApiKeyRequired() && AppUtils.isLocationExpired()) AppPrefs.setApiKeyRequired(false);
        AppPrefs.setFromSplash(true);
        AppUtils.setAppLocale(activity, AppPrefs.getLatestLanguage());
        // Cached settings are used only for a logged-in user; in every other case the settings are
        // fetched and the listener sets configReady.
        if(AppPrefs.getSettings() != null && AppPrefs.getSettings().getSettings() != null && AppPrefs.isLoginStatus()) {
            configReady = true;
            proceedIfReady();

        } else {
            DialogManager.INSTANCE.showLoadingDialog(activity);
            apiService.fetchSettings(activity, settingsListener);
        }
    }

    private void checkPermissionsAndToken() {
            if (!AppUtils.isNetworkAvailable(activity, true)) {
                activity.finish();

            } else {
                AppUtils.checkGooglePlayServices(activity);
                if (org.apache.commons.lang.StringUtils.isBlank(AppPrefs.getGcmId())) {
                    // The token arrives asynchronously, and the flag is set only on success; when
                    // an id is already stored, the request is skipped.
                    FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
                        AppPrefs.setGcmId(instanceIdResult.getToken());
                        tokenReceived = true;
                        proceedIfReady();
                    });
                } else {
                    tokenReceived = true;
                    proceedIfReady();
                }
            }
    }

    private void proceedIfReady() {
        if(permissionsGranted && tokenReceived && configReady) {
            // The delay keeps the splash screen visible; login status is read again when the delay
            // ends, not when it is posted.
            new Handler().postDelayed(()-> {
                if(AppPrefs.isLoginStatus()) openHome();
                else {
                    navigator.openLogin(activity);
                    activity.finish();
                }
            },1600);
        }
    }

    private void openHome() {
        navigator.openHome(activity, true);
        activity.finish();
    }





    private ApiResponseListener settingsListener = new ApiResponseListenerAdapter() {
        @Override
        public void onBooleanResult(boolean success) {
            // The success value is not checked, so configReady becomes true for both true and
            // false; UI work is posted to the main thread.
            activity.runOnUiThread(()-> {
                DialogManager.INSTANCE.dismissDialog();
                configReady = true;
                proceedIfReady();
            });
        }

        @Override
        public void onStringResult(String message) {
            // configReady stays false on this path, so after the toast the screen does not move
            // on.
            activity.runOnUiThread(()-> {
                DialogManager.INSTANCE.dismissDialog();
                AppUtils.showShortToast(activity, message);
            });
        }
    };

    /**
     * Permission Results
     */
    @Override
    public void onEvent(String event) {
        super.onEvent(event);
        // The event name is matched ignoring case.
        if(event.equalsIgnoreCase("ON_PERMISSIONS_GRANTED")) {
            permissionsGranted = true;
            proceedIfReady();
        }
    }
}
