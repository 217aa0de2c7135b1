/*
 * Lets the passenger set a pickup and an optional drop-off on a map, see nearby drivers and a fare
 * range, apply a promo code and book a ride. A drop-off starts a driving route, a successful route
 * starts the fare estimate, and pickup changes start nearby-driver fetches. In request mode,
 * booking sends a trip request with a 15 s timeout. Each driver call then opens an 8 s
 * acknowledgement window that either asks the next driver or starts a longer call timer, and an
 * accepted trip status hands over to the trip screen. Socket, API and routing callbacks post their
 * work to the UI thread and share the flags, ids and timers below.
 */
package com.telvolio.screens.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.geocoding.PlaceDetailsListenerAdapter;
import com.telvolio.geocoding.PlaceDetailsService;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.ride.NoOpRideListener;
import com.telvolio.ride.RideListener;
import com.telvolio.ride.RideService;
import com.telvolio.common.AppUtils;
import android.content.BroadcastReceiver;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.data.PromoData;
import com.telvolio.models.data.VehicleListData;
import com.telvolio.models.response.CallResponse;
import com.telvolio.models.response.Driver;
import com.telvolio.models.response.Drivers;
import com.telvolio.models.response.FareEstimationResponse;
import com.telvolio.models.response.GetPromoResponse;
import com.telvolio.models.response.NearByDriversResponse;
import com.telvolio.models.response.NextCallResponse;
import com.telvolio.models.response.RejectCallResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.network.rest.SocketRequests;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.CustomMapView;
import com.telvolio.screens.helpers.widgets.DashedLine;
import com.telvolio.screens.helpers.widgets.FontButton;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.directions.route.RouteException;
import com.directions.route.Routing;
import com.directions.route.RoutingListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import me.grantland.widget.AutofitTextView;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements RoutingListener so drawRouteBetween can register this activity for route results;
 * only onRoutingSuccess and onRoutingFailure do any work.
 */
public class RideCategoryActivity extends BaseActivity implements RoutingListener {
    /**
     * A successful apply-promo response whose message contains this text still shows the applied
     * state and the success dialog, but it does not replace promoData.
     */
    private static final String REFERRAL_CODE_MESSAGE = "referral code";
    private static final String LOG_ADDRESS_ERROR = "Address error";
    private static final String LOG_PARTNER_NAME = "Partner Name : ";
    private static final String LOG_TOTAL_PARTNERS = "Total Partners: ";
    /**
     * Placeholder for timeTv when nearby drivers give no estimate or when a coded error clears the
     * estimate.
     */
    private static final String TIME_LABEL = "ETA";
    private static final String PROMO_APPLIED_TEXT = "Promo Added";

    @BindView(R.id.bgNoDriver)
    FrameLayout bgNoDriver;
    @BindView(R.id.bookingBtn)
    FontTextView bookingBtn;
    @BindView(R.id.centerLine)
    View centerLine;

    @BindView(R.id.dotted_line)
    DashedLine dotted_line;

    @BindView(R.id.dropOffTv)
    AutoFitFontTextView dropOffTv;
    @BindView(R.id.estimationFareTV)
    AutofitTextView estimationFareTV;
    @BindView(R.id.ic_pin)
    ImageView ic_pin;
    @BindView(R.id.ivPromo)
    ImageView ivPromo;
    @BindView(R.id.llRates)
    LinearLayout llRates;

    @BindView(R.id.loader)
    ProgressBar loader;
    @BindView(R.id.loaderCheckPromo)
    ProgressBar loaderCheckPromo;
    @BindView(R.id.loaderIv)
    ImageView loaderIv;
    /**
     * Set to this in onCreate. Callbacks that null-check it skip their work if they fire before
     * then, as PromoCallbacks can, because it is built during field initialisation.
     */
    RideCategoryActivity activity;
    /**
     * Null until mapReadyCallback runs; the marker, route and camera methods return early or skip
     * while it is null.
     */
    private GoogleMap googleMap;

    @BindView(R.id.noDriverText)
    FontTextView noDriverText;
    private CustomMapView mapView;


    @BindView(R.id.pickUpTv)
    FontTextView pickUpTv;
    @BindView(R.id.promoCodeEt)
    FontTextView promoCodeEt;
    @BindView(R.id.promoView)
    View promoView;
    @BindView(R.id.rlFrom)
    RelativeLayout rlFrom;
    @BindView(R.id.rlNoDriverFound)
    RelativeLayout rlNoDriverFound;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.toolbarLine)
    View toolbarLine;
    @BindView(R.id.tvFenceError)
    FontTextView tvFenceError;
    /**
     * Comes from the ACTIVITY_SELECTION intent extra and is compared case-insensitively with
     * "request". In that mode booking sends a trip request, and the no-driver panel and booking
     * lock apply; in any other mode booking navigates through startRide.
     */
    private String activityType;
    /**
     * Built by buildCallTimer, which does not start it, so every caller must call start() itself.
     * It is nulled by resetTripState.
     */
    private CountDownTimer callTimer;
    private Navigator navigator;
    private ApiService apiService;
    private PlacesResult dropOffPlace;
    private PlacesResult pickUpPlace;
    private RideService rideService;
    /**
     * Minutes string from the last nearby-drivers est_time. Blank values are replaced with "0"
     * before use, so Double.parseDouble in the fare callback always gets a number.
     */
    private String etaMinutes;
    /**
     * Both ids come from the latest call or next-call response. cancelTrip only sends a
     * cancellation when both are non-blank, and requestNextCall also sends tripId.
     */
    private String driverId;
    private String tripId;

    /**State fields*/
    private LatLng predictedPickUpLatLng;
    private LatLng currentLatLng;
    /**
     * Delay reported by a non-rejected RejectCallResponse. When ackWaitTimer finishes after an
     * acknowledgement, the call timer runs for this plus callTimerExtraMillis, e.g. 20000 + 12000
     * = 32000 ms.
     */
    private long ackTimeoutMillis = 0;
    /**
     * True from onCreate. The first location_updated event with non-zero stored coordinates moves
     * the pickup marker and clears this flag, and choosing a pickup clears it too, so later
     * location updates no longer move the marker.
     */
    private boolean followCurrentLocation;
    /**
     * Guards moveCameraTo so no new animation starts while one is running; the animation callbacks
     * and moveToCurrentLocation reset it.
     */
    private boolean cameraAnimating;
    private boolean pickUpSelected;
    /**
     * Set when a trip request is sent and cleared when the request timeout fires.
     */
    private boolean callInProgress;
    /**
     * False while a trip request or driver call is pending. Both driver timers refresh nearby
     * drivers only while it is true, and the reset and error paths set it back to true.
     */
    private boolean canRequestRide;
    /**
     * elapsedRealtime of the last accepted booking click; clicks within 1000 ms of it are dropped.
     */
    private long lastBookingClickMillis;
    /**
     * restartAckTimer clears it for each call and next call, and a rejection event that reports
     * the call as not rejected sets it. ackWaitTimer reads it to choose between the expired-call
     * path and the call timer. resetTripState sets it to true.
     */
    private boolean callAcknowledged;
    private boolean driversLoaded;
    /**
     * Set when the passenger cancels through the call dialog, so trip-status updates that arrive
     * afterwards are ignored; a new successful call clears it.
     */
    private boolean tripFinished;
    /**
     * True while the loader spins, from startLoaderAnimation until stopLoaderAnimation; driver
     * location pushes are ignored during that time.
     */
    private boolean drawingRoute;
    /**
     * Passed to the call timer dialog. A click closes the main dialog, cancels the trip on the
     * server when both ids are known, resets the trip state, marks the trip finished and allows a
     * new request.
     */
    View.OnClickListener cancelClickListener;
    private BroadcastReceiver gpsReceiver;

    /**
     * Recreated in showRouteBounds and onRoutingSuccess, so the bounds never mix points from an
     * earlier route.
     */
    private LatLngBounds.Builder routeBoundsBuilder = new LatLngBounds.Builder();
    /**
     * Driver markers currently on the map; clearDriverMarkers removes them from the map and
     * empties the list before each redraw.
     */
    private ArrayList<Marker> driverMarkers = new ArrayList<>();
    /**
     * Pickup and drop-off positions the current route was drawn for. isDropOffFarFromPlaces
     * compares new places with them to decide whether to redraw, and null means no route has been
     * drawn yet.
     */
    private LatLng selectedPickUpLatLng;
    private LatLng dropOffLatLng;
    /**
     * Non-cancelable spinner with the internet error text. gpsReceiver shows it while the network
     * is down and dismisses it when the network returns.
     */
    private ProgressDialog progressDialog;

    {
        new Intent();
    }

    /**
     * Runs once the map from getMapAsync is ready. It configures the map, restores pickup and
     * drop-off from the intent extras, draws them and starts the first nearby-drivers fetch.
     */
    private OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap map) {
            googleMap = map;
            AppUtils.disableMapControls(googleMap);
            // Clears anything left on the map before the markers are added.
            googleMap.clear();

            // The early return happens only when both fine and coarse location are denied.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // The location layer, location button, map toolbar and compass are turned off; the
            // screen places its own pickup marker instead.
            googleMap.setMyLocationEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setCompassEnabled(false);

            // Pickup from the SELECTED_PICK_UP extra. Without usable coordinates it falls back to
            // the last stored location with an empty name and address, and follow-location mode
            // stays on.
            pickUpPlace = getIntent().getParcelableExtra("SELECTED_PICK_UP");
            boolean validPickUpPlace = pickUpPlace != null && pickUpPlace.getLatLng() != null;
            if (validPickUpPlace) {
                followCurrentLocation = false;
                pickUpSelected = true;
                if (StringUtils.isNotBlank(pickUpPlace.name)) {
                    pickUpFromPlaces = true;
                    showPickUpName(pickUpPlace.name);
                }
            } else {
                pickUpPlace = new PlacesResult("", "", AppPrefs.getLatitude(), AppPrefs.getLongitude());
            }

            showPickUpMarker(pickUpPlace.latitude, pickUpPlace.longitude);
            // Drop-off from the places_result extra; the route is drawn only when the drop-off
            // carries coordinates.
            dropOffPlace = getIntent().getParcelableExtra("places_result");

            if (dropOffPlace != null && dropOffPlace.getLatLng() != null) {
                showDropOffRoute();
            }

            // Sends fetchNearbyDrivers with the pickup coordinates. The call is skipped when either
            // coordinate is exactly 0.
            requestNearbyDriversAt(pickUpPlace.getLatLng());
        }
    };
    /**
     * Zoom used by moveCameraTo; moveToCurrentLocation sets it back to 16.
     */
    private float mapZoom = 16.0F;

    /**
     * Spinner inside the promo dialog, looked up in showPromoInput. It is null until that dialog
     * has been built, which is why onStringResult checks it.
     */
    private ProgressBar promoProgressBar;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Applied promo. CheckPromoRunnable writes it after a successful check, and promoCallback
     * writes it when the message has no referral-code text. It is package-private so the runnables
     * can set it.
     */
    PromoData promoData;

    /**
     * 0 after a successful nearby-drivers fetch; otherwise the last code passed to onCodedError.
     * While it is 800, enableBookingIfDriversFound does nothing and driver location pushes are
     * ignored.
     */
    private int noDriverState = 0;
    /**
     * Drivers drawn as markers. Each successful fetch replaces it and driver location pushes patch
     * it; drawNearbyDrivers redraws from it.
     */
    private ArrayList<Drivers> nearbyDrivers = new ArrayList<>();
    private boolean fareLoaded;
    /**
     * showPromoInput creates a new dialog each time it opens; promoCodeInput is that dialog's text
     * field.
     */
    private Dialog promoDialog;
    private FontEditText promoCodeInput;
    private boolean waitingForNetwork;
    /**
     * Listener for applyPromoCode from the promo dialog. Both handlers return early while activity
     * is still null and otherwise post to the UI thread.
     */
    private ApiResponseListener promoCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onPromoLoaded(final GetPromoResponse getPromoResponse) {
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog spinner is hidden for either outcome before the result is shown.
                    promoProgressBar.setVisibility(View.INVISIBLE);
                    if (getPromoResponse.isSuccess()) {
                        // On success the input dialog closes, the label switches to the applied
                        // state, and the success dialog shows the promo value and value type.
                        dismissPromoDialog();
                        if (!getPromoResponse.getMessage().contains(REFERRAL_CODE_MESSAGE)) {
                            promoData = getPromoResponse.getData();
                        }
                        showPromoAdded();

                        DialogManager.INSTANCE.showPromoSuccessDialog(activity, getPromoResponse.getData().getValue(), getPromoResponse.getData().getValue_type());
                    } else {
                        AppUtils.showShortToast(activity, getPromoResponse.getMessage());
                    }
                }
            });
        }

        @Override
        public void onStringResult(final String str) {
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A plain string result is treated as an error message: any DialogManager
                    // dialog is closed and the text is shown as a toast.
                    DialogManager.INSTANCE.dismissDialog();
                    AppUtils.showShortToast(activity, str);
                    if (promoProgressBar != null && promoProgressBar.getVisibility() == View.VISIBLE) {
                        promoProgressBar.setVisibility(View.INVISIBLE);
                    }
                }
            });

        }
    };

    /**
     * Handed to checkPromo. Its promo-check and trip-status
     * handlers live in PromoCallbacks.
     */
    private ApiResponseListener promoCheckCallback = new PromoCallbacks(this);
    /**
     * Listener for fetchFareEstimate, which onRoutingSuccess starts after showing the loader and
     * hiding the rates row.
     */
    private ApiResponseListener fareCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onFareEstimated(final FareEstimationResponse fareEstimationResponse) {
            if (activity == null) return;

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The full trip time is the ETA plus the route duration, e.g. ETA "5" and 12
                    // min give 17, logged as the clock time 17 minutes from now. The value is only
                    // logged.
                    if (StringUtils.isBlank(etaMinutes)) {
                        etaMinutes = "0";
                    }

                    double completeTripTime = Double.parseDouble(etaMinutes) + estimatedDurationMin;

                    AppUtils.logMessage("time", formatEtaTime((int) completeTripTime));

                    // The fare range replaces the placeholder, and the rates row replaces the
                    // loader.
                    fareLoaded = true;
                    showFareEstimate(fareEstimationResponse.getData());
                    loader.setVisibility(View.GONE);
                    llRates.setVisibility(View.VISIBLE);
                }
            });

        }

        @Override
        public void onStringResult(final String str) {
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A "Records are not found" message, in any case, shows no toast and leaves
                    // the loader and rates row as onRoutingSuccess set them. Any other message is
                    // shown as a toast and brings the rates row back.
                    if (!"Records are not found".equalsIgnoreCase(str)) {
                        AppUtils.showShortToast(activity, str);
                        loader.setVisibility(View.GONE);
                        llRates.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };

    {
        new PlaceDetailsListenerAdapter() {
            @Override
            public void onError(String str) {
                AppUtils.logMessage(LOG_ADDRESS_ERROR, "" + str);
            }

            @Override
            public void onAddressResolved(final String address) {
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (StringUtils.isNotBlank(address)) {
                            PlacesResult places = new PlacesResult(address, "", currentLatLng.latitude, currentLatLng.longitude);
                            pickUpPlace = places;
                            AppPrefs.setPickUpLocation(pickUpPlace);
                            showPickUpName(places.name);
                        }
                    }
                });
            }
        };
    }

    /**
     * The single RideService listener for this screen, covering nearby drivers, driver positions,
     * trip requests, calls, rejections, trip status and errors. Every handler moves its work onto
     * the UI thread.
     */
    private RideListener rideCallback = new NoOpRideListener() {
        @Override
        public void onError(final String str) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A ride error ends the pending request. The timeout stops, the loading dialog
                    // closes, the message is shown, requests are allowed again, the call timers
                    // are cleared and nearby drivers are reloaded.
                    cancelRequestTimeout();
                    DialogManager.INSTANCE.dismissDialog();
                    AppUtils.showShortToast(activity, str);
                    canRequestRide = true;
                    resetTripState();
                    requestNearbyDrivers();
                }
            });
        }

        @Override
        public void onCallReceived(final CallResponse callResponse) {
            // Call events are dropped while callListenerActive is false.
            if (!callListenerActive) {
                return;
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any answer to a call, successful or not, ends the 15 s request timeout.
                        cancelRequestTimeout();
                        if (callResponse.isSuccess()) {
                            if (callResponse.getTrip() != null) {
                                // tripId is updated only when the response carries a trip;
                                // requestNextCall and cancelTrip need it.
                                tripId = callResponse.getTrip().get_id();
                            }

                            // Opens the 8 s acknowledgement window for this driver.
                            restartAckTimer();

                            // A new call clears the finished flag so trip-status updates for this
                            // call are handled.
                            tripFinished = false;

                            driverId = callResponse.getDriver_id();
                            AppUtils.trackEvent(RideCategoryActivity.this.activity, callResponse.getDriver_name());
                            // The call dialog receives the cancel listener and a callback that
                            // reloads nearby drivers. It also gets the counter message of the
                            // first stored vehicle entry and the current pickup and drop-off
                            // labels.
                            DialogManager.INSTANCE.showCallTimer(activity, cancelClickListener, new StringCallback() {
                                @Override
                                public void onStringReceived(String str) {
                                    requestNearbyDrivers();
                                }
                            }, ((VehicleListData) AppPrefs.getVehicleListData().getData().get(0)).getCounter_message(), pickUpTv.getText().toString(), dropOffTv.getText().toString());
                            disableBooking();

                        } else {
                            // A failed call is treated as no driver available: a toast is shown,
                            // requests are allowed again, the dialog closes and the trip state is
                            // reset.
                            showNoDriverError(callResponse.getMessage());
                        }
                    }
                });
            }
        }

        @Override
        public void onNextCallReceived(final NextCallResponse response) {
            if (!callListenerActive) {
                return;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A next call updates the ids and restarts the acknowledgement window without
                    // reopening the call dialog; tripFinished is left unchanged.
                    cancelRequestTimeout();
                    if (response.isSuccess()) {
                        if (response.getTrip() != null) {
                            tripId = response.getTrip().get_id();
                        }
                        driverId = response.getDriver_id();

                        AppUtils.trackEvent(RideCategoryActivity.this.activity, response.getDriver_name());

                        restartAckTimer();
                    } else {
                        showNoDriverError(response.getMessage());
                    }
                }
            });
        }

        @Override
        public void onCallRejected(final RejectCallResponse response) {
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a non-rejected answer marks the call as acknowledged and records the
                    // delay. After a rejection callAcknowledged stays false, so ackWaitTimer takes
                    // the expired-call path.
                    if (!response.is_rejected()) {
                        callAcknowledged = true;
                        ackTimeoutMillis = response.getDelay();
                    }
                }
            });
        }

        @Override
        public void onNearbyDriversReceived(final NearByDriversResponse nearByDriversResponse) {
            activity.runOnUiThread(() -> {

                // A failed fetch goes through onCodedError. A different-region failure passes code
                // 800 with the fence error text instead of the server's code and message.
                if (!nearByDriversResponse.isSuccess()) {

                    if (nearByDriversResponse.isDiffRegion()) {
                        onCodedError(800, getString(R.string.confirm_dropoff_fenceerror));
                    } else {
                        onCodedError(nearByDriversResponse.getCode(), nearByDriversResponse.getMessage());
                    }

                    return;
                }
                // Success clears the error state and its panels and shows the pickup row again.
                noDriverState = 0;
                rlNoDriverFound.setVisibility(View.INVISIBLE);
                tvFenceError.setVisibility(View.INVISIBLE);
                rlFrom.setVisibility(View.VISIBLE);
                // A non-blank estimate is shown on two lines, e.g. "4" becomes "4\nmin", and is
                // kept as etaMinutes. Otherwise the ETA label is shown and etaMinutes keeps its
                // old value.
                if (StringUtils.isNotBlank(nearByDriversResponse.getEst_time())) {
                    timeTv.setText(nearByDriversResponse.getEst_time() + "\nmin");
                    etaMinutes = nearByDriversResponse.getEst_time();
                } else timeTv.setText(TIME_LABEL);

                // The previous list is dropped before the new drivers are added, so no driver is
                // duplicated across fetches.
                if (nearbyDrivers != null && nearbyDrivers.size() > 0) {
                    nearbyDrivers.clear();
                    nearbyDrivers = new ArrayList<>();
                }
                nearbyDrivers.addAll(nearByDriversResponse.getDrivers());

                drawNearbyDrivers();
                enableBookingIfDriversFound();
                stopLoaderAnimation();
                // The first result cancels the 5 s poll timer, nulls it and starts the 10 s
                // refresh timer. Because the field stays null afterwards, this switch happens only
                // once; onCodedError does the same.
                if (driverPollTimer != null) {
                    driverPollTimer.cancel();
                    driverPollTimer = null;
                    driverRefreshTimer.start();
                }
            });
        }

        // Applies one driver position push. It is ignored while noDriverState is 800 or the loader
        // spins, and for a null driver, a blank id, or a driver whose getSt value differs
        // (ignoring case) from the selected vehicle.
        @Override
        public synchronized void onDriverLocationReceived(final LatLng location, final Driver driver) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (noDriverState != 800 && !drawingRoute) {
                        if (driver == null) return;

                        if (!StringUtils.isNotBlank(driver.get_id())) return;

                        if (!driver.getSt().equalsIgnoreCase(AppPrefs.getSelectedVehicle())) {
                            return;
                        }

                        boolean isActive = driver.isActive();
                        // The position is stored as strings in the driver object, and
                        // drawNearbyDrivers parses them back into a LatLng.
                        driver.setCurrent_lat("" + location.latitude);
                        driver.setCurrent_lng("" + location.longitude);
                        if (nearbyDrivers != null && nearbyDrivers.size() > 0) {

                            // The first entry with the same id (ignoring case) is removed, and the
                            // driver is added back only when active. An inactive push therefore
                            // takes the driver off the map, and an active push moves it.
                            for (int i = 0; i < nearbyDrivers.size(); i++) {
                                if (nearbyDrivers.get(i).getDriver().get_id().equalsIgnoreCase(driver.get_id())) {
                                    nearbyDrivers.remove(i);
                                    break;
                                }
                            }
                        }

                        if (isActive) {
                            AppUtils.logMessage("onDriverStatusChanged", "Active");
                            Drivers nearbyDriver = new Drivers();
                            nearbyDriver.setDriver(driver);
                            nearbyDrivers.add(nearbyDriver);
                        } else
                            AppUtils.logMessage("onDriverStatusChanged", "Inactive");

                        drawNearbyDrivers();

                        // In request mode an empty list shows the no-driver panel; at least one
                        // driver hides it.
                        if (nearbyDrivers.size() < 1) {
                            if (activityType.equalsIgnoreCase("request")) {
                                rlNoDriverFound.setVisibility(View.VISIBLE);
                            }
                        } else rlNoDriverFound.setVisibility(View.INVISIBLE);


                    }
                }
            });
        }

        // Trip status pushed over the socket (registered by listenForTripStatus in onResume).
        @Override
        public void onTripStatusReceived(TripStatusResponse response) {
            onTripStatusUpdate(response);
        }

        @Override
        public void onTripCancelled() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                }
            });
        }

        @Override
        public void onSuccess() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                }
            });
        }

        // Warnings and info messages both end the pending request the same way: the timeout stops,
        // the dialog closes, the trip state resets, the message is shown and nearby drivers are
        // reloaded.
        @Override
        public void onWarning(final String str) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cancelRequestTimeout();
                    showErrorAndReset(str);
                }
            });
        }

        @Override
        public void onInfo(final String str) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cancelRequestTimeout();
                    showErrorAndReset(str);
                }
            });
        }

        // An unauthorized answer logs the user out through AppUtils.
        @Override
        public void onUnauthorized() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.logout(activity);
                }
            });
        }

        // Shows the no-driver state for an error code. Markers and the driver list are cleared
        // when the map exists, the code is kept in noDriverState, the ETA label returns, requests
        // are allowed and driverId is emptied.
        @Override
        public void onCodedError(final int code, final String msg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (googleMap != null) {
                        clearDriverMarkers();
                        nearbyDrivers.clear();
                    }
                    noDriverState = code;
                    timeTv.setText(TIME_LABEL);
                    canRequestRide = true;
                    driverId = "";
                    // Request mode replaces the pickup row with the no-driver panel and disables
                    // booking; other modes keep the pickup row.
                    if (activityType.equalsIgnoreCase("request")) {
                        rlNoDriverFound.setVisibility(View.VISIBLE);
                        rlFrom.setVisibility(View.INVISIBLE);
                        disableBooking();
                    } else
                        rlFrom.setVisibility(View.VISIBLE);

                    // Code 800 shows the given message on a warning-tinted background. Any other
                    // code shows the default no-driver text on black and hides the fence error.
                    if (code == 800) {
                        noDriverText.setText(msg);
                        bgNoDriver.setBackground(AppUtils.tintDrawable(activity, R.drawable.black_background_icon, ContextCompat.getColor(activity, R.color.color_warning)));
                    } else {
                        tvFenceError.setVisibility(View.INVISIBLE);
                        noDriverText.setText(activity.getString(R.string.ride_category_nodriver));
                        bgNoDriver.setBackground(AppUtils.tintDrawable(activity, R.drawable.black_background_icon, ContextCompat.getColor(activity, R.color.black)));
                    }

                    stopLoaderAnimation();

                    if (driverPollTimer != null) {
                        driverPollTimer.cancel();
                        driverPollTimer = null;
                        driverRefreshTimer.start();
                    }
                }
            });
        }
    };

    private boolean pickUpFromPlaces;
    /**
     * Added to the acknowledged delay to give the call timer length.
     */
    private long callTimerExtraMillis = 12000L;

    private boolean callListenerActive = true;

    /**
     * Once running, it restarts itself in onFinish, so it fires every 5 s. It refreshes drivers
     * silently while requests are allowed and the from-promo-activity flag is off. The first
     * nearby-drivers result or coded error cancels and nulls it.
     */
    private CountDownTimer driverPollTimer = new CountDownTimer(5000L, 5000L) {
        @Override
        public void onFinish() {
            if (canRequestRide && !AppPrefs.isFromPromoActivity())
                refreshNearbyDrivers();
            driverPollTimer.start();
        }

        @Override
        public void onTick(long l) {
        }
    };

    /**
     * Restarts itself in onFinish, so it fires every 10 s and refreshes drivers silently while
     * requests are allowed. It starts when the poll timer is retired and is stopped by
     * cancelDriverTimers.
     */
    private CountDownTimer driverRefreshTimer = new CountDownTimer(10000L, 10000L) {
        @Override
        public void onFinish() {
            if (canRequestRide) {
                refreshNearbyDrivers();
            }
            driverRefreshTimer.start();
        }

        @Override
        public void onTick(long l) {
        }
    };

    /**
     * 15 s limit for an answer to a trip request or a next-call request. startRequestTimeout
     * starts it, and the call, next-call, error, warning and info handlers cancel it. On expiry
     * the request is abandoned with the internet error message.
     */
    private CountDownTimer requestTimeoutTimer = new CountDownTimer(15000L, 15000L) {
        @Override
        public void onFinish() {
            if (callInProgress) callInProgress = false;
            showErrorAndReset(activity.getString(R.string.internet_error));
        }

        @Override
        public void onTick(long l) {
        }
    };

    /**
     * 8 s acknowledgement window; restartAckTimer restarts it for each call and next call.
     */
    private CountDownTimer ackWaitTimer = new CountDownTimer(8000L, 8000L) {
        @Override
        public void onFinish() {
            AppUtils.logMessage("mAckTimer", "onFinish");

            // Without an acknowledgement, the call slot is handled as expired by
            // onCallTimerFinished. With one, a call timer of the reported delay plus 12000 ms is
            // built and started.
            if (!callAcknowledged) {
                onCallTimerFinished();
            } else {
                buildCallTimer(ackTimeoutMillis + callTimerExtraMillis);
                // buildCallTimer only builds the timer, so it has to be started here.
                callTimer.start();
            }
        }

        @Override
        public void onTick(long l) {
        }
    };

    /**
     * Results from the pickup search (201), the drop-off confirmation (101) and the pickup
     * confirmation (102).
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only once activity is set, and the handling is posted to the UI
        // thread.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Pickup search result: follow mode ends, and the place is saved to AppPrefs
                    // and shown. If a drop-off exists and either endpoint moved more than 100 m,
                    // the route is redrawn; otherwise only the pickup marker is drawn.
                    // selectedPickUpLatLng is updated in both cases.
                    if (requestCode == 201 && resultCode == RESULT_OK) {
                        followCurrentLocation = false;
                        pickUpSelected = true;
                        pickUpPlace = data.getParcelableExtra("places_result");
                        AppPrefs.setPickUpLocation(pickUpPlace);
                        showPickUpName(pickUpPlace.name);
                        pickUpFromPlaces = true;
                        if (dropOffPlace != null && dropOffPlace.getLatLng() != null && isDropOffFarFromPlaces()) {
                            selectedPickUpLatLng = pickUpPlace.getLatLng();
                            showDropOffRoute();
                        } else {
                            selectedPickUpLatLng = pickUpPlace.getLatLng();
                            showPickUpMarker(pickUpPlace.latitude, pickUpPlace.longitude);
                        }
                    }

                    // Drop-off confirmation: the route is redrawn only on RESULT_OK and only when
                    // one of the points moved more than 100 m from the drawn route.
                    if (requestCode == 101 && data != null) {
                        if (resultCode == RESULT_OK) {
                            dropOffPlace = data.getParcelableExtra("CONFIRM_DROPOFF_ADDRESS_RESULT");
                            if (isDropOffFarFromPlaces()) {
                                pickUpSelected = true;
                                pickUpFromPlaces = true;
                                selectedPickUpLatLng = pickUpPlace.getLatLng();
                                showDropOffRoute();
                            }
                        }
                        return;
                    }
                    // Pickup confirmation: the address, not the name, is written straight into
                    // pickUpTv. The same choice between redrawing the route and drawing only the
                    // marker as for 201 follows.
                    if (requestCode == 102 && data != null && resultCode == RESULT_OK) {
                        pickUpPlace = data.getParcelableExtra("CONFIRM_DROPOFF_ADDRESS_RESULT");
                        AppPrefs.setPickUpLocation(pickUpPlace);
                        pickUpTv.setText(pickUpPlace.address);
                        pickUpSelected = true;
                        pickUpFromPlaces = true;
                        if (dropOffPlace != null && dropOffPlace.getLatLng() != null && isDropOffFarFromPlaces()) {
                            selectedPickUpLatLng = pickUpPlace.getLatLng();
                            showDropOffRoute();
                        } else {
                            selectedPickUpLatLng = pickUpPlace.getLatLng();
                            showPickUpMarker(pickUpPlace.latitude, pickUpPlace.longitude);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The driver timers are stopped before leaving, so they do not keep fetching.
        cancelDriverTimers();
        super.onBackPressed();
    }

    /**
     * ButterKnife binds this method to the five listed views, and it dispatches on the view id.
     */
    @OnClick({R.id.bookingBtn, R.id.currentLocationIv, R.id.dropOffTv, R.id.promoCodeEt, R.id.pickUpTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrowLocationIv:
            case R.id.pickUpLl:
            case R.id.rlNoDriverFound:
                openPickUpPlacesScreen();
                return;
            case R.id.bookingBtn:
                Intent intent;

                if (StringUtils.isBlank(etaMinutes)) {
                    etaMinutes = "0";
                }

                // Debounce: a click within 1000 ms of the last accepted one, or while the main
                // dialog is showing, is ignored; the first click, with the stored time still 0,
                // always passes. E.g. after a click accepted at 5000 ms, a click at 5600 ms is
                // dropped.
                if (lastBookingClickMillis != 0 && (SystemClock.elapsedRealtime() - lastBookingClickMillis < 1000 || DialogManager.INSTANCE.isMainDialogShowing())) {
                    break;
                }

                lastBookingClickMillis = SystemClock.elapsedRealtime();
                // Request mode books directly. Otherwise the ride screen opens with pickup and
                // drop-off, or with a null drop-off when none is set or either label is empty; a
                // null pickup only gets a toast.
                if (activityType.equalsIgnoreCase("request")) {
                    requestRide();
                    break;
                } else if (pickUpPlace == null) {
                    AppUtils.showShortToast(activity, getString(R.string.select_pickup));
                } else if (dropOffPlace != null && pickUpTv.getText().toString().length() > 0 && dropOffTv.getText().toString().length() > 0) {
                    Navigator.getInstance().startRide(activity, pickUpPlace.getLatLng(), dropOffPlace.getLatLng(), pickUpTv.getText().toString(), dropOffTv.getText().toString());
                } else {
                    Navigator.getInstance().startRide(activity, pickUpPlace.getLatLng(), null, pickUpTv.getText().toString(), null);
                }
                return;
            case R.id.currentLocationIv:
                moveToCurrentLocation();
                return;
            case R.id.dropOffTv:
                // Opens drop-off confirmation for result 101. The current point and label are
                // passed only once a real drop-off exists, meaning the label differs from the
                // placeholder string and the place has coordinates.
                intent = new Intent(activity, ConfirmDropOffAddressActivity.class);
                intent.putExtra("from", 101);

                if (!dropOffTv.getText().toString().equalsIgnoreCase(getResources().getString(R.string.placesscreen_dropoff)) && dropOffPlace != null && dropOffPlace.getLatLng() != null) {
                    pointBundle = new Bundle();
                    pointBundle.putParcelable("point_latlng", dropOffPlace.getLatLng());
                    intent.putExtra("point", pointBundle);
                    intent.putExtra("name", dropOffTv.getText().toString());
                }

                startActivityForResult(intent, 101);
                return;
            case R.id.pickUpTv:
                openPickUpPlacesScreen();
                return;
            case R.id.promoCodeEt:
                showPromoInput();
                return;
            default:
        }
    }

    /**
     * Holds the drop-off point handed to the confirmation screen.
     */
    Bundle pointBundle;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_ride_category);
        ButterKnife.bind(this);
        activity = this;
        setupCompanyToolbar();

        // Built once here and reused by gpsReceiver.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.internet_error));

        // Starts by following the device location, with booking allowed.
        followCurrentLocation = true;
        canRequestRide = true;

        cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DialogManager.INSTANCE.isMainDialogShowing())
                    DialogManager.INSTANCE.dismissMainDialog();

                cancelTrip();
                resetTripState();
                tripFinished = true;
                canRequestRide = true;
            }
        };

        // Receives both the GPS change and the connectivity change actions registered in onResume.
        gpsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // GPS change: a disabled location setting opens the GPS dialog, and an enabled one
                // closes the main dialog.
                if (intent.getAction().equalsIgnoreCase("android.location.GPS_ENABLED_CHANGE")) {
                    if (!AppUtils.isLocationEnabled(activity)) {
                        DialogManager.INSTANCE.showGpsDialog(activity);
                    } else {
                        DialogManager.INSTANCE.dismissMainDialog();
                    }
                } else {
                    // Connectivity change: the offline spinner follows network availability.
                    if (AppUtils.isNetworkAvailable(context, false)) {
                        if (progressDialog != null) progressDialog.dismiss();
                    } else
                        progressDialog.show();

                    // Going offline sets waitingForNetwork. The next online change re-attaches the
                    // ride listener and reloads drivers once.
                    if (AppUtils.isNetworkAvailable(activity, true)) {
                        rideService.attachListener(rideCallback);
                        if (waitingForNetwork) {
                            waitingForNetwork = false;
                            // Only the first online broadcast after an offline one repeats the
                            // promo check, because the flag is cleared here.
                            apiService.checkPromo(activity, promoCheckCallback);
                        }
                    } else {
                        // Going offline closes the main dialog and cancels the call and
                        // acknowledgement timers.
                        waitingForNetwork = true;
                        DialogManager.INSTANCE.dismissMainDialog();
                        resetTripState();
                    }
                }
            }
        };


        AppPrefs.getUser();
        activityType = getIntent().getStringExtra("ACTIVITY_SELECTION");
        PlaceDetailsService.getInstance();
        apiService = new ApiService();
        rideService = new RideService();
        navigator = Navigator.getInstance();
        // Starts empty so onRoutingSuccess can check its size before any route exists.
        routePolylines = new ArrayList<>();
        mapView = (CustomMapView) findViewById(R.id.promoMapFragment);

        // MapView keeps its state in a child bundle under mapViewSaveState, which
        // onSaveInstanceState writes.
        Bundle savedBundle = null;
        if (bundle != null) {
            savedBundle = bundle.getBundle("mapViewSaveState");
        }
        mapView.onCreate(savedBundle);

        // A failing MapsInitializer is only logged, and the map is requested anyway.
        try {
            MapsInitializer.initialize(activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapView.getMapAsync(mapReadyCallback);
        // Runs the promo check at start; PromoCallbacks handles the result.
        apiService.checkPromo(activity, promoCheckCallback);

        // Connects the shared socket if it is not connected yet.
        if (!SocketManager.getInstance().isConnected()) {
            SocketRequests.getInstance().connect();
        }


        // Placeholder range, e.g. with the symbol "$" it shows "$0.00 - 0.00"; it is skipped when
        // no symbol is stored.
        if (StringUtils.isNotBlank(AppPrefs.getCurrencySymbol())) {
            estimationFareTV.setText(AppPrefs.getCurrencySymbol() + "0.00 - 0.00");
        }

        promoView.setBackgroundColor(AppUtils.getAccentColor());
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
        bookingBtn.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.button_green));
        ivPromo.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.background_circle_bg));

    }

    @Override
    protected void onDestroy() {
        // Cancelled so no driver refresh or request timeout fires into a destroyed screen.
        cancelDriverTimers();
        cancelRequestTimeout();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Handles an event on the UI thread.
     */
    @Override
    public void onEvent(final String str) {
        super.onEvent(str);
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Only a location update that arrives while following, with no main dialog
                    // showing, moves the pickup marker. Zero coordinates are skipped, and
                    // following ends after the first move.
                    if (str.equalsIgnoreCase("location_updated") && followCurrentLocation && !DialogManager.INSTANCE.isMainDialogShowing()) {
                        double lat = AppPrefs.getLatitude();
                        double lng = AppPrefs.getLongitude();

                        if (lat == 0.0 || lng == 0.0)
                            return;
                        showPickUpMarker(lat, lng);

                        followCurrentLocation = false;
                    }

                }
            });
        }
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle call is forwarded to the MapView, which relies on them to manage the map.
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
        // Pairs with onResume: the ride listener is detached and the receiver unregistered while
        // the screen is paused.
        rideService.detachListener(rideCallback);
        unregisterReceiver(gpsReceiver);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // The pickup read from the bundle is then replaced by the pickup stored in AppPrefs; the
        // drop-off label is restored from the bundle.
        etaMinutes = bundle.getString("eta");
        pickUpPlace = (PlacesResult) bundle.getParcelable("mPickUp");
        dropOffPlace = (PlacesResult) bundle.getParcelable("dropOffAddress");
        if (dropOffPlace != null) {
            dropOffTv.setText(dropOffPlace.address);
            dropOffTv.setTextColor(ContextCompat.getColor(activity, R.color.black));
        }

        pickUpPlace = AppPrefs.getPickUpLocation();
        if (pickUpPlace != null) {

            // Semicolons in the stored name are shown as ", ".
            if (pickUpPlace.name.contains(";"))
                pickUpTv.setText(pickUpPlace.name.replace(";", ", "));
            else pickUpTv.setText(pickUpPlace.name);
        }
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
        // On each resume the ride listener, nearby-driver updates and trip-status updates are all
        // attached to rideCallback.
        rideService.attachListener(rideCallback);
        rideService.listenForNearDrivers(rideCallback);
        rideService.listenForTripStatus(rideCallback);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.location.GPS_ENABLED_CHANGE");
        registerReceiver(gpsReceiver, intentFilter);
        navigator.checkSession(activity);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // MapView state goes into a copy bundle stored under mapViewSaveState, which onCreate
        // passes back to mapView.onCreate.
        Bundle mapViewSaveState = new Bundle(bundle);
        mapView.onSaveInstanceState(mapViewSaveState);
        bundle.putBundle("mapViewSaveState", mapViewSaveState);
        bundle.putString("eta", etaMinutes);
        bundle.putParcelable("mPickUp", pickUpPlace);
        bundle.putParcelable("dropOffAddress", dropOffPlace);
        super.onSaveInstanceState(bundle);
    }

    private void cancelRequestTimeout() {
        if (requestTimeoutTimer != null) requestTimeoutTimer.cancel();
    }

    /**
     * Only request mode disables the button and shows the inactive background.
     */
    private void disableBooking() {
        if (activityType.equalsIgnoreCase("request")) {
            bookingBtn.setEnabled(false);
            bookingBtn.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_background_sqr_inactive));
        }
    }

    private void dismissPromoDialog() {
        try {
            // Errors from dismiss are logged and do not propagate.
            if (promoDialog != null && isPromoDialogShowing()) {
                promoDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs non-null pickUpPlace and dropOffPlace. It records the drop-off position, shows its
     * address, starts the route request and places both markers.
     */
    private void showDropOffRoute() {
        dropOffLatLng = dropOffPlace.getLatLng();
        dropOffTv.setText(dropOffPlace.address);
        dropOffTv.setTextColor(ContextCompat.getColor(activity, R.color.black));
        drawRouteBetween(pickUpPlace.getLatLng(), dropOffPlace.getLatLng());
        showRouteBounds(pickUpPlace.getLatLng(), dropOffPlace.getLatLng());
    }

    /**
     * Enables booking only in request mode, with at least one driver and a noDriverState other
     * than 800.
     */
    private void enableBookingIfDriversFound() {
        if (noDriverState != 800 && nearbyDrivers.size() > 0 && !driversLoaded && activityType.equalsIgnoreCase("request")) {
            bookingBtn.setEnabled(true);
            bookingBtn.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.button_green));
        }
    }

    /**
     * Fetch with the loader spinning, which also disables booking and pauses driver pushes until
     * stopLoaderAnimation runs. refreshNearbyDrivers is the same fetch without the loader, used by
     * the timers.
     */
    private void requestNearbyDrivers() {
        if (AppUtils.isNetworkAvailable(activity, false) && pickUpPlace != null) {
            startLoaderAnimation();
            rideService.fetchNearbyDrivers(rideCallback, activity, "" + pickUpPlace.latitude, "" + pickUpPlace.longitude);
        }
    }

    private void refreshNearbyDrivers() {
        if (AppUtils.isNetworkAvailable(activity, false) && pickUpPlace != null)
            rideService.fetchNearbyDrivers(rideCallback, activity, "" + pickUpPlace.latitude, "" + pickUpPlace.longitude);
    }

    /**
     * Called from showPickUpName. A pickup more than 100 m from the last fetched point, or the
     * first pickup, is fetched again and becomes the new reference point. A nearer pickup only
     * stops the loader and re-checks booking, e.g. a 40 m move keeps the current driver list.
     */
    private void updatePickUpLocation() {
        if (AppUtils.isNetworkAvailable(activity, false) && pickUpPlace != null) {

            if (isPickUpFarFromPredicted()) {
                predictedPickUpLatLng = new LatLng(pickUpPlace.latitude, pickUpPlace.longitude);
                rideService.fetchNearbyDrivers(rideCallback, activity, "" + pickUpPlace.latitude, "" + pickUpPlace.longitude);
            } else {
                stopLoaderAnimation();
                enableBookingIfDriversFound();
            }
        }
    }

    /**
     * Asks for a fresh location over the EventBus, then animates to the stored coordinates at zoom
     * 16; zero coordinates are skipped.
     */
    private void moveToCurrentLocation() {
        eventBus.post("UPDATE_LOCATION");

        double lat = AppPrefs.getLatitude();
        double lng = AppPrefs.getLongitude();

        if (lat == 0.0 || lng == 0.0)
            return;

        mapZoom = 16.0f;
        // Reset here so the move is not blocked by the animation flag.
        cameraAnimating = false;
        moveCameraTo(lat, lng);
    }

    private void openPickUpPlacesScreen() {
        if (pickUpPlace == null) return;
        Intent intent = new Intent(activity, PlacesMainActivity.class);
        intent.putExtra("places_title", "Pick Up Point");
        intent.putExtra("places_type", true);
        intent.putExtra("PLACES_TAG", getResources().getString(R.string.placesscreen_pick_place_source));
        // The pickup is saved so the places screen can read it; the result comes back as request
        // 201.
        AppPrefs.setPickUpLocation(pickUpPlace);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * Places a trip request. It needs network and a pickup, shows the loading dialog and registers
     * for rejections before sending.
     */
    private void requestRide() {
        if (AppUtils.isNetworkAvailable(activity, true)) {
            if (pickUpPlace == null) {
                AppUtils.showShortToast(activity, getString(R.string.select_pickup));
                return;
            }

            DialogManager.INSTANCE.dismissMainDialog();
            DialogManager.INSTANCE.showLoading(activity);

            rideService.listenForCallRejections(rideCallback);
            AppUtils.logMessage("CallDriverReciver", "registerRejectCallListeners");

            // The request state is reset before sending: booking is locked, the ids and
            // acknowledgement are cleared, and the 15 s timeout starts so an unanswered request
            // ends in the internet error.
            canRequestRide = false;
            driverId = "";
            callAcknowledged = false;
            ackTimeoutMillis = 0L;
            startRequestTimeout();
            callInProgress = true;

            // With a drop-off both ends are sent, otherwise only the pickup; the pickup goes by
            // name and the drop-off by address.
            if (dropOffPlace != null) {
                rideService.requestTrip(rideCallback, activity, pickUpPlace.name, "" + pickUpPlace.latitude, "" + pickUpPlace.longitude,
                        dropOffPlace.address, "" + dropOffPlace.latitude, "" + dropOffPlace.longitude, false, "", "", false);
            } else {
                rideService.requestTripFromLocation(rideCallback, activity, pickUpPlace.name, "" + pickUpPlace.latitude, "" + pickUpPlace.longitude, false, "", "", false);
            }
        }
    }

    /**
     * True when no route has been drawn yet or either endpoint moved more than 100 m from it. E.g.
     * a drop-off moved 150 m returns true, and both points within 60 m return false.
     */
    private boolean isDropOffFarFromPlaces() {
        return dropOffLatLng == null || AppUtils.distanceMeters(dropOffLatLng.latitude, dropOffLatLng.longitude, dropOffPlace.latitude, dropOffPlace.longitude) > 100F || selectedPickUpLatLng == null || AppUtils.distanceMeters(selectedPickUpLatLng.latitude, selectedPickUpLatLng.longitude, pickUpPlace.latitude, pickUpPlace.longitude) > 100F;
    }

    /**
     * True for the first fetch, or when the pickup is more than 100 m from the last fetched point.
     */
    private boolean isPickUpFarFromPredicted() {
        return predictedPickUpLatLng == null || AppUtils.distanceMeters(predictedPickUpLatLng.latitude, predictedPickUpLatLng.longitude, pickUpPlace.latitude, pickUpPlace.longitude) > 100F;
    }

    private boolean isPromoDialogShowing() {
        return promoDialog != null && promoDialog.isShowing();
    }

    /**
     * Shows the applied state on the promo label and icon; the promo runnables use it as well as
     * promoCallback.
     */
    final void showPromoAdded() {
        promoCodeEt.setText(PROMO_APPLIED_TEXT);
        promoCodeEt.setTextColor(AppUtils.getAccentColor());
        ivPromo.setVisibility(View.VISIBLE);
        promoCodeEt.setEnabled(true);
    }

    private void clearDriverMarkers() {
        if (driverMarkers.size() > 0) {
            for (Marker marker : driverMarkers) {
                marker.remove();
            }
            driverMarkers.clear();
        }
    }

    private void showPromoDialog() {
        try {
            if (promoDialog != null) {
                promoDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ArrayList<Polyline> routePolylines;

    private LatLngBounds routeBounds;

    private CameraUpdate routeCameraUpdate;

    /**
     * Rebuilds all driver markers from nearbyDrivers, parsing each driver's stored latitude and
     * longitude strings. Marker clicks return true, which consumes them, so the map opens no info
     * window and moves no camera. An empty list disables booking.
     */
    private void drawNearbyDrivers() {

        if (googleMap == null) return;
        clearDriverMarkers();


        if (nearbyDrivers != null && nearbyDrivers.size() > 0) {
            enableBookingIfDriversFound();
            AppUtils.logMessage(LOG_TOTAL_PARTNERS, "" + nearbyDrivers.size());
            for (Drivers driver : nearbyDrivers) {
                AppUtils.logMessage(LOG_PARTNER_NAME, "" + driver.getDriver().getFull_name());

                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_car);
                LatLng latLng = new LatLng(Double.parseDouble(driver.getDriver().getCurrent_lat()), Double.parseDouble(driver.getDriver().getCurrent_lng()));
                driverMarkers.add(googleMap.addMarker(new MarkerOptions().position(latLng).icon(icon)));
            }

            googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    return true;
                }
            });

        } else {
            disableBooking();
        }
    }

    private void startLoaderAnimation() {
        // Rotates around the view's own center (pivot 0.5 relative to self). One turn takes 700 ms
        // and it repeats indefinitely.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(700);
        loaderIv.startAnimation(rotateAnimation);
        disableBooking();

        // Stays true until stopLoaderAnimation, so driver position pushes wait for the fetch
        // result.
        drawingRoute = true;
    }

    private void startRequestTimeout() {
        // Cancelling first makes the full 15 s count from now.
        cancelRequestTimeout();
        requestTimeoutTimer.start();
    }

    private void stopLoaderAnimation() {
        drawingRoute = false;
        try {
            // Clearing the animation stops the spin; any error is ignored.
            loaderIv.setAnimation(null);
        } catch (Exception ignored) {
        }
    }

    private void cancelDriverTimers() {
        if (driverPollTimer != null) driverPollTimer.cancel();
        if (driverRefreshTimer != null) driverRefreshTimer.cancel();
    }

    /**
     * Clears the call part of a booking: no acknowledgement is pending, the call and
     * acknowledgement timers are cancelled and the from-promo-activity flag is cleared. Callers
     * set canRequestRide themselves.
     */
    private void resetTripState() {
        try {
            callAcknowledged = true;
            ackTimeoutMillis = 0L;
            if (callTimer != null) {
                callTimer.cancel();
                callTimer = null;
            }
            if (ackWaitTimer != null) ackWaitTimer.cancel();
            AppPrefs.setFromPromoActivity(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cancels on the server only with network and both ids known, then reloads nearby drivers.
     */
    private void cancelTrip() {
        if (AppUtils.isNetworkAvailable(activity, true)) {
            if (StringUtils.isNotBlank(tripId) && StringUtils.isNotBlank(driverId)) {
                rideService.cancelTrip(rideCallback, activity, tripId, driverId, "");
                requestNearbyDrivers();
            }
        }
    }

    void showNoDriverError(String error) {
        canRequestRide = true;
        // A blank error is replaced with the default no-driver text.
        AppUtils.showShortToast(activity, (!StringUtils.isNotBlank(error) ? getString(R.string.ride_category_nodrivererror) : error));
        DialogManager.INSTANCE.dismissMainDialog();
        resetTripState();
    }

    /**
     * Shows a pickup name whose part after ';' is the city. E.g. "Oak Road;Riverside" shows "Oak
     * Road, Riverside" and stores city "Riverside"; "Oak Road;" splits into one part, so it shows
     * "Oak Road" and stores "Unknown". It always ends with the driver refetch check.
     */
    public void showPickUpName(String s) {
        if (s.contains(";")) {
            if (s.split(";").length > 1 && StringUtils.isNotBlank(s.split(";")[1])) {
                pickUpTv.setText(s.replace(";", ", "));
                AppPrefs.setNearByRequestCity(s.split(";")[1].trim());
            } else {
                pickUpTv.setText(s.replace(";", ""));
                AppPrefs.setNearByRequestCity("Unknown");
            }
        } else {
            pickUpTv.setText(s);
        }
        updatePickUpLocation();
    }

    /**
     * Builds a single-shot timer of durationMillis ms that ends the call. The caller has to start it.
     */
    private void buildCallTimer(long durationMillis) {
        AppUtils.logMessage("initCallTimer", "" + durationMillis);

        // Any earlier timer is cancelled before it is replaced, so only one call timer can fire.
        if (callTimer != null) {
            callTimer.cancel();
        }

        callTimer = null;
        // Duration and interval are equal and onTick is empty, so only onFinish matters.
        callTimer = new CountDownTimer(durationMillis, durationMillis) {
            @Override
            public void onFinish() {
                onCallTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
    }

    /**
     * Ends a driver's call slot. If the call dialog is still up and the network is available, the
     * next driver is requested for the same trip under a new request timeout. Offline, the booking
     * is reset and the dialog closed; with no dialog, the booking is reset and drivers are
     * reloaded.
     */
    void onCallTimerFinished() {
        AppUtils.logMessage("NextCall", "onCallTimerFinish");
        if (DialogManager.INSTANCE.isMainDialogShowing()) {

            if (AppUtils.isNetworkAvailable(activity, true)) {
                startRequestTimeout();
                rideService.requestNextCall(rideCallback, activity, "" + pickUpPlace.latitude, "" + pickUpPlace.longitude, tripId);
            } else {
                resetTripState();
                canRequestRide = true;
                DialogManager.INSTANCE.dismissMainDialog();
            }
        } else {
            resetTripState();
            canRequestRide = true;
            requestNearbyDrivers();
        }
    }

    void setupCompanyToolbar() {
        setupToolbar(AppPrefs.getCompanyName(), true);
    }

    /**
     * Builds and shows a new non-cancelable promo dialog; only its negative button closes it.
     */
    public void showPromoInput() {
        DialogManager.INSTANCE.dismissDialog();
        promoDialog = new Dialog(activity, R.style.actionSheetTheme);
        promoDialog.setContentView(R.layout.enter_promo_dialog);
        promoDialog.findViewById(R.id.promoView).setBackgroundColor(AppUtils.getAccentColor());
        promoProgressBar = (ProgressBar) promoDialog.findViewById(R.id.progressBarPromo);
        Button button = (FontButton) promoDialog.findViewById(R.id.ivPositive);
        Button textView = (FontButton) promoDialog.findViewById(R.id.ivNegative);
        button.setBackgroundColor(AppUtils.getAccentColor());
        textView.setBackgroundColor(ContextCompat.getColor(activity, R.color.secondaryColorDark));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPromoDialog();
            }
        });
        promoCodeInput = (FontEditText) promoDialog.findViewById(R.id.promoCodeEd);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input must be non-blank and longer than one character, e.g. "A" gets the
                // length error and "" the empty toast. With network, the spinner shows and the
                // code, passed through AppUtils.toInternationalNumber, is sent to applyPromoCode.
                if (StringUtils.isNotBlank(promoCodeInput.getText().toString())) {
                    if (promoCodeInput.getText().toString().length() > 1) {
                        if (AppUtils.isNetworkAvailable(activity, true)) {
                            promoProgressBar.setVisibility(View.VISIBLE);
                            apiService.applyPromoCode(activity, AppUtils.toInternationalNumber(promoCodeInput.getText().toString()), promoCallback);
                        }
                    } else {
                        promoCodeInput.setError(getString(R.string.promo_limit_error));
                    }
                } else {
                    AppUtils.showShortToast(activity, getString(R.string.promo_empty_error));
                }
            }
        });
        promoDialog.setCancelable(false);
        showPromoDialog();
    }

    /**
     * Clock time i minutes from now in hh:mm a form, e.g. 17 at 10:50 gives "11:07 AM" in an
     * English locale.
     */
    public String formatEtaTime(int i) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MINUTE, i);
        return new SimpleDateFormat("hh:mm a").format(instance.getTime());
    }

    /**
     * accepted records the accept time, closes the main dialog, opens the trip screen and
     * increments the running trip count. cancelled or completed does nothing. A data status of
     * feedback or finished saves the status and opens feedback, and any other status opens the
     * trip screen.
     */
    void handleTripStatus(TripStatusResponse tripStatusResponse) {
        if (tripStatusResponse.getStatus().equalsIgnoreCase("accepted")) {
            AppPrefs.saveJobAcceptTime();
            DialogManager.INSTANCE.dismissMainDialog();
            finishWithTripStatus(tripStatusResponse);
            AppPrefs.setRunningTripCount((AppPrefs.getRunningTripCount() + 1));
        } else if (tripStatusResponse.getStatus().equalsIgnoreCase("cancelled") || tripStatusResponse.getStatus().equalsIgnoreCase("completed")) {
            return;
        } else if (tripStatusResponse.getData().getStatus().equalsIgnoreCase("feedback") || tripStatusResponse.getData().getStatus().equalsIgnoreCase("finished")) {
            AppPrefs.setTripStatus(tripStatusResponse);
            navigator.openFeedbackScreen(activity);
            activity.finish();
        } else {
            finishWithTripStatus(tripStatusResponse);
        }
    }

    /**
     * Redraws the whole map around one pickup point: clear removes every marker and polyline, then
     * the pickup marker and any drop-off marker are added and the camera jumps there at zoom 16.
     * The label comes from pickUpPlace.name, and showPickUpName also runs the refetch check.
     */
    public void showPickUpMarker(double lat, double lng) {
        if (googleMap == null) return;
        googleMap.clear();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lat, lng));
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_main));

        showPickUpName(pickUpPlace.name);
        googleMap.addMarker(markerOptions);

        if (dropOffPlace != null && dropOffPlace.getLatLng() != null) {
            MarkerOptions markerOptions3 = new MarkerOptions();
            markerOptions3.position(dropOffPlace.getLatLng());
            markerOptions3.icon(BitmapDescriptorFactory.fromResource(R.drawable.destination_icon));
            googleMap.addMarker(markerOptions3);
        }
        CameraUpdate moveCamera = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(lat, lng), 16.0F));
        googleMap.moveCamera(moveCamera);
    }

    /**
     * Clears the map, redraws the driver markers, adds the pickup and destination markers and
     * builds their bounds. Once the map has loaded, the camera animates to the pickup at zoom 12.
     */
    private void showRouteBounds(LatLng pickUp, LatLng destination) {
        if (googleMap == null) return;

        googleMap.clear();
        drawNearbyDrivers();

        routeBoundsBuilder = new LatLngBounds.Builder();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(pickUp);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_main));
        googleMap.addMarker(markerOptions);
        routeBoundsBuilder.include(pickUp);

        MarkerOptions markerOptions2 = new MarkerOptions();

        markerOptions2.position(destination);
        markerOptions2.icon(BitmapDescriptorFactory.fromResource(R.drawable.destination_icon));

        Marker destinationMarker = googleMap.addMarker(markerOptions2);
        routeBoundsBuilder.include(destinationMarker.getPosition());
        routeBounds = routeBoundsBuilder.build();
        CameraUpdateFactory.newLatLngBounds(routeBounds, 50);
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(pickUpPlace.getLatLng(), 12.0f)));
            }
        });
    }

    /**
     * Requests a driving route between the two points, adding the key only when it is non-blank;
     * the answer arrives at onRoutingSuccess or onRoutingFailure.
     */
    private void drawRouteBetween(LatLng origin, LatLng destination) {
        Routing.Builder builder = new Routing.Builder();
        if (StringUtils.isNotBlank(AppUtils.getGoogleApiKey())) {
            builder.key(AppUtils.getGoogleApiKey());
        }
        builder.travelMode(AbstractRouting.TravelMode.DRIVING);
        builder.withListener(this);
        builder.waypoints(origin, destination);
        builder.build().execute(new Void[0]);
    }

    /**
     * Hands off to the trip screen: the status is saved for it, and the request timeout, call
     * timers and driver timers are stopped before this screen finishes.
     */
    private void finishWithTripStatus(TripStatusResponse tripStatusResponse) {
        AppPrefs.setTripStatus(tripStatusResponse);
        cancelRequestTimeout();
        resetTripState();
        cancelDriverTimers();
        navigator.openTripScreen(activity);
        activity.finish();
    }

    /**
     * Animates to a point over 1000 ms at mapZoom unless an animation is already running, with
     * scrolling off meanwhile. Finishing turns scrolling back on, and cancelling turns all
     * gestures on.
     */
    public void moveCameraTo(double lat, double lng) {
        if (googleMap != null) {
            if (!cameraAnimating) {
                cameraAnimating = true;
                googleMap.getUiSettings().setScrollGesturesEnabled(false);
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(lat, lng), mapZoom)), 1000
                        , new GoogleMap.CancelableCallback() {
                            @Override
                            public void onCancel() {
                                googleMap.getUiSettings().setAllGesturesEnabled(true);
                                cameraAnimating = false;
                            }

                            @Override
                            public void onFinish() {
                                googleMap.getUiSettings().setScrollGesturesEnabled(true);
                                cameraAnimating = false;
                            }
                        });
            }
        }
    }


    @Override
    public void onRoutingCancelled() {
    }

    @Override
    public void onRoutingStart() {
    }

    @Override
    public void onRoutingFailure(RouteException routeException) {
        // A routing failure only sets the directions-key flag; no polyline or fare estimate
        // follows.
        AppPrefs.setDirectionsApiKeyRequired(true);
    }

    /**
     * Draws the returned route and stores the camera bounds of route i. It rounds up the distance
     * and duration of route 0, e.g. 12345 m gives 13 km and 754 s gives 13 min. It then shows the
     * loader and requests the fare for those values.
     */
    @Override
    public void onRoutingSuccess(final ArrayList<Route> arrayList, final int i) {
        if (activity != null && googleMap != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Old polylines are removed before drawing, so routes do not pile up on the
                    // map.
                    if (routePolylines.size() > 0) {
                        for (Polyline polyline : routePolylines) {
                            polyline.remove();
                        }
                    }
                    routePolylines = new ArrayList<>();
                    for (int index = 0; index < arrayList.size(); index++) {
                        PolylineOptions color = new PolylineOptions().color(AppUtils.getAccentColor()).width(AppUtils.dpToPixels(activity, 4));
                        color.addAll(arrayList.get(i).getPoints());
                        Polyline addPolyline = googleMap.addPolyline(color);
                        routePolylines.add(addPolyline);
                    }
                    routeBoundsBuilder = new LatLngBounds.Builder();
                    for (LatLng point : arrayList.get(i).getPoints()) {
                        routeBoundsBuilder.include(point);
                    }
                    routeBounds = routeBoundsBuilder.build();
                    routeCameraUpdate = CameraUpdateFactory.newLatLngBounds(routeBounds, 50);
                    estimatedDistanceKm = Math.ceil(arrayList.get(0).getDistanceValue() / 1000.0);
                    estimatedDurationMin = Math.ceil(arrayList.get(0).getDurationValue() / 60.0);

                    loader.setVisibility(View.VISIBLE);
                    llRates.setVisibility(View.INVISIBLE);
                    if (pickUpPlace != null && dropOffPlace != null) {
                        apiService.fetchFareEstimate(activity, "" + pickUpPlace.latitude, "" + pickUpPlace.longitude, "" + dropOffPlace.latitude, "" + dropOffPlace.longitude, "" + estimatedDistanceKm, "" + estimatedDurationMin, fareCallback);
                    }
                }
            });
        }
    }

    private double estimatedDistanceKm;
    private double estimatedDurationMin;

    /**
     * E.g. symbol "$" with limits "10" and "14" gives "$10 - 14"; missing data gives "$0".
     */
    private void showFareEstimate(FareEstimationResponse.FareEstimationData fareEstimationData) {
        if (fareEstimationData != null)
            estimationFareTV.setText(AppPrefs.getCurrencySymbol() + fareEstimationData.getLowerLimit() + " - " + fareEstimationData.getUpperLimit());
        else estimationFareTV.setText(AppPrefs.getCurrencySymbol() + "0");
    }

    /**
     * Starts a fresh 8 s acknowledgement window: the flag and delay are cleared, and the timer is
     * cancelled and restarted.
     */
    private void restartAckTimer() {
        callAcknowledged = false;
        ackTimeoutMillis = 0L;
        if (ackWaitTimer != null) {
            ackWaitTimer.cancel();
            ackWaitTimer.start();
        }
    }

    /**
     * Shared ending for a failed or expired request: the dialog closes, the call timers are
     * cleared, the message is shown, booking is allowed and drivers are reloaded.
     */
    private void showErrorAndReset(String message) {
        DialogManager.INSTANCE.dismissMainDialog();
        resetTripState();
        AppUtils.showShortToast(activity, message);
        canRequestRide = true;
        requestNearbyDrivers();
    }

    private void requestNearbyDriversAt(LatLng pickUpLocation) {

        if (AppUtils.isNetworkAvailable(activity, false) && pickUpLocation != null
                && pickUpLocation.latitude != 0.0 && pickUpLocation.longitude != 0.0) {
            startLoaderAnimation();
            rideService.fetchNearbyDrivers(rideCallback, activity, "" + pickUpLocation.latitude, "" + pickUpLocation.longitude);
        }
    }

    /**
     * Handles the status on the UI thread. The DialogManager dialog closes first, even when the
     * status is then ignored because the trip was cancelled or the response is null.
     */
    public void onTripStatusUpdate(final TripStatusResponse tripStatusResponse) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogManager.INSTANCE.dismissDialog();
                if (tripFinished) return;

                if (tripStatusResponse == null) return;
                handleTripStatus(tripStatusResponse);
            }
        });
    }

}
