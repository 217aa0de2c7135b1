package com.telvolio.screens.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.services.LocationService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's screens: toolbar and fragment helpers, the EventBus string events and the
 * location permission flow. Once location is granted the LocationService is started and
 * "ON_PERMISSIONS_GRANTED" is posted (the splash waits for it).
 */
public class BaseActivity extends AppCompatActivity {
    /** Request code of the location permission prompt and of the app-settings screen it may open. */
    static final int LOCATION_PERMISSION_REQUEST = 1020;
    /** Request code Navigator opens the language screen with; RESULT_OK re-applies the language. */
    public static final int LANGUAGE_REQUEST = 1030;
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private Toolbar toolbar;
    private String screenTitle;
    private boolean resumed;
    private boolean permissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Checked on every start, after the subclass's onCreate, so its onEvent can already run. The
     * prompt is shown once per screen; coming back from the settings screen checks again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        checkLocationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events posted as plain strings. Subclasses override it and call super. A 401 anywhere logs
     * the user out; "UPDATE_LOCATION" asks for a fresh location fix.
     */
    @Subscribe
    public void onEvent(String event) {
        // Only the screen in front logs out, so one login screen opens.
        if ("ON_USER_UNAUTHORIZED".equalsIgnoreCase(event) && resumed) {
            runOnUiThread(() -> AppUtils.logout(this));
        } else if ("UPDATE_LOCATION".equalsIgnoreCase(event)) {
            startLocationService();
        }
    }

    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted();
        } else if (!permissionRequested) {
            permissionRequested = true;
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST);
        }
    }

    private void onPermissionsGranted() {
        startLocationService();
        EventBus.getDefault().post("ON_PERMISSIONS_GRANTED");
    }

    private void startLocationService() {
        if (!AppUtils.isServiceRunning(this, LocationService.class)) startService(new Intent(this, LocationService.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result (an interrupted request) is ignored. A denial sends the user to the app
        // settings; coming back re-checks in onActivityResult.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) onPermissionsGranted();
            else DialogManager.INSTANCE.showPermissionDialog(this, LOCATION_PERMISSION_REQUEST,
                    getString(R.string.permission_required), getString(R.string.permissions_location));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            permissionRequested = false;
            checkLocationPermission();
        } else if (requestCode == LANGUAGE_REQUEST && resultCode == RESULT_OK) {
            AppUtils.setAppLocale(this, AppPrefs.getLatestLanguage());
            recreate();
        }
    }

    /* ---------------- toolbar ---------------- */

    protected Toolbar getToolbar() {
        if (toolbar == null) toolbar = (Toolbar) findViewById(R.id.toolbar);
        return toolbar;
    }

    /**
     * Sets the toolbar title; with showBack the navigation arrow closes the screen like Back.
     */
    public void setupToolbar(String title, boolean showBack) {
        Toolbar bar = getToolbar();
        if (bar == null) return;
        bar.setTitle(title);
        if (showBack) {
            bar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            bar.setNavigationOnClickListener(v -> onBackPressed());
        } else {
            bar.setNavigationIcon(null);
        }
    }

    /** Toolbar without title or back arrow (home screen, whose drawer toggle takes the arrow). */
    public void setupToolbar() {
        setupToolbar("", false);
    }

    public void initToolbar(String title, boolean showBack) {
        setupToolbar(title, showBack);
    }

    /** Title stored by setScreenTitle, with the back arrow. */
    public void initToolbar() {
        setupToolbar(screenTitle, true);
    }

    public void setScreenTitle(String title) {
        screenTitle = title;
    }

    public void setToolbarTitle(String title) {
        Toolbar bar = getToolbar();
        if (bar != null) bar.setTitle(title);
    }

    public void setToolbarTitle(String title, boolean showBack) {
        setupToolbar(title, showBack);
    }

    public void setTitleText(String title) {
        setToolbarTitle(title);
    }

    /** Shows the back arrow, keeping the title. */
    public void enableBackButton() {
        Toolbar bar = getToolbar();
        if (bar != null) setupToolbar(String.valueOf(bar.getTitle()), true);
    }

    /** Right-hand toolbar text button (tvRight); a click on it closes the screen. */
    public void setRightButton(String text, boolean visible) {
        TextView right = (TextView) findViewById(R.id.tvRight);
        right.setText(text);
        right.setOnClickListener(v -> finish());
        setMenuVisible(visible);
    }

    public void setMenuVisible(boolean visible) {
        findViewById(R.id.tvRight).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Colours the status bar with the accent colour. */
    public void setupActivity(Activity activity) {
        Navigator.getInstance().applyTheme(activity);
    }

    /* ---------------- fragments ---------------- */

    /** Adds the fragment to the container, tagged with its title; no back stack entry. */
    public void addFragment(Fragment fragment, String tag, int containerId) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }

    /**
     * Replaces the container's fragment. An existing fragment goes on the back stack, so Back
     * returns to it; the first one does not.
     */
    public void replaceFragment(Fragment fragment, String tag, int containerId) {
        boolean hasFragment = getSupportFragmentManager().findFragmentById(containerId) != null;
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag);
        if (hasFragment) transaction.addToBackStack(tag);
        transaction.commit();
    }

    /** Replaces the container's fragment without a back stack entry. */
    public void loadFragment(Fragment fragment, String tag, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }
}
