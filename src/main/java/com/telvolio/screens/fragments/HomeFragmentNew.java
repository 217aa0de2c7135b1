/*
 * Shows a map-centred pickup picker. When the camera stops, its target becomes the pickup point
 * and is reverse geocoded into the address bar; if it moved far enough, nearby drivers are
 * requested for it. Driver responses and live socket location updates feed a shared drivers list,
 * which is redrawn as car markers and switches between the available and no-driver panels and the
 * Pick Now state. Two self-restarting timers keep re-polling drivers: a 5 s one until the first
 * driver response or error, then a 10 s one. Vehicle types, trip status, settings and saved cards
 * come back through VehicleApiCallback, which writes into this fragment's package-private fields,
 * while map view lifecycle calls are forwarded by hand.
 */
package com.telvolio.screens.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.common.NotificationHelper;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.data.VehicleListData;
import com.telvolio.models.response.Driver;
import com.telvolio.models.response.Drivers;
import com.telvolio.models.response.GetCardResponse;
import com.telvolio.models.response.NearByDriversResponse;
import com.telvolio.models.response.ScheduleAlertResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.screens.activities.BaseActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.activities.PlacesMainActivity;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.adapters.VehicleListAdapter;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.CustomMapView;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.telvolio.screens.helpers.widgets.VehicleListListener;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.geocoding.PlaceDetailsListener;
import com.telvolio.geocoding.PlaceDetailsListenerAdapter;
import com.telvolio.geocoding.PlaceDetailsService;
import com.telvolio.ride.NoOpRideListener;
import com.telvolio.ride.RideListener;
import com.telvolio.ride.RideService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.wang.avi.AVLoadingIndicatorView;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;

/**
 * Needs a MainActivity host, because onCreateView casts getActivity() to it. Most callbacks change
 * views only by posting to that activity's UI thread.
 */
public class HomeFragmentNew extends Fragment implements OnMapReadyCallback {

    /**
     * Set in onCreateView and null before then, which is why the address, boolean and vehicle-list
     * callbacks check it.
     */
    MainActivity activity;


    @BindView(R.id.tvAddress)
    AutoFitFontTextView tvAddress;

    @BindView(R.id.rlAddressPin)
    RelativeLayout rlAddressPin;

    @BindView(R.id.viewSchadule)
    View viewSchadule;

    @BindView(R.id.imgMyLocation)
    ImageView imgMyLocation;

    @BindView(R.id.imgPen)
    ImageView imgPen;

    @BindView(R.id.tvEstimatedTime)
    FontTextView tvEstimatedTime;

    @BindView(R.id.noDriverText)
    FontTextView noDriverText;

    @BindView(R.id.tvPickNow)
    AutoFitFontTextView tvPickNow;

    @BindView(R.id.tvRideLater)
    AutoFitFontTextView tvRideLater;

    @BindView(R.id.imgLoader)
    ImageView imgLoader;

    @BindView(R.id.loaderDynamicVehicle)
    AVLoadingIndicatorView loaderDynamicVehicle;

    @BindView(R.id.homeMapFragment)
    CustomMapView homeMapFragment;

    @BindView(R.id.rlNoDriverAvailable)
    RelativeLayout rlNoDriverAvailable;

    @BindView(R.id.rlDriverAvailable)
    RelativeLayout rlDriverAvailable;

    @BindView(R.id.rvVehicleTypes)
    RecyclerView rvVehicleTypes;

    LinearLayoutManager vehicleLayoutManager;

    VehicleListAdapter vehicleAdapter;
    /**
     * Replaced in initViews by the cached list from AppPrefs. After that, the same list object is
     * handed to the adapter and only changed in place.
     */
    ArrayList<VehicleListData> vehicleTypes = new ArrayList<>();

    /**
     * Pickup position of the last refreshNearbyDrivers request. Null makes the next idle camera
     * request drivers regardless of distance.
     */
    LatLng lastRequestLatLng;
    ViewTreeObserver pinLayoutObserver;
    @BindView(R.id.pin)
    ImageView pin;
    GoogleMap map;
    private PlacesResult pickupPlace;
    private ApiService vehicleListService;
    private RideService driverService;
    PlaceDetailsService addressService;
    private String playStoreVersion = "";
    private String currentVersion = "";
    /**
     * Set true on view creation and on every driver error. While it is true, both timers poll on
     * each tick.
     */
    private boolean noDriverAvailable;
    /**
     * Mirrors the spinner. Socket location updates are ignored while it is true.
     */
    private boolean loadingVisible = true;
    private boolean cameraMoving;
    /**
     * Set by setPickupPlace so that the camera move it causes neither shows the loading text nor
     * re-geocodes. The following camera idle clears it.
     */
    private boolean placeSelected;
    /**
     * Zoom reused by animateCameraTo, refreshed from the camera on every idle.
     */
    private float zoomLevel = 16f;
    String estimatedTime;
    private boolean wasDisconnected;
    /**
     * Last error code from the driver callback, reset to 0 on success. While it is 800, socket
     * location updates are ignored.
     */
    private int errorCode = 0;
    /**
     * Assumed true until onCardLoaded reports otherwise. Only consulted when cash payment is
     * disabled.
     */
    boolean hasDefaultCard = true;
    /**
     * Markers currently on the map, one per drawn entry of drivers, removed before every redraw.
     */
    private ArrayList<Marker> driverMarkers = new ArrayList<>();
    private ArrayList<Drivers> drivers = new ArrayList<>();
    /**
     * Every camera move, whatever its reason code, blanks the address to the loading text and
     * spins the loader. The one exception is the move started by picking a place.
     */
    private GoogleMap.OnCameraMoveStartedListener cameraMoveListener = new GoogleMap.OnCameraMoveStartedListener() {
        @Override
        public void onCameraMoveStarted(int reason) {
            if (!placeSelected) {
                tvAddress.setText(getString(R.string.home_activity_loading));
                startLoadingAnimation();
            }
        }
    };
    /**
     * Idle is where pickup, address and drivers are all updated. Exceptions are caught and printed
     * so a failed step does not escape the map callback.
     */
    private GoogleMap.OnCameraIdleListener cameraIdleListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            try {
                if (map == null) {
                    return;
                }
                // Runs once the camera stops. Without a pickup point yet, one is created at the
                // camera target.
                if (pickupPlace == null) {
                    pickupPlace = new PlacesResult("", "", map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);
                } else {
                    pickupPlace.setLatLng(map.getCameraPosition().target);
                }
                // A picked place already carries its text, so the flag is consumed and geocoding
                // skipped for this one idle. Every other stop resolves the address of the target.
                if (placeSelected) {
                    placeSelected = false;
                } else {
                    addressService.resolveAddress(addressCallback, "" + map.getCameraPosition().target.latitude, "" + map.getCameraPosition().target.longitude);
                }
                zoomLevel = map.getCameraPosition().zoom;
                // Requests drivers only when the pickup has moved far enough from the last
                // request; see isPickupMoved.
                refreshNearbyDrivers();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    /**
     * Fires once after 5000 ms and restarts itself in onFinish, so it repeats every 5 s until
     * cancelled, or until the first driver response or error nulls it.
     */
    private CountDownTimer nearbyRetryTimer = new CountDownTimer(5000, 5000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {

            if (noDriverAvailable) {
                // Polling is skipped while the promo flag in AppPrefs is set, but the timer still
                // restarts.
                if (!AppPrefs.isFromPromoActivity()) {
                    pollNearbyDrivers();
                }
            }
            nearbyRetryTimer.start();
        }
    };


    /**
     * A 10 s repeating poll that takes over once nearbyRetryTimer is nulled. Unlike that timer, it
     * does not check the promo flag.
     */
    private CountDownTimer driverPollTimer = new CountDownTimer(10000, 10000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {

            if (noDriverAvailable) {
                pollNearbyDrivers();
            }
            driverPollTimer.start();
        }
    };
    private RideListener nearbyDriversCallback = new NoOpRideListener() {
        @Override
        public void onNearbyDriversReceived(NearByDriversResponse nearbyDrivers) {
            activity.runOnUiThread(() -> {
                // A response from another region reloads vehicle types at the pickup point with
                // isDiffRegion true, which bypasses the cache test in fetchVehicleListAt. The
                // response is still processed below.
                if (nearbyDrivers.isDiffRegion()) {
                    if (pickupPlace != null) {
                        DialogManager.INSTANCE.showLoadingDialog(activity);
                        loaderDynamicVehicle.setVisibility(View.VISIBLE);
                        fetchVehicleListAt(pickupPlace.latitude, pickupPlace.longitude, true);
                    }
                }
                if (!nearbyDrivers.isSuccess()) {
                    onCodedError(nearbyDrivers.getCode(), nearbyDrivers.getMessage());
                    return;
                }
                errorCode = 0;
                // A blank estimate shows the placeholder and leaves estimatedTime unchanged.
                if (StringUtils.isNotBlank(nearbyDrivers.getEst_time())) {
                    tvEstimatedTime.setText(nearbyDrivers.getEst_time());
                    estimatedTime = nearbyDrivers.getEst_time();
                } else {
                    tvEstimatedTime.setText("ETA");
                }

                // Drops the previous drivers so the list holds only this response's drivers before
                // the markers are redrawn.
                if (drivers != null && drivers.size() > 0) {
                    drivers.clear();
                    drivers = new ArrayList<>();
                }
                drivers.addAll(nearbyDrivers.getDrivers());
                drawDriverMarkers();

                stopLoadingAnimation();
                rlNoDriverAvailable.setVisibility(View.GONE);
                rlDriverAvailable.setVisibility(View.VISIBLE);
                enablePickNow();
                updateRideLaterVisibility(vehicleTypes);
                // Happens on the first response only: the 5 s timer is cancelled and nulled, which
                // also makes onResume start the 10 s poll from then on.
                if (nearbyRetryTimer != null) {
                    nearbyRetryTimer.cancel();
                    nearbyRetryTimer = null;
                    driverPollTimer.start();
                }


            });
        }

        // Every failure empties the markers and the list, shows the no-driver panel and disables
        // Pick Now. It also sets noDriverAvailable so the timers keep polling.
        @Override
        public void onCodedError(int code, String errorMessage) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (map != null) {
                        clearDriverMarkers();
                        drivers.clear();
                    }
                    rlNoDriverAvailable.setVisibility(View.VISIBLE);
                    rlDriverAvailable.setVisibility(View.GONE);
                    disablePickNow();

                    noDriverAvailable = true;

                    errorCode = code;
                    // Code 800 shows the server message with the warning tint and hides both
                    // ride-later and the vehicle row. Other codes show the standard no-driver text
                    // and keep vehicle types selectable.
                    if (code == 800) {
                        noDriverText.setText(errorMessage);
                        noDriverText.setBackground(AppUtils.tintDrawable(activity, R.drawable.black_background_icon, ContextCompat.getColor(activity, R.color.color_warning)));
                        tvRideLater.setVisibility(View.GONE);
                        rvVehicleTypes.setVisibility(View.GONE);
                    } else {
                        noDriverText.setText(activity.getString(R.string.ride_category_nodriver));
                        noDriverText.setBackground(AppUtils.tintDrawable(activity, R.drawable.black_background_icon, ContextCompat.getColor(activity, R.color.black)));
                        rvVehicleTypes.setVisibility(View.VISIBLE);
                        updateRideLaterVisibility(vehicleTypes);
                    }
                    stopLoadingAnimation();

                    if (nearbyRetryTimer != null) {
                        nearbyRetryTimer.cancel();
                        nearbyRetryTimer = null;
                        driverPollTimer.start();
                        AppUtils.logMessage("Timer started > ", "20 Sec Started > Nearby Error");
                    }
                    if (driverPollTimer != null) {
                        driverPollTimer.start();
                    }
                }
            });
        }

        // Applies one driver's pushed position and status to drivers. Only drivers of the selected
        // vehicle type count, and nothing happens while code 800 or the spinner is active.
        @Override
        public synchronized void onDriverLocationReceived(LatLng latLng, Driver driverData) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (errorCode != 800 && !loadingVisible) {

                        if (driverData != null && StringUtils.isNotBlank(driverData.get_id())) {
                            if (driverData.getSt().equalsIgnoreCase(AppPrefs.getSelectedVehicle())) {

                                boolean driverStatus = driverData.isActive();
                                // Coordinates are kept as strings because drawDriverMarkers parses
                                // them back from the driver.
                                driverData.setCurrent_lat("" + latLng.latitude);
                                driverData.setCurrent_lng("" + latLng.longitude);
                                if (drivers != null && drivers.size() > 0) {
                                    // Removes the first entry with the same id (compared
                                    // case-insensitively). An active driver is then re-added once
                                    // at the new position, and an inactive one simply disappears.
                                    for (int a = 0; a < drivers.size(); a++) {
                                        if (drivers.get(a).getDriver().get_id().equalsIgnoreCase(driverData.get_id())) {
                                            drivers.remove(a);
                                            break;
                                        }
                                    }
                                }
                                if (driverStatus) {
                                    AppUtils.logMessage("onDriverStatusChanged", "Active");
                                    Drivers drivers1 = new Drivers();
                                    drivers1.setDriver(driverData);
                                    drivers.add(drivers1);
                                }else {
                                    AppUtils.logMessage("onDriverStatusChanged", "Inactive");
                                }
                                // Losing the last driver switches to the no-driver panel with the
                                // warning tint, without changing the panel text.
                                if (drivers.size() < 1) {
                                    rlNoDriverAvailable.setVisibility(View.VISIBLE);
                                    noDriverText.setBackground(AppUtils.tintDrawable(activity, R.drawable.black_background_icon, ContextCompat.getColor(activity, R.color.color_warning)));
                                    rlDriverAvailable.setVisibility(View.GONE);
                                    disablePickNow();
                                } else {
                                    rlNoDriverAvailable.setVisibility(View.GONE);
                                    rlDriverAvailable.setVisibility(View.VISIBLE);
                                    updateRideLaterVisibility(vehicleTypes);
                                    enablePickNow();
                                }

                                drawDriverMarkers();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onUnauthorized() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.logout(activity);
                }
            });
        }

        // Schedule alerts pushed over the socket (registered by listenForScheduleAlerts in onResume), shown
        // like the push message of event 15.
        @Override
        public void onScheduleAlertReceived(ScheduleAlertResponse response) {
            new NotificationHelper(activity).showScheduleAlert(activity, response);
        }
    };

    /**
     * Counterpart of disablePickNow. It also reveals the vehicle row that code 800 hides.
     */
    private void enablePickNow() {
        tvPickNow.setEnabled(true);
        tvPickNow.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.button_green));
        rvVehicleTypes.setVisibility(View.VISIBLE);
    }

    /**
     * Poll used by the timers and by onResume. It queries at the camera target rather than
     * pickupPlace and leaves lastRequestLatLng untouched. It is skipped silently when offline or
     * before the map is ready.
     */
    private void pollNearbyDrivers() {
        if (AppUtils.isNetworkAvailable(activity, false)) {
            if (map != null) {
                driverService.fetchNearbyDrivers(nearbyDriversCallback, activity, "" + map.getCameraPosition().target.latitude, "" + map.getCameraPosition().target.longitude);
            }
        }
    }

    /**
     * Refresh on camera idle: the pickup is recorded as the new reference point before the
     * request. When the pickup has not moved far enough, no response will come, so the spinner
     * started by the camera move is stopped here.
     */
    private void refreshNearbyDrivers() {
        if (AppUtils.isNetworkAvailable(activity, false)) {
            if (pickupPlace != null) {
                if (isPickupMoved()) {
                    lastRequestLatLng = new LatLng(pickupPlace.latitude, pickupPlace.longitude);
                    driverService.fetchNearbyDrivers(nearbyDriversCallback, activity, "" + pickupPlace.latitude, "" + pickupPlace.longitude);
                } else {
                    stopLoadingAnimation();
                }
            }
        }
    }

    /**
     * Compares the installed versionName with the app version in cached settings. When the
     * installed one is older, the update dialog opens unless the main dialog is already showing; a
     * blank version on either side skips the check.
     */
    final void checkAppVersion() {
        if (activity != null) {
            PackageManager packageManager = activity.getPackageManager();
            try {
                currentVersion = packageManager.getPackageInfo(activity.getPackageName(), 0).versionName;
                if (AppPrefs.getSettings() != null && AppPrefs.getSettings().getSettings() != null) {
                    playStoreVersion = AppPrefs.getSettings().getSettings().getApp_version();
                }
                if (StringUtils.isNotBlank(playStoreVersion) && StringUtils.isNotBlank(currentVersion)) {
                    AppUtils.logMessage("VERSION", "Current: " + currentVersion + " Play Store: " + playStoreVersion);
                    // Versions are compared part by part as numbers. For example, "2.9" < "2.10"
                    // opens the dialog.
                    if (compareVersions(currentVersion, playStoreVersion) < 0) {
                        if (!DialogManager.INSTANCE.isMainDialogShowing()) {
                            DialogManager.INSTANCE.showUpdateDialog(activity);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns a negative, zero or positive value, like compareTo. Each dot-separated part loses
     * its leading zeros and everything from its first non-digit, and a missing part counts as
     * empty. For example, "1.05b" vs "1.5" gives 0, "1.0" vs "1" gives 0, and "1.1" vs "1" gives
     * 1.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].replaceAll("^0+|\\D.*$", "") : "";
            String y = i < pb.length ? pb[i].replaceAll("^0+|\\D.*$", "") : "";
            // If the lengths differ, the longer digit string is larger, e.g. "10" vs "9" gives 1.
            // At equal length, lexical order matches numeric order.
            int diff = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * Must run before setupMap, which calls loadVehicleList on the vehicleListService created
     * here. The cached vehicle types are shown straight away.
     */
    private void initViews() {
        imgLoader.setImageDrawable(AppUtils.tintDrawableAccent(activity, R.drawable.ic_half_circle_blue));
        addressService = PlaceDetailsService.getInstance();
        driverService = new RideService();
        vehicleListService = new ApiService();

        pinLayoutObserver = pin.getViewTreeObserver();


        vehicleLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        rvVehicleTypes.setLayoutManager(vehicleLayoutManager);

        vehicleTypes = AppPrefs.getVehicleListData().getData();


        if (vehicleTypes == null) {

            vehicleTypes = new ArrayList<>();

        }
        // The row stays hidden behind the loader until onLogosLoaded decides enough logos are in.
        loaderDynamicVehicle.setVisibility(View.VISIBLE);
        rvVehicleTypes.setVisibility(View.INVISIBLE);
        vehicleAdapter = new VehicleListAdapter(vehicleTypes, activity, new VehicleListListener() {
            @Override
            public void onLogosLoaded(int iconCount) {
                AppUtils.logMessage("ImageCounts", "iconCount-> " + iconCount + ", rvChild-> " + vehicleAdapter.getItemCount());
                // The row appears once every logo has loaded or once 4 have. With 6 vehicle types,
                // for example, it shows after the fourth logo.
                if (iconCount == vehicleAdapter.getItemCount() || iconCount == 4) {
                    loaderDynamicVehicle.setVisibility(View.GONE);
                    rvVehicleTypes.setVisibility(View.VISIBLE);
                    DialogManager.INSTANCE.dismissDialog();
                }
            }

            @Override
            public void onVehicleSelected(int position) {
                // Re-requests drivers at the camera target for the newly chosen type. Ride-later
                // is shown only when that type's sRide flag is set.
                if(map != null) {
                    fetchDriversAt(map.getCameraPosition().target);
                }
                if (vehicleTypes.get(position).getsRide()) {
                    tvRideLater.setVisibility(View.VISIBLE);
                    viewSchadule.setVisibility(View.VISIBLE);
                } else {
                    tvRideLater.setVisibility(View.GONE);
                    viewSchadule.setVisibility(View.GONE);
                }

            }
        });

        rvVehicleTypes.setAdapter(vehicleAdapter);


        // Runs once after the first layout and then removes itself. It pads the pin's bottom by
        // half its height as converted by AppUtils.pxToDp, which shifts the image up inside its
        // view.
        pinLayoutObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                pin.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = pin.getHeight();
                int h = AppUtils.pxToDp(getResources(), height);
                pin.setPadding(0, 0, 0, h / 2);
            }
        });
        // Only requests a list when the cache is empty or stale. Ride-later then follows whichever
        // cached type is marked selected.
        fetchVehicleListAt(AppPrefs.getLatitude(), AppPrefs.getLongitude(), false);
        updateRideLaterVisibility(vehicleTypes);
    }

    /**
     * Precondition: pickupPlace is non-null. Returns true when no request has been made yet, or
     * when the pickup lies more than 100 from lastRequestLatLng by AppUtils.distanceMeters; a
     * shift of 60 therefore does not refetch.
     */
    private boolean isPickupMoved() {
        if (lastRequestLatLng != null) {
            return AppUtils.distanceMeters(lastRequestLatLng.latitude, lastRequestLatLng.longitude, pickupPlace.latitude, pickupPlace.longitude) > 100;
        }
        return true;
    }

    /**
     * Removes the markers from the map as well as from the list.
     */
    private void clearDriverMarkers() {
        if (driverMarkers.size() > 0) {
            for (Marker driverMarker : driverMarkers) {
                driverMarker.remove();
            }
            driverMarkers.clear();
        }
    }

    /**
     * Rebuilds all markers from drivers, removing the old ones first so repeated updates never
     * stack markers. Positions are parsed from the driver's string coordinates with
     * Double.parseDouble, which throws on non-numeric text.
     */
    private void drawDriverMarkers() {
        if (map != null) {
            clearDriverMarkers();
            if (drivers != null && drivers.size() > 0) {
                AppUtils.logMessage("Total Partners: ", "" + drivers.size());
                for (Drivers drivers1 : drivers) {
                    AppUtils.logMessage("Partner Name : ", "" + drivers1.getDriver().getFull_name());
                    BitmapDescriptor icon =
                            BitmapDescriptorFactory.fromResource(R.drawable.ic_map_car);
                    LatLng position = new LatLng(Double.parseDouble(drivers1.getDriver().getCurrent_lat()), Double.parseDouble(drivers1.getDriver().getCurrent_lng()));


                    driverMarkers.add(map.addMarker(new MarkerOptions()
                            .position(position)
                            .icon(icon)));
                }
            }
        }
    }

    /**
     * Spins imgLoader one full turn every 700 ms around its centre, indefinitely, until
     * stopLoadingAnimation runs. Setting loadingVisible pauses socket location updates in the
     * meantime.
     */
    private void startLoadingAnimation() {


        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(RotateAnimation.INFINITE);
        rotate.setDuration(700);

        imgLoader.startAnimation(rotate);
        loadingVisible = true;
    }

    private void stopLoadingAnimation() {

        try {
            // Detaching the animation from the view stops the spin.
            imgLoader.setAnimation(null);

            loadingVisible = false;
        } catch (Exception ignored) {

        }
    }

    /**
     * Requests trip status and settings. Both answers arrive through vehicleCallback.
     */
    private void loadVehicleList() {
        vehicleListService.getTripStatus(vehicleCallback, activity);
        vehicleListService.fetchSettings(activity, vehicleCallback);
    }

    /**
     * Shared by every API call this fragment makes, including getCards in checkCashPayment.
     */
    private ApiResponseListener vehicleCallback = new VehicleApiCallback(this);

    private PlaceDetailsListener addressCallback = new PlaceDetailsListenerAdapter() {
        @Override
        public void onError(String error) {
            tvAddress.setText(getString(R.string.no_address_found));
            AppUtils.logMessage("Address error", "" + error);
        }

        @Override
        public void onAddressResolved(String address) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A blank address changes nothing. Otherwise semicolons become separators,
                        // e.g. "Main St;Springfield" shows as "Main St, Springfield". The pickup
                        // is then moved to the camera target (or the stored location before the
                        // map is ready) and saved to AppPrefs.
                        if (StringUtils.isNotBlank(address)) {
                            tvAddress.setText(address.replace(";", ", "));
                            if (pickupPlace == null) {
                                if (map != null) {
                                    pickupPlace = new PlacesResult(address, "", map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);
                                } else {
                                    pickupPlace = new PlacesResult(address, "", AppPrefs.getLatitude(), AppPrefs.getLongitude());
                                }
                            } else {
                                pickupPlace.name = address;
                                pickupPlace.address = "";
                                if (map != null) {
                                    pickupPlace.setLatLng(new LatLng(map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude));
                                } else {
                                    pickupPlace.setLatLng(new LatLng(AppPrefs.getLatitude(), AppPrefs.getLongitude()));
                                }
                            }
                            AppPrefs.setPickUpLocation(pickupPlace);
                        }
                    }
                });
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(value = {R.id.imgMyLocation, R.id.tvRideLater, R.id.tvPickNow, R.id.tvAddress, R.id.rlNoDriverAvailable, R.id.imgPen})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imgMyLocation:
                useCurrentLocation();
                break;
            case R.id.tvAddress:
            case R.id.rlNoDriverAvailable:
            case R.id.imgPen:
                openPlacesPicker();
                break;
            case R.id.tvPickNow:
                // Booking is blocked while the address still shows the loading text.
                if (!activity.getString(R.string.home_activity_loading).equalsIgnoreCase(tvAddress.getText().toString())) {
                    // Unless cash is set to "no", booking opens directly. With cash disabled, the
                    // payment type must be stripe or braintree and a default card must be known;
                    // otherwise the payment methods screen opens with the card-missing toast.
                    if (!"no".equalsIgnoreCase(AppPrefs.getSettings().getSettings().getCashEnable())) {
                        Navigator.getInstance().openBooking(activity, pickupPlace, "request");
                    } else {
                        if (("stripe".equalsIgnoreCase(AppPrefs.getSettings().getSettings().getPaymentType()) || "braintree".equalsIgnoreCase(AppPrefs.getSettings().getSettings().getPaymentType())) && hasDefaultCard) {
                            Navigator.getInstance().openBooking(activity, pickupPlace, "request");
                        } else {
                            Navigator.getInstance().openPaymentMethods(activity);
                            AppUtils.showShortToast(activity, AppPrefs.getSettings().getSettings().getCard_missing_msg());
                        }
                    }
                }
                break;
            case R.id.tvRideLater:
                if (!activity.getString(R.string.home_activity_loading).equalsIgnoreCase(tvAddress.getText().toString())) {
                    // Same checks as Pick Now, opening the booking in ride_later mode instead.
                    if (!"no".equalsIgnoreCase(AppPrefs.getSettings().getSettings().getCashEnable())) {
                        Navigator.getInstance().openBooking(activity, pickupPlace, "ride_later");
                    } else {
                        if (("stripe".equalsIgnoreCase(AppPrefs.getSettings().getSettings().getPaymentType()) || "braintree".equalsIgnoreCase(AppPrefs.getSettings().getSettings().getPaymentType())) && hasDefaultCard) {
                            Navigator.getInstance().openBooking(activity, pickupPlace, "ride_later");
                        } else {
                            Navigator.getInstance().openPaymentMethods(activity);
                            AppUtils.showShortToast(activity, AppPrefs.getSettings().getSettings().getCard_missing_msg());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_new, container, false);
        ButterKnife.bind(this, view);
        // A retained instance keeps fields such as timers, pickupPlace and drivers across activity
        // recreation.
        setRetainInstance(true);
        activity = (MainActivity) getActivity();
        loaderDynamicVehicle.setIndicatorColor(AppUtils.getAccentColor());
        imgMyLocation.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.button_background_green_round));
        tvPickNow.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.button_green));
        tvRideLater.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.button_green));
        return view;
    }

    private void clearPendingState() {
    }

    /**
     * Stops both timers, then forwards destruction to the map view, which a MapView needs from its
     * host.
     */
    @Override
    public void onDestroy() {
        cancelTimers();
        homeMapFragment.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.showToolbarLine();
    }

    @Override
    public void onLowMemory() {
        homeMapFragment.onLowMemory();
        super.onLowMemory();
    }

    /**
     * Stops polling and detaches the driver callback, so no driver or socket updates reach the
     * paused screen. onResume polls again and restarts a timer.
     */
    @Override
    public void onPause() {
        homeMapFragment.onPause();
        cancelTimers();
        super.onPause();
        driverService.detachListener(nearbyDriversCallback);
    }

    /**
     * Polls once at once, then starts the 5 s timer if it still exists, or the 10 s poll
     * otherwise. It also re-registers the schedule alert listener and rechecks cards when cash is
     * disabled.
     */
    @Override
    public void onResume() {
        homeMapFragment.onResume();
        pollNearbyDrivers();
        if (nearbyRetryTimer != null) {
            nearbyRetryTimer.start();
        } else {
            driverPollTimer.start();
        }
        super.onResume();
        driverService.listenForScheduleAlerts(nearbyDriversCallback);
        NotificationHelper.clearNotifications(activity);
        clearPendingState();
        checkCashPayment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        homeMapFragment.onStart();
    }

    @Override
    public void onStop() {
        homeMapFragment.onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setToolbarTitle(AppPrefs.getCompanyName());
        // initViews has to precede setupMap (see initViews). noDriverAvailable starts true so the
        // timers poll from the start.
        initViews();
        noDriverAvailable = true;
        setupMap(savedInstanceState);
        AppUtils.checkGooglePlayServices(activity);
    }

    /**
     * With cash disabled, loads saved cards behind a loading dialog that onCardLoaded dismisses,
     * which refreshes hasDefaultCard for the booking buttons.
     */
    public void checkCashPayment() {
        if ("no".equalsIgnoreCase(AppPrefs.getSettings().getSettings().getCashEnable())) {
            DialogManager.INSTANCE.showLoadingDialog(activity);
            new ApiService().getCards(activity, vehicleCallback);
        }
    }

    /**
     * Only tracks wasDisconnected. A CONNECTIVITY_CONNECTED action with no actual network sets it
     * and one with network clears it; other actions change nothing, and nothing runs before the
     * view exists.
     */
    public void onConnectivityChanged(final String action) {
        if (activity != null) {
            if (getView() != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (action.equalsIgnoreCase("checkNotification")) {
                        } else {
                        }
                        if (action.equalsIgnoreCase("CONNECTIVITY_CONNECTED")) {
                            if (AppUtils.isNetworkAvailable(activity, true)) {
                                if (wasDisconnected) {
                                    wasDisconnected = false;
                                }
                            } else {
                                wasDisconnected = true;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Jumps to zoom 16 without animation and does nothing before onMapReady. The move ends in a
     * camera idle that updates pickup and drivers.
     */
    public void zoomToLocation(double lat, double lng) {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(lat, lng), 16)));
        }
    }


    /**
     * Stops at the first card flagged as default. An empty list gives false.
     */
    final boolean containsDefaultCard(ArrayList<GetCardResponse.Data> list) {
        boolean defaultCard = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsDefault()) {
                defaultCard = true;
                break;
            }
        }
        return defaultCard;
    }

    /**
     * Ride-later is shown only if the loop reaches a selected type with sRide set, where it stops;
     * every other entry hides it. For example, [unselected, selected with sRide] shows it,
     * [selected without sRide, unselected] hides it, and an empty list leaves it unchanged.
     */
    void updateRideLaterVisibility(ArrayList<VehicleListData> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                if (data.get(i).getsRide()) {
                    tvRideLater.setVisibility(View.VISIBLE);
                    viewSchadule.setVisibility(View.VISIBLE);
                    break;
                } else {
                    tvRideLater.setVisibility(View.GONE);
                    viewSchadule.setVisibility(View.GONE);
                }
            } else {
                tvRideLater.setVisibility(View.GONE);
                viewSchadule.setVisibility(View.GONE);
            }
        }
    }

    //Initialize map
    public void setupMap(Bundle savedInstanceState) {
        // MapView lifecycle is forwarded by hand. onCreate and onResume are sent here at view
        // creation, before the map is requested.
        homeMapFragment.onCreate(savedInstanceState);
        homeMapFragment.onResume();
        try {
            MapsInitializer.initialize(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        homeMapFragment.getMapAsync(this);
        // Started without waiting for the map to be ready.
        loadVehicleList();
    }

    /**
     * The map reference is stored even without a location permission. In that case no camera
     * listeners are set, so camera moves neither geocode nor fetch drivers, and the map is not
     * centred.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {    //Initialize Map
        homeMapFragment.setGoogleMap(googleMap);
        map = googleMap;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        map.setMyLocationEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.setOnCameraIdleListener(cameraIdleListener);
        map.setOnCameraMoveStartedListener(cameraMoveListener);
        // Centres on the stored location, whose camera idle then sets pickup, address and drivers.
        useCurrentLocation();
    }

    /**
     * Resets the pickup to the location stored in AppPrefs and jumps there; nothing happens if
     * either coordinate is exactly 0. If the point is more than 100 from the last request,
     * lastRequestLatLng is cleared so the coming idle requests drivers.
     */
    private void useCurrentLocation() {
        double lat = AppPrefs.getLatitude();
        double lng = AppPrefs.getLongitude();
        if (lat != 0 && lng != 0) {
            zoomLevel = 16;
            if (pickupPlace == null) {
                pickupPlace = new PlacesResult("", "", lat, lng);
            } else {
                pickupPlace.name = "";
                pickupPlace.address = "";
                pickupPlace.setLatLng(new LatLng(lat, lng));
            }

            if (isPickupMoved()) {
                lastRequestLatLng = null;
            }
            zoomToLocation(lat, lng);
        }
    }

    /**
     * Saves the current pickup for the picker screen and starts it through the activity with
     * request code 201, so the result goes to the activity rather than this fragment.
     */
    private void openPlacesPicker() {
        Intent intent = new Intent(activity, PlacesMainActivity.class);
        intent.putExtra("places_title", "Pick Up Point");
        intent.putExtra("PLACES_TAG", getResources().getString(R.string.placesscreen_pick_place_source));
        intent.putExtra("places_type", true);
        AppPrefs.setPickUpLocation(pickupPlace);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * Stores the place, then appends its address to its name, e.g. "Airport" and "Terminal 1"
     * display as "Airport, Terminal 1". placeSelected keeps that text through the camera animation
     * instead of geocoding again. place must be non-null.
     */
    public void setPickupPlace(PlacesResult place) {
        AppPrefs.setPickUpLocation(place);
        pickupPlace = place;
        placeSelected = true;
        pickupPlace.name = pickupPlace.name + ", " + pickupPlace.address;
        tvAddress.setText(pickupPlace.name);
        animateCameraTo(pickupPlace.latitude, pickupPlace.longitude);
    }

    /**
     * Scroll gestures are off during the 1 s animation, which uses the current zoomLevel.
     * Finishing re-enables scrolling, while cancelling re-enables all gestures.
     */
    public void animateCameraTo(double lat, double lng) {
        if (map != null) {
            map.getUiSettings().setScrollGesturesEnabled(false);
            map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(lat, lng), zoomLevel)), 1000, new GoogleMap.CancelableCallback() {
                @Override
                public void onCancel() {
                    map.getUiSettings().setAllGesturesEnabled(true);
                    cameraMoving = false;
                }

                @Override
                public void onFinish() {
                    map.getUiSettings().setScrollGesturesEnabled(true);
                    cameraMoving = false;
                }
            });
        }
    }

    //Load nearby drivers
    private void fetchDriversAt(LatLng latLng) {
        if (AppUtils.isNetworkAvailable(activity, false)) {
            if (latLng != null) {
                if (latLng.latitude != 0 && latLng.longitude != 0) {
                    startLoadingAnimation();
                    driverService.fetchNearbyDrivers(nearbyDriversCallback, activity, "" + latLng.latitude, "" + latLng.longitude);
                }
            }
        }
    }


    //Load vehicle list as per pickup location
    final void fetchVehicleListAt(double lat, double lng, boolean isDiffRegion) {
        if (vehicleTypes == null || vehicleTypes.size() == 0 || isDiffRegion || AppUtils.isVehicleListStale()) {
            vehicleListService.getVehicleList(activity, String.valueOf(lat), String.valueOf(lng), vehicleCallback);
        }
    }

    /**
     * Routes an existing trip. "accepted" saves it with the accept time and opens the trip screen;
     * a top-level "cancelled" or "completed" stays here; a data status of "feedback" or "finished"
     * opens feedback; anything else opens the trip screen. Top-level checks run first, so a
     * "completed" trip is never sent to feedback.
     */
    void handleTripStatus(TripStatusResponse statusResponse) {
        Navigator navigator = Navigator.getInstance();
        if (statusResponse.getStatus().equalsIgnoreCase("accepted")) {
            AppPrefs.setTripStatus(statusResponse);
            AppPrefs.saveJobAcceptTime();
            DialogManager.INSTANCE.dismissMainDialog();
            navigator.openTripScreen(activity);
            activity.finish();
        } else if (statusResponse.getStatus().equalsIgnoreCase("cancelled") ||
                statusResponse.getStatus().equalsIgnoreCase("completed")) {

        } else if (statusResponse.getData().getStatus().equalsIgnoreCase("feedback") ||
                statusResponse.getData().getStatus().equalsIgnoreCase("finished")) {
            AppPrefs.setTripStatus(statusResponse);
            navigator.openFeedbackScreen(activity);
            activity.finish();
        } else {
            AppPrefs.setTripStatus(statusResponse);
            navigator.openTripScreen(activity);
            activity.finish();
        }
    }

    /**
     * nearbyRetryTimer may already be null after the first driver response.
     */
    private void cancelTimers() {

        if (nearbyRetryTimer != null) {
            nearbyRetryTimer.cancel();
        }
        if (driverPollTimer != null) {
            driverPollTimer.cancel();
        }
    }

    /**
     * Greys out Pick Now and leaves the vehicle row as it is.
     */
    private void disablePickNow() {
        tvPickNow.setEnabled(false);
        tvPickNow.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_background_sqr_inactive));

    }

}
