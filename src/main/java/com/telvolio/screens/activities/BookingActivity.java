/*
 * Shows a passenger's active booking: driver details, pickup and drop-off, trip status, a live map
 * with a moving car marker, and actions to cancel, call the driver, share the trip or change the
 * drop-off. The trip is loaded from AppPrefs in onCreate. Later status arrives either as socket
 * pushes through tripActionCallback or by REST through tripStatusCallback, and both go to
 * onTripStatusResponse, which stores it and, while the screen is in the foreground, calls
 * refreshTripStatus to redraw the views and route markers. Tracking pushes go to onTrackingUpdate,
 * which moves currentLocation and hands movement to MarkerAnimator; it first fits the camera with
 * zoomToRoute and then slides the marker in 5 second legs. A 20 second CountDownTimer, a
 * connectivity and GPS BroadcastReceiver and socket error events keep reconnecting the socket and
 * chat and re-fetching status while the connection is down.
 */
package com.telvolio.screens.activities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.common.NotificationHelper;
import android.content.BroadcastReceiver;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.data.SendMessageResponse;
import com.telvolio.models.response.GetMaskedNoResponse;
import com.telvolio.models.response.MaskedNoBusyResponse;
import com.telvolio.models.response.TrackingResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.UpdateDropOffResponse;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.network.rest.SocketRequests;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.CallHelper;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.conversation.ConversationListener;
import com.telvolio.conversation.ConversationListenerAdapter;
import com.telvolio.conversation.ConversationService;
import com.telvolio.ride.NoOpRideListener;
import com.telvolio.ride.RideListener;
import com.telvolio.ride.RideService;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingActivity extends BaseActivity {
    /**
     * updateDriverMarker recreates carMarker, and onTrackingUpdate creates it when it is missing.
     * clearRouteMarkers rebuilds startMarker and destinationMarker from tripStatus each time it
     * runs. getMarkersBounds reads carMarker without a null check, so callers must have a car
     * marker first.
     */
    private Marker carMarker, startMarker, destinationMarker;
    /**
     * Set by updateCarIcon, which both marker-creating paths call just before addMarker uses this
     * icon.
     */
    BitmapDescriptor carIcon;

    @BindView(R.id.plateNoTv)
    AutofitTextView plateNoTv;
    @BindView(R.id.pickupTv)
    AutofitTextView pickupTv;
    @BindView(R.id.dropOffTv)
    AutofitTextView dropOffTv;
    @BindView(R.id.callIv)
    ImageView callIv;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.imgCancelTrip)
    ImageView imgCancelTrip;
    @BindView(R.id.tvCarModel)
    AutofitTextView tvCarModel;
    @BindView(R.id.ivBackTripBtn)
    ImageView ivBackTripBtn;
    @BindView(R.id.etaTV)
    FontTextView etaTV;
    @BindView(R.id.tvTripStatus)
    FontTextView tvTripStatus;
    @BindView(R.id.tvTimeElapsed)
    FontTextView tvTimeElapsed;
    @BindView(R.id.driverImageIv)
    ImageView driverImageIv;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.driverNameTv)
    FontTextView usernameTv;
    @BindView(R.id.toolbarLine)
    View toolbarLine;
    /**
     * markerRemoved makes updateCarIcon drop the car marker only the first time the trip is seen
     * as started. cameraPending is set when onTrackingUpdate creates a fresh car marker, so
     * scheduleCarAnimation still runs although that marker sits exactly on currentLocation.
     */
    private boolean markerRemoved,cameraPending;
    /**
     * tripId is fixed once in populateTripViews and filters out status and tracking pushes for
     * other trips. cancelReason keeps the text chosen in the reason dialog after the cancel
     * request is sent.
     */
    private String tripId, cancelReason = "";
    private TripStatusResponse tripStatus;
    /**
     * Assigned to this in onCreate before anything else uses it; callbacks use it as their
     * Context.
     */
    private BookingActivity activity;
    private NotificationHelper notificationHelper;
    /**
     * Main-thread queue for MarkerAnimator frames; pauseAnimation removes pending frames from this
     * queue only.
     */
    private final Handler handler = new Handler();
    private LatLng currentLocation;
    /**
     * Reset to 16 before each camera move that centers on a single point.
     */
    private float zoomLevel = 16f;
    private GoogleMap googleMap;

    private ApiService tripRepository;
    private RideService tripActions;
    private ConversationService messageClient;
    private Navigator navigator;
    /**
     * tripCancelled is true while the cancelled or completed dialog waits for the user, so other
     * callbacks do not dismiss it. elapsedStarted keeps the elapsed clock from being scheduled
     * twice. reconnectPending records that the network dropped, so status is fetched again once it
     * returns.
     */
    private boolean tripCancelled, elapsedStarted = false, reconnectPending;
    /**
     * Milliseconds shown in tvTimeElapsed. Seeded from the server's milliElapsed when the trip
     * starts, then raised by 1000 on each tick.
     */
    private long elapsedMillis = 0;
    private ProgressDialog progressDialog;
    private MapView mapView;
    /**
     * A java.util.Timer cannot be scheduled again after cancel, so it is started at most once
     * (guarded by elapsedStarted) and cancelled in onDestroy.
     */
    Timer elapsedTimer = new Timer();
    private OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap map) {
            // Map methods check googleMap for null because this callback can arrive after
            // populateTripViews has already run.
            googleMap = map;
            googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // Clears anything drawn earlier. Without either location permission the method
                    // returns before updateDriverMarker, so the car is then first drawn by a
                    // tracking push or by onResume.
                    googleMap.clear();
                    AppUtils.disableMapControls(googleMap);
                    if (android.support.v4.content.ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    googleMap.setMyLocationEnabled(true);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    googleMap.getUiSettings().setMapToolbarEnabled(false);
                    googleMap.getUiSettings().setCompassEnabled(false);
                    // The map exists now, so the car marker, route markers and camera can be built
                    // from the stored tripStatus.
                    updateDriverMarker();
                }
            });
        }
    };
    private ConversationListener messageCallback = new ConversationListenerAdapter() {
        @Override
        public void onSendMessage(SendMessageResponse sendMessageResponse) {
        }
    };

    /**
     * Receives the results of RideService calls such as cancelTrip and updateDropOff, plus socket
     * pushes. UI work in these callbacks is posted through runOnUiThread because they may run off
     * the main thread.
     */
    private RideListener tripActionCallback = new NoOpRideListener() {
        @Override
        public void onDropOffUpdated(final UpdateDropOffResponse response) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the progress dialog that updateDropOff opened before sending the
                        // request.
                        DialogManager.INSTANCE.dismiss();
                        AppUtils.showShortToast(activity, response.getMessage());
                    }
                });
            }
        }

        // Socket pushes registered by listenForTripStatus: trip status and the car's position.
        @Override
        public void onTripStatusReceived(TripStatusResponse response) {
            // No thread switch here; onTripStatusResponse posts its own work to the UI thread.
            onTripStatusResponse(response);
        }

        @Override
        public void onTrackingReceived(TrackingResponse response) {
            onTrackingUpdate(response);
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

        @Override
        public void onSuccess() {
            // The screen finishes before home opens, so the booking screen does not remain under
            // it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismiss();
                    activity.finish();
                    navigator.openHome(activity, false);
                }
            });

        }

        @Override
        public void onError(final String error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An error toast appears only when the text contains "cancel", but the
                    // progress dialog is dismissed for every error.
                    if (StringUtils.contains(error, "cancel")) {
                        AppUtils.showShortToast(activity, error);
                    }
                    DialogManager.INSTANCE.dismiss();
                }
            });
        }

        @Override
        public void onTripCancelled() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("PassengerLocation", AppUtils.getLatLngString(activity));
                        json.put("DriverLocation", currentLocation != null ? currentLocation.latitude + "," + currentLocation.longitude : null);
                        json.put("timestamp", AppUtils.getUtcTimestamp());
                        json.put("CancelBy", "Passenger");
                        json.put("TripID", tripStatus.getData().getTrip_id());
                        json.put("TripNo", tripStatus.getData().getTrip_no());
                        json.put("PassengerName", AppPrefs.getUser().getFname());
                        json.put("PassengerID", AppPrefs.getUser().get_id());
                        json.put("DriverID", tripStatus.getData().getDriver_id());
                        json.put("DriverName", tripStatus.getData().getFull_name());
                        json.put("CancelBeforeAcceptance", "No");
                        json.put("CancelReason", cancelReason);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Closes the progress shown when the cancel request was sent, then replaces
                    // this screen with home.
                    DialogManager.INSTANCE.dismiss();
                    activity.finish();
                    navigator.openHome(activity, false);


                }
            });
        }
    };

    /**
     * Handles the REST status fetches started by gpsReceiver and countdownTimer. A response that
     * is not successful is treated as the trip having ended, and the cancelled dialog is shown.
     */
    private ApiResponseListener tripStatusCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onTripStatus(TripStatusResponse response) {
            if (response.isSuccess()) {
                onTripStatusResponse(response);
            } else {
                // Skips the dismiss when the cancelled dialog is already showing, so a repeated
                // failure does not close a dialog the user has not confirmed yet.
                if (!tripCancelled)
                    DialogManager.INSTANCE.dismiss();
                tripCancelled = true;
                showTripCancelledDialog();
            }
        }

        @Override
        public void onStringResult(String s) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Uses the same guard: a plain string result closes the progress dialog but
                    // leaves a pending cancelled dialog in place.
                    if (!tripCancelled)
                        DialogManager.INSTANCE.dismiss();
                }
            });
        }
    };

    private MarkerAnimator markerAnimator = new MarkerAnimator();
    /**
     * Moves a point by metres north and east using the two converters below. With 709 m both ways
     * at the equator, it adds about 0.00638 degrees to both latitude and longitude.
     */
    private static LatLng offsetLatLng(LatLng latLng, double northMeters, double eastMeters) {
        double lngOffset = metersToDegreesLng(eastMeters, latLng.latitude);
        double latOffset = metersToDegreesLat(northMeters);
        return new LatLng(latLng.latitude + latOffset, latLng.longitude + lngOffset);
    }

    // Converts meters to degrees on a sphere with radius earthRadiusMeters
    private static double metersToDegreesLng(double meters, double lat) {
        // Longitude degrees per metre grow as 1/cos(lat). At latitude 60 cos is 0.5, so 709 m east
        // becomes about 0.01276 degrees instead of the equator's 0.00638.
        double earthRadiusMeters = 6366198;
        return Math.toDegrees(meters / (Math.cos(Math.toRadians(lat)) * earthRadiusMeters));
    }

    private static double metersToDegreesLat(double meters) {
        double earthRadiusMeters = 6366198;
        // Latitude is independent of position: 709 / 6366198 ≈ 1.114e-4 rad ≈ 0.00638 degrees.
        return Math.toDegrees(meters / earthRadiusMeters);
    }

    GoogleMap.CancelableCallback cameraCallback = new GoogleMap.CancelableCallback() {
        @Override
        public void onFinish() {
            float distance = AppUtils.distanceMeters(currentLocation.latitude, carMarker.getPosition().longitude, currentLocation.latitude, currentLocation.longitude);
            if (distance > 0.0f) {
                // The bearing runs from the current camera center to the car, so the tilted view
                // faces along the car's direction of approach.
                float carBearing = bearingBetween(googleMap.getCameraPosition().target, carMarker.getPosition());
                LatLng target = carMarker.getPosition();
                CameraPosition.Builder builder = new CameraPosition.Builder();
                builder.target(target);
                builder.tilt(65);
                builder.bearing(carBearing);
                builder.zoom(googleMap.getCameraPosition().zoom);
                CameraPosition newBearingPosition = builder.build();
                AppUtils.logMessage("target bearing: ", String.valueOf(carBearing));
                // Passing this as the callback makes each finished 3 second move enter onFinish
                // again, so the camera keeps re-aiming at the car.
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(newBearingPosition), 3000, this);
                cameraPending = false;
            }
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Posts the rotation to the main thread so it starts after the current work finishes;
     * animateMarkerRotation does the 2200 ms turn itself.
     */
    public void rotateMarker(final Marker marker, final float toRotation) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final float startRotation = marker.getRotation();
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                animateMarkerRotation(marker, toRotation);
            }
        });
    }

    /**
     * Builds a Location only to reach bearingTo; the provider string is just a label.
     */
    private Location toLocation(LatLng latLng) {
        Location loc = new Location("someLoc");
        loc.setLatitude(latLng.latitude);
        loc.setLongitude(latLng.longitude);
        return loc;
    }

    private float bearingBetween(LatLng latLng1, LatLng latLng2) {
        Location loc1 = toLocation(latLng1);
        Location loc2 = toLocation(latLng2);
        // bearingTo returns the initial bearing in degrees east of true north, in the range -180
        // to 180. For a point due east the result is about 90.
        return loc1.bearingTo(loc2);
 }

    /**
     * Registered in onResume for connectivity and GPS changes and unregistered in onPause, so it
     * only acts while the screen is visible.
     */
    private BroadcastReceiver gpsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The GPS action only shows or hides the GPS dialog. Any other action, here the
            // connectivity change, runs the reconnect branch.
            if (intent.getAction().equalsIgnoreCase("android.location.GPS_ENABLED_CHANGE")) {
                if (!AppUtils.isLocationEnabled(activity)) {
                    DialogManager.INSTANCE.showGpsDialog(activity);
                } else {
                    DialogManager.INSTANCE.dismissGpsDialog();
                }
            } else {
                if (AppUtils.isNetworkAvailable(context, false)) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // The flag is set only while offline, so status is re-fetched once after each
                    // outage rather than on every connectivity broadcast.
                    if (reconnectPending) {
                        reconnectPending = false;
                        tripRepository.getTripStatus(tripStatusCallback, activity);
                    }
                    if (!SocketManager.getInstance().isConnected()) {
                        SocketRequests.getInstance().connect();
                    }
                    // Re-subscribes chat and trip status pushes on the possibly new socket
                    // connection.
                    if (tripActions != null && tripActionCallback != null) {
                        messageClient.connect(messageCallback);
                        tripActions.listenForTripStatus(tripActionCallback);
                    }
                } else {
                    // While offline, a non-cancelable progress dialog with the internet error
                    // message blocks the screen until a later broadcast reports the network back.
                    reconnectPending = true;
                    progressDialog.show();

                }
            }
        }
    };

    /**
     * Total 20000 ms with an unused 2000 ms tick; only onFinish matters. At each finish, if the
     * socket is still down, it reconnects, re-fetches status, re-listens and starts another 20 s
     * round; once connected it stops. If the socket is down for 50 s, retries happen at 20 s and
     * 40 s, and at 60 s the timer sees a connection and stops.
     */
    private CountDownTimer countdownTimer = new CountDownTimer(20000, 2000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            if (!SocketManager.getInstance().isConnected()) {
                SocketRequests.getInstance().connect();
                tripRepository.getTripStatus(tripStatusCallback, activity);
                if (tripActions != null && tripActionCallback != null) {
                    messageClient.connect(messageCallback);
                    tripActions.listenForTripStatus(tripActionCallback);
                }
                restartCountdown();
            } else {
                cancelCountdown();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning with request code 9090, the GPS dialog is shown again if location is
        // still off; otherwise Navigator handles location being on.
        if (requestCode == 9090) {
            if (!AppUtils.isLocationEnabled(activity)) {
                DialogManager.INSTANCE.showGpsDialog(activity);
            } else {
                Navigator.getInstance().onLocationEnabled(activity);
            }
        } else if (requestCode == 103 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                PlacesResult place = data.getParcelableExtra("CONFIRM_DROPOFF_ADDRESS_RESULT");
                updateDropOff(place);
            }
        }
    }

    // Back press only closes dialogs and the chat connection; the booking screen stays open
    @Override
    public void onBackPressed() {
        if (progressDialog != null)
            progressDialog.dismiss();
        messageClient.disconnect();
    }

    @OnClick({R.id.imgCancelTrip, R.id.ivBackTripBtn, R.id.dropOffTv, R.id.shareIv, R.id.callIv})
    public void onClick(View v) {
        // ButterKnife routes clicks from the five listed views here.
        switch (v.getId()) {
            case R.id.imgCancelTrip:
                promptCancelTrip();
                break;
            case R.id.ivBackTripBtn:
                // The back arrow is hidden in onCreate, but if shown it follows the same path as
                // the system back key.
                onBackPressed();
                break;
            case R.id.dropOffTv:
                Navigator.getInstance().openDropOffSearch(activity);
                break;
            case R.id.callIv:
                // When masking is off ("no", in any case), the driver's stored phone is dialed
                // directly with a leading "+". Otherwise a masked number is fetched first through
                // callDriver.
                if (AppPrefs.getSettings().getSettings().getIsMaskingEnable().equalsIgnoreCase("no")) {
                    CallHelper.callNumber(activity, "+" + tripStatus.getData().getPhone());
                } else {
                    callDriver();
                }
                break;
            case R.id.shareIv:
                // Joins string resources with trip fields: driver name, car brand and model, plate
                // and phone. It ends on a new line with the tracking URL base followed directly by
                // the trip id.
                String content = getString(R.string.share_trip_msg1) + " " + getString(R.string.app_name) + getString(R.string.share_trip_company_name) + " " + AppPrefs.getUser().getCompanyData().getName() + getString(R.string.share_trip_msg2) + " " + tripStatus.getData().getFull_name() + " " + getString(R.string.share_trip_msg3) + " " + tripStatus.getData().getCarBrand() + " " + tripStatus.getData().getCarModel() + ", " + tripStatus.getData().getPlate_no() + getString(R.string.share_trip_msg4) + " " + tripStatus.getData().getPhone() + getString(R.string.share_trip_msg5) + "\n" + AppPrefs.getSettings().getSettings().getTrackingUrl() + tripStatus.getData().getTrip_id();
                // Sent as an email with an empty recipient and the subject "Share trip".
                AppUtils.sendEmail(activity, "", "Share trip", content);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Views must be bound before any view field is touched below.
        ButterKnife.bind(this);
        // Set before setupActivity and the callbacks, which all use it as their Context.
        activity = this;
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
        setupActivity(activity);
        ivBackTripBtn.setVisibility(View.GONE);
        // Built once and reused by gpsReceiver, onBackPressed and onDestroy.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.internet_error));
        // The services must exist before populateTripViews, which registers listeners on
        // tripActions and connects messageClient.
        tripRepository = new ApiService();
        tripActions = new RideService();
        messageClient = new ConversationService();
        navigator = Navigator.getInstance();
        mapView = findViewById(R.id.jobMapFragment);
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            // Restores the map state that onSaveInstanceState stored under the same key.
            mapViewBundle = savedInstanceState.getBundle("mapViewSaveState");
        }
        // MapView needs each lifecycle call forwarded; the overrides below forward onStart,
        // onResume, onPause, onStop, onDestroy, onLowMemory and onSaveInstanceState.
        mapView.onCreate(mapViewBundle);

        try {
            // An initialization failure is only logged, and the screen carries on.
            MapsInitializer.initialize(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapView.getMapAsync(mapReadyCallback);

        // Runs before the map is ready, so marker drawing inside it does nothing until onMapLoaded
        // calls updateDriverMarker.
        populateTripViews();
    }

    /**
     * Fallback when the trip has no driver coordinates. A stored 0.0 in either coordinate counts
     * as nothing saved, and the camera is left where it is.
     */
    private void centerOnSavedLocation() {
        double lastLat = AppPrefs.getLatitude();
        double lastLng = AppPrefs.getLongitude();

        if (lastLat != 0.0 && lastLng != 0.0) {
            zoomLevel = 16f;
            LatLng currentLatLng = new LatLng(lastLat, lastLng);
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(currentLatLng, zoomLevel)));
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null)
            progressDialog.dismiss();
        cancelElapsedTimer();
        cancelCountdown();
        messageClient.disconnect();
        // Cleared so any later status pushes turn into notifications rather than UI updates.
        AppPrefs.setTripForeground(false);
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * EventBus subscriber where index 1 of the list carries the ETA text; lists with fewer than
     * two entries are ignored.
     */
    @Subscribe
    public void onEvent(List<String> event) {
        if (event.size() > 1) {
            etaTV.setText(event.get(1));
        }
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onPause() {
        // Pairs with registerReceiver in onResume; Android throws when unregistering a receiver
        // that is not registered, so the two must stay in matching lifecycle calls.
        unregisterReceiver(gpsReceiver);
        mapView.onPause();
        super.onPause();
        // Stops the reconnect loop while the screen is in the background; onResume restarts it.
        cancelCountdown();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted call permission resumes the masked-number flow; a denial only shows a
        // snackbar.
        if (requestCode == CallHelper.CALL_PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callDriver();
            } else {
                DialogManager.INSTANCE.showSnackbar(activity, usernameTv, getString(R.string.call_permission_denied));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Set before the refresh below, so status pushes from now on update the views directly.
        AppPrefs.setTripForeground(true);
        // onTripStatusResponse keeps storing tripStatus in the background, so this redraws any
        // status that arrived while the screen was hidden.
        if (tripStatus != null) {
            refreshTripStatus();
            updateDriverMarker();
        }
        if (tripActions != null && tripActionCallback != null) {
            // Re-registers for pushes each time the screen returns.
            tripActions.listenForTripStatus(tripActionCallback);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.location.GPS_ENABLED_CHANGE");
        registerReceiver(gpsReceiver, filter);
        // Arms the 20 s reconnect check on every resume; if the socket is connected when it fires,
        // the loop ends.
        restartCountdown();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map state is kept in its own bundle nested under "mapViewSaveState".
        Bundle mapViewBundle = new Bundle(outState);
        mapView.onSaveInstanceState(mapViewBundle);
        outState.putBundle("mapViewSaveState", mapViewBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
        // Cleared on stop as well, so status updates become notifications whenever the screen is
        // not visible.
        AppPrefs.setTripForeground(false);
    }

    /**
     * Confirming clears tripCancelled, finishes this screen and opens home.
     */
    private void showTripCancelledDialog() {
        DialogManager.INSTANCE.showMessageDialog(activity, getString(R.string.booking_activity_bookingcancelled), getString(R.string.booking_activity_bookingcancelledmsg),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.INSTANCE.dismiss();
                        tripCancelled = false;
                        activity.finish();
                        navigator.openHome(activity, false);
                    }
                });
    }

    /**
     * Reads the status inside the data object. The first time it sees "started", it removes the
     * current car marker, so the next tracking push recreates it with cameraPending set. carIcon
     * is set on every call.
     */
    private void updateCarIcon() {
        if (tripStatus.getData().getStatus().equalsIgnoreCase("started")) {
            if (!markerRemoved & carMarker != null) {
                carMarker.remove();
                carMarker = null;
                markerRemoved = true;
            }
            if (tripStatus.getData().getVehicle_type() != null && StringUtils.contains(tripStatus.getData().getVehicle_type(), "van"))
                carIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_car);
            else
                carIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_car);
        } else {
            if (tripStatus.getData().getVehicle_type() != null && StringUtils.contains(tripStatus.getData().getVehicle_type(), "van"))
                carIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_car);
            else
                carIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_car);
        }

    }

    /**
     * Opens the reason dialog; the cancel request is only sent from its callback.
     */
    private void cancelTripWithReason() {
            DialogManager.INSTANCE.showCancelReasonDialog(activity, new StringCallback() {
                @Override
                public void onStringReceived(String reason) {
                    // Checks the response-level status when the reason arrives. Once the driver
                    // has started the trip, cancelling is refused with a toast; otherwise the
                    // reason is stored and the cancel is sent with the trip and driver ids.
                    if (!tripStatus.getStatus().equalsIgnoreCase("started")) {
                        DialogManager.INSTANCE.showProgress(activity);
                        cancelReason = reason;
                        tripActions.cancelTrip(tripActionCallback, activity, tripStatus.getData().getTrip_id(), tripStatus.getData().getDriver_id(), reason);
                    } else {
                        AppUtils.showShortToast(activity, getString(R.string.booking_activity_partnerstartedtrip));
                    }
                }
            });
    }

    /**
     * Decides whether to warn about the cancellation window before asking for a reason.
     */
    private void promptCancelTrip() {
        int minutes = 5;
        // Only an all-digit cancel_time overrides the default. "10" gives 10 minutes; an empty or
        // non-numeric value keeps 5.
        if (AppPrefs.getSettings() != null && AppPrefs.getSettings().getSettings() != null && AppPrefs.getSettings().getSettings().getCancel_time() != null && AppPrefs.getSettings().getSettings().getCancel_time().matches("\\d+")) {
            minutes = Integer.parseInt(AppPrefs.getSettings().getSettings().getCancel_time());
        }

        long cancellationTimeInMillis = 60 * minutes * 1000;
        long acceptedTime = AppPrefs.getJobAcceptTime();
        // With the default of 5 minutes, the window is 300000 ms. Accepted 3 minutes ago gives
        // 180000 ms, which is not larger, so the reason dialog opens at once. Accepted 7 minutes
        // ago exceeds it, so a confirm dialog comes first with the minutes put in place of "-T-".
        if (System.currentTimeMillis() - acceptedTime > cancellationTimeInMillis) {
            String messageWithTime = activity.getString(R.string.booking_activity_cancellation_msg).replace("-T-", "" + minutes);
            DialogManager.INSTANCE.showConfirmDialog(activity, getString(R.string.booking_activity_canceltrip), messageWithTime,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogManager.INSTANCE.dismiss();
                            cancelTripWithReason();
                        }
                    });
        } else {
            cancelTripWithReason();
        }
    }

    /**
     * The answer arrives asynchronously in maskedNoCallback, which closes this progress dialog.
     */
    private void callDriver() {
        DialogManager.INSTANCE.showProgress(activity);
        tripRepository.getMaskedNumber(activity, maskedNoCallback);

    }

    /**
     * Drives the views and route markers from tripStatus. A pending drop-off change is checked
     * first and wins over the status branches for this pass.
     */
    private void refreshTripStatus() {
        if (tripStatus.getData().isdropoff()) {
            clearRouteMarkers();
            // Clearing the flag makes the drop-off toast appear once for each change the server
            // reports.
            tripStatus.getData().setIsdropoff(false);
            AppUtils.showShortToast(activity, getString(R.string.booking_activity_dropoff_updateddriver));
            showDropOffAddress();
        } else if (tripStatus.getStatus().equalsIgnoreCase("arrived")) {
            clearRouteMarkers();
            tvTripStatus.setText(getString(R.string.booking_activity_driver_arrived));
            showDropOffAddress();
        } else if (tripStatus.getStatus().equalsIgnoreCase("accepted")) {
            clearRouteMarkers();
            tvTripStatus.setText(getString(R.string.booking_activity_driver_onway));
            showDropOffAddress();
        } else if (tripStatus.getStatus().equalsIgnoreCase("started")) {
            clearRouteMarkers();
            DialogManager.INSTANCE.dismiss();
            tvTripStatus.setText(getString(R.string.booking_activity_tripstarted));
            // Cancelling is not offered after the trip starts, which matches the guard in
            // cancelTripWithReason.
            imgCancelTrip.setVisibility(View.GONE);
            tvTimeElapsed.setVisibility(View.VISIBLE);
            // The clock starts once per screen from the server's elapsed time; later "started"
            // refreshes leave it counting locally.
            if (!elapsedStarted) {
                elapsedStarted = true;
                elapsedMillis = tripStatus.getData().getMilliElapsed();
                startElapsedTimer();
            }
            // The share icon only appears when trip tracking is enabled in settings.
            if (AppPrefs.getSettings().getSettings().isTrackEnable()) {
                shareIv.setVisibility(View.VISIBLE);
                shareIv.setImageDrawable(AppUtils.tintDrawableAccent(activity, R.drawable.ic_share_blue));
            }
            showDropOffAddress();
        } else if (tripStatus.getStatus().equalsIgnoreCase("finished")) {
            tvTripStatus.setText(getString(R.string.booking_activity_tripended));
            etaTV.setText(getString(R.string.common_na));
            // "finished" and "feedback" both replace this screen with feedback; "finished" also
            // sets the final labels first.
            activity.finish();
            navigator.openFeedback(activity);
        } else if (tripStatus.getStatus().equalsIgnoreCase("feedback")) {
            activity.finish();
            navigator.openFeedback(activity);
        } else if (tripStatus.getStatus().equalsIgnoreCase("cancelled")) {
            // Setting the flag keeps pending callbacks from dismissing the cancelled dialog.
            tripCancelled = true;
            showTripCancelledDialog();
        } else if (tripStatus.getStatus().equalsIgnoreCase("completed")) {
            // "completed" uses the same flag; its dialog cancels all notifications before going
            // home.
            tripCancelled = true;
            DialogManager.INSTANCE.showMessageDialog(activity, getString(R.string.booking_activity_tripcompleted), tripStatus.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogManager.INSTANCE.dismiss();
                            tripCancelled = false;
                            AppUtils.cancelAllNotifications(activity);
                            activity.finish();
                            navigator.openHome(activity, false);
                        }
                    });
        }
    }

    /**
     * Fills the screen from the trip saved in AppPrefs, then runs refreshTripStatus once to set
     * the status views.
     */
    private void populateTripViews() {

        imgCancelTrip.setImageDrawable(AppUtils.tintDrawableAccent(activity, R.drawable.cancel_trip_icon));
        AppUtils.tintRatingBar(activity, rating_bar);
        tripStatus = AppPrefs.getTripStatus();
        // tripId is taken only here and stays fixed for the life of this screen.
        tripId = tripStatus.getData().getTrip_id();
        notificationHelper = new NotificationHelper(activity);
        // Registers tripActionCallback both for socket pushes and as the service listener, and
        // connects chat.
        tripActions.listenForTripStatus(tripActionCallback);
        tripActions.attachListener(tripActionCallback);
        messageClient.connect(messageCallback);

        callIv.setImageDrawable(AppUtils.tintDrawableAccent(activity, R.drawable.call_icon_intrip));
        plateNoTv.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.btn_green_round_selected));
        etaTV.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.btn_green_round_selected));

        if (tripStatus != null) {
            if (StringUtils.isNotBlank(tripStatus.getData().getFull_name()))
                usernameTv.setText(tripStatus.getData().getFull_name());
            if (StringUtils.isNotBlank(tripStatus.getData().getPlate_no())) {
                plateNoTv.setText(tripStatus.getData().getPlate_no());
            }
            tvCarModel.setText(tripStatus.getData().getCarBrand() + " " + tripStatus.getData().getCarModel());
            if (StringUtils.isNotBlank(tripStatus.getData().getEtaTripEta())) {
                // Shows the trip ETA in minutes, or the not-available text when it is blank.
                etaTV.setText("ETA " + tripStatus.getData().getEtaTripEta() + " min");
            } else {
                etaTV.setText("ETA " + getString(R.string.common_na));
            }

            if (StringUtils.isNotBlank(tripStatus.getData().getStart_address())) {
                pickupTv.setText(tripStatus.getData().getStart_address());
            }
            if (StringUtils.isNotBlank(tripStatus.getData().getEnd_address())) {
                dropOffTv.setText(tripStatus.getData().getEnd_address());
            }
            if (StringUtils.isNotBlank(tripStatus.getData().getRating())) {
                // The rating is a string and is parsed to a float before being set.
                rating_bar.setRating(Float.parseFloat(tripStatus.getData().getRating()));
            }
            if (StringUtils.isNotBlank(tripStatus.getData().getImg_id()))
                Picasso.get().load(tripStatus.getData().getImg_id()).into(driverImageIv);
            refreshTripStatus();
        }
    }

    /**
     * Shared by getMaskedNumber and connectMaskedCall, so results from both requests arrive here.
     */
    private ApiResponseListenerAdapter maskedNoCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onMaskedNumber(GetMaskedNoResponse maskedNoResp) {
            DialogManager.INSTANCE.dismiss();
            showMaskedNumber(maskedNoResp);
        }

        @Override
        public void onMaskedNumberBusy(MaskedNoBusyResponse maskedNoBusyResponse) {
            // When the masked line is busy, the stored masked number is dialed directly instead.
            showCallDriversDialog();
        }

        @Override
        public void onStringResult(final String result) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismiss();
                    AppUtils.showShortToast(activity, result);
                }
            });

        }
    };

    private void showMaskedNumber(final GetMaskedNoResponse response) {
        // Kept in a field because showCallDriversDialog and connectMaskedCall read it after this
        // method returns.
        maskedNumber = response.getData().getMaskedNo();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogManager.INSTANCE.showCallDialog(activity, getString(R.string.call_drivers), maskedNumber, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the response said busy, the masked number is dialed directly.
                        // Otherwise the server is asked to connect the call, with progress shown
                        // until maskedNoCallback answers.
                        if (response.getData().isBusy()) {
                            showCallDriversDialog();
                        } else {
                            DialogManager.INSTANCE.dismiss();
                            DialogManager.INSTANCE.showProgress(activity);
                            tripRepository.connectMaskedCall(activity, maskedNoCallback, maskedNumber, tripStatus.getData().getDriver_id(), tripStatus.getData().getTrip_id());
                        }
                    }
                });
            }
        });
    }

    private String maskedNumber;

    /**
     * Closes any open dialog, then dials the stored masked number on the UI thread.
     */
    private void showCallDriversDialog() {
        DialogManager.INSTANCE.dismiss();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CallHelper.callMaskedNumber(activity, maskedNumber);
            }
        });
    }

    /**
     * Removes both route markers and adds them again from tripStatus, so a changed drop-off or
     * pickup moves them. It does nothing while the map is not ready.
     */
    private void clearRouteMarkers() {
        if (googleMap != null) {
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }

            if (destinationMarker != null) {
                destinationMarker.remove();
                destinationMarker = null;
            }

            if (StringUtils.isNotBlank(tripStatus.getData().getEndlatitude()) && StringUtils.isNotBlank(tripStatus.getData().getEndlongitude())) {
                destinationMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(tripStatus.getData().getEndlatitude()), Double.parseDouble(tripStatus.getData().getEndlongitude()))).icon(BitmapDescriptorFactory.fromResource(R.drawable.destination_icon)));
                // zoomToRoute(false) only fits the camera and starts no marker movement after it;
                // it does nothing without a car marker.
                zoomToRoute(false);
            }

            if (StringUtils.isNotBlank(tripStatus.getData().getStartLat()) && StringUtils.isNotBlank(tripStatus.getData().getStartLng())) {
                startMarker = googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(tripStatus.getData().getStartLat()), Double.parseDouble(tripStatus.getData().getStartLng()))).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_main)));
                zoomToRoute(false);
            }

        }

    }

    /**
     * Redraws the car from the coordinates stored in tripStatus and places the camera. Without
     * those coordinates it falls back to the last saved location.
     */
    private void updateDriverMarker() {

        if (googleMap == null) {
            return;
        }

        if (StringUtils.isNotBlank(tripStatus.getData().getCurrent_lat()) && StringUtils.isNotBlank(tripStatus.getData().getCurrent_lng())) {
            currentLocation = new LatLng(Double.parseDouble(tripStatus.getData().getCurrent_lat()), Double.parseDouble(tripStatus.getData().getCurrent_lng()));
            updateCarIcon();
            // Route markers are rebuilt before the car marker is replaced, so their zoomToRoute
            // calls still see the previous car marker.
            clearRouteMarkers();
            if (carMarker != null) {
                carMarker.remove();
                carMarker = null;
            }
            carMarker = googleMap.addMarker(new MarkerOptions()
                    .position(currentLocation)
                    .icon(carIcon)
                    .flat(true)
            );
            zoomLevel = 16f;
            if (startMarker != null) {
                double distance = AppUtils.distanceMeters(startMarker.getPosition().latitude, startMarker.getPosition().longitude, currentLocation.latitude, currentLocation.longitude);
                // Within 500 m of pickup, the code falls through to center on the car at zoom 16.
                // Farther away, the camera fits the car and pickup together and returns.
                if (distance < 500) {
                } else {
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(getMarkersBounds(), 30);
                    int padding = (int) activity.getResources().getDimension(R.dimen._40sdp);

                    // Padding is set only around this move so the bounds fit inside the inset,
                    // then reset so later camera moves are unaffected.
                    googleMap.setPadding(padding, padding, padding, padding);
                    googleMap.moveCamera(cu);
                    googleMap.setPadding(0, 0, 0, 0);
                    return;
                }
            }

            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(currentLocation, zoomLevel)));

        } else {
            centerOnSavedLocation();
        }

    }

    /**
     * Needs carMarker and currentLocation to be set, which onTrackingUpdate makes sure of before
     * calling. With zero distance and no pending camera fit, nothing starts.
     */
    private synchronized void scheduleCarAnimation() {
        if (googleMap != null) {
            float distance = AppUtils.distanceMeters(carMarker.getPosition().latitude, carMarker.getPosition().longitude, currentLocation.latitude, currentLocation.longitude);
            if (distance > 0.0f || cameraPending) {
                markerAnimator.resumeAnimation();
            }
        }
    }

    // Widens the bounds around their center so the camera does not zoom in too far
    private LatLngBounds getMarkersBounds() {
        // The result always spans at least about 1418 m on each side around the center. With the
        // car 100 m from pickup, the box is about that size, which caps the zoom. With the car 2
        // km away, it still covers both points plus the offsets.
        LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
        if (startMarker != null) {
            latLngBoundsBuilder.include(startMarker.getPosition());
        }

        latLngBoundsBuilder.include(carMarker.getPosition());
        LatLng centerLatLng = latLngBoundsBuilder.build().getCenter();
        LatLng northeast = offsetLatLng(centerLatLng, 709, 709);
        LatLng southwest = offsetLatLng(centerLatLng, -709, -709);
        latLngBoundsBuilder.include(northeast);
        latLngBoundsBuilder.include(southwest);
        return latLngBoundsBuilder.build();
    }

    private void cancelElapsedTimer() {
        if (elapsedTimer != null)
            elapsedTimer.cancel();
    }

    /**
     * Runs every 1000 ms from now on, updating the label on the UI thread. For 3725000 ms the
     * label reads 01:02:05; below one hour it shows only MM:SS, such as 02:05. Hours wrap at 24.
     */
    private void startElapsedTimer() {
        elapsedTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int seconds = (int) (elapsedMillis / 1000) % 60;
                        int minutes = (int) ((elapsedMillis / (1000 * 60)) % 60);
                        int hours = (int) ((elapsedMillis / (1000 * 60 * 60)) % 24);
                        if (hours > 0) {
                            tvTimeElapsed.setText(getString(R.string.booking_activity_timeelapsed) + "\n" + new DecimalFormat("00").format(hours) + ":" + new DecimalFormat("00").format(minutes) + ":" + new DecimalFormat("00").format(seconds));
                        } else {
                            tvTimeElapsed.setText(getString(R.string.booking_activity_timeelapsed) + "\n" + new DecimalFormat("00").format(minutes) + ":" + new DecimalFormat("00").format(seconds));
                        }
                        elapsedMillis += 1000;
                    }
                });

            }
        }, 0, 1000);
    }

    /**
     * Cancel and then start gives a full new 20 s round even if one is running.
     */
    private void restartCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.start();
        }
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Takes a fresh snapshot after the camera fit, so the leg starts from where the marker is now,
     * then posts the first frame.
     */
    void animateCameraToCar() {
        markerAnimator.snapshotPositions();
        new Handler().post(markerAnimator);
    }

    /**
     * The padding shapes this bounds move and is reset as soon as animateCamera returns. With
     * restart true, the 1000 ms move's onFinish callback continues into animateCameraToCar.
     */
    private void zoomToRoute(final boolean restart) {
        if (carMarker != null) {
            // Bounds come from getMarkersBounds with its ±709 m margin, plus 30 px of edge padding
            // in the update itself.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(getMarkersBounds(), 30);
            int padding = (int) activity.getResources().getDimension(R.dimen._40sdp);
            googleMap.setPadding(padding, padding, padding, padding);
            googleMap.animateCamera(cu, 1000, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    if (restart) {
                        animateCameraToCar();
                    }
                }

                @Override
                public void onCancel() {
                }
            });

            googleMap.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onEvent(String event) {
        super.onEvent(event);
        // A socket error restarts the 20 s reconnect check.
        if ("ON_SOCKET_ERROR".equalsIgnoreCase(event)) {
            AppUtils.logMessage("OnSocketError", "timerRestarted");
            restartCountdown();
        }
    }

    /**
     * Always shows the drop-off label. With an address and coordinates it shows the address. An
     * address without coordinates leaves the previous text. No address shows the no-drop-off
     * message.
     */
    private void showDropOffAddress() {

        dropOffTv.setVisibility(View.VISIBLE);

        if (StringUtils.isNotBlank(tripStatus.getData().getEnd_address())) {
            if (StringUtils.isNotBlank(tripStatus.getData().getEndlatitude()) && StringUtils.isNotBlank(tripStatus.getData().getEndlongitude())) {
                LatLng dropOff = new LatLng(Double.parseDouble(tripStatus.getData().getEndlatitude()), Double.parseDouble(tripStatus.getData().getEndlongitude()));

                dropOffTv.setText(tripStatus.getData().getEnd_address());
            }
        } else {
            dropOffTv.setText(getString(R.string.booking_activity_nodropoffmsg));
        }

    }

    /**
     * Sends the change, then updates the local trip right away, so refreshTripStatus redraws the
     * destination marker and label without waiting for the server.
     */
    private void updateDropOff(PlacesResult place) {
        DialogManager.INSTANCE.showProgress(activity);
        tripActions.updateDropOff(tripActionCallback, activity, tripStatus.getData().getTrip_id(), place.address, "" + place.latitude, "" + place.longitude);
        tripStatus.getData().setEnd_address(place.address);
        tripStatus.getData().setEndlatitude("" + place.latitude);
        tripStatus.getData().setEndlongitude("" + place.longitude);
        refreshTripStatus();
    }

    /**
     * Only pushes for this screen's tripId are used. Each one is saved to AppPrefs and clears
     * notifications.
     */
    public void onTripStatusResponse(final TripStatusResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tripId.equalsIgnoreCase(response.getData().getTrip_id())) {
                    tripStatus = response;
                    AppPrefs.setTripStatus(tripStatus);
                    AppUtils.cancelAllNotifications(activity);
                    // In the background, a notification is shown instead of redrawing, and a
                    // cancellation also sets the chat cancel flag. In the foreground, the views
                    // are refreshed.
                    if (!AppPrefs.isTripForeground()) {
                        if (tripStatus.getStatus().equalsIgnoreCase("cancelled")) {
                            AppPrefs.setCancelStatusOnChat(true);
                        }

                        notificationHelper.showTripStatus(activity, tripStatus);
                    } else {
                        refreshTripStatus();
                    }
                }
            }
        });
    }

    /**
     * A ValueAnimator runs the fraction t from 0 to 1 over 2200 ms; AppUtils.interpolateAngle
     * turns it into the angle for each frame. A failure in one frame is logged and the next frame
     * still runs.
     */
    private void animateMarkerRotation(final Marker m, final float toRotation) {
        if (m != null) {
            final float startRotation = m.getRotation();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(2200);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float t = animation.getAnimatedFraction();
                        float rotation = AppUtils.interpolateAngle(t, startRotation, toRotation);
                        m.setRotation(rotation);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Takes a car position push and moves the marker toward it; pushes for other trips or with no
     * data are ignored.
     */
    public void onTrackingUpdate(final TrackingResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    if (activity != null && googleMap != null && response.getData() != null) {
                        if (response.getData().getTripId().equalsIgnoreCase(tripId)) {
                            if (StringUtils.isNotBlank(response.getData().getEta())) {
                                etaTV.setText("ETA " + response.getData().getEta() + " min");
                            }
                            // currentLocation now holds the new target that MarkerAnimator reads
                            // live through getTargetPosition.
                            currentLocation = new LatLng(response.getData().getLat(), response.getData().getLng());
                            if (tripStatus != null) {
                                // The position is also stored in tripStatus as strings, so
                                // updateDriverMarker on resume draws the car at its last tracked
                                // spot.
                                tripStatus.getData().setCurrent_lat("" + currentLocation.latitude);
                                tripStatus.getData().setCurrent_lng("" + currentLocation.longitude);
                                updateCarIcon();
                                AppUtils.logMessage("Rotation Received: ", response.getData().getAngle());
                                if (carMarker == null) {
                                    carMarker = googleMap.addMarker(new MarkerOptions()
                                            .position(currentLocation)
                                            .icon(carIcon)
                                            .flat(true)
                                    );
                                    // The new marker sits on currentLocation, so distance is zero;
                                    // this flag makes scheduleCarAnimation run anyway.
                                    cameraPending = true;
                                    // Only the exact text "0.0" skips rotation; any other value is
                                    // parsed and animated.
                                    if (!response.getData().getAngle().equalsIgnoreCase("0.0")) {
                                        rotateMarker(carMarker, Float.parseFloat(response.getData().getAngle()));
                                    }
                                    scheduleCarAnimation();
                                } else {
                                    if (!response.getData().getAngle().equalsIgnoreCase("0.0")) {
                                        rotateMarker(carMarker, Float.parseFloat(response.getData().getAngle()));
                                    }
                                    scheduleCarAnimation();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Each run is one frame that moves the car marker a step along the current leg from
     * fromPosition to targetPosition.
     */
    private class MarkerAnimator implements Runnable {
        private final Interpolator interpolator = new LinearInterpolator();
        int stepCount = 0;
        long startTime = SystemClock.uptimeMillis();
        LatLng targetPosition = null;
        LatLng fromPosition = null;

        /**
         * Both getters read live state, so a tracking push during a leg changes what the next
         * snapshot or end-of-leg check sees.
         */
        private LatLng getCarPosition() {
            return carMarker.getPosition();
        }

        private LatLng getTargetPosition() {
            return currentLocation;
        }

        /**
         * Movement does not start here. zoomToRoute(true) fits the camera first, and only its onFinish
         * callback calls animateCameraToCar, which takes a fresh snapshot and posts the first
         * frame. With no carMarker, zoomToRoute does nothing and no frame is posted.
         */
        public void startMoving() {
            snapshotPositions();
            zoomToRoute(true);
        }

        /**
         * Freezes the start time and both ends of a new leg; frames then interpolate between these
         * fixed points.
         */
        public void snapshotPositions() {
            startTime = SystemClock.uptimeMillis();
            targetPosition = getTargetPosition();
            fromPosition = getCarPosition();
        }

        /**
         * Removes only frames queued on the activity's handler.
         */
        public void pauseAnimation() {
            handler.removeCallbacks(markerAnimator);
        }

        public void resumeAnimation() {
            markerAnimator.startMoving();
        }

        public void stopAnimation() {
            BookingActivity.this.markerAnimator.pauseAnimation();
        }

        @Override
        public void run() {
            animateStep();
        }

        private void animateStep() {
            synchronized (this) {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                // A leg lasts 5000 ms; the linear interpolator returns t unchanged, so v equals
                // the elapsed fraction. At 16 ms per frame, a leg takes about 312 frames.
                float t = elapsed / 5000f;
                double v = interpolator.getInterpolation(t);
                // targetPosition holds the target and fromPosition the car's old spot. So v = 0
                // leaves the marker where the car was and v = 1 puts it on the target. At 2500 ms
                // elapsed, v = 0.5 and the marker sits halfway between them.
                LatLng newPosition = new LatLng(targetPosition.latitude * v + fromPosition.latitude * (1 - v),
                        targetPosition.longitude * v + fromPosition.longitude * (1 - v));
                carMarker.setPosition(newPosition);
                // Schedules the next frame until the fraction reaches 1.
                if (v < 1) {
                    handler.postDelayed(markerAnimator, 16L);
                } else if (currentLocation != null && AppUtils.distanceMeters(getCarPosition().latitude, getCarPosition().longitude, getTargetPosition().latitude, getTargetPosition().longitude) > 0.0f) {
                    targetPosition = getTargetPosition();
                    fromPosition = getCarPosition();
                    startTime = SystemClock.uptimeMillis();
                    handler.postDelayed(markerAnimator, 16L);
                } else {
                    // The marker has reached the latest target, so no further frame is queued.
                    stepCount++;
                    stopAnimation();
                }
            }
        }
    }
}
