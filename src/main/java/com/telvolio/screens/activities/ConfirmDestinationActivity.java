/*
 * Shows a place handed in by the caller on a map, lets the user pan to adjust it, and returns the
 * adjusted place. When the map is ready, the PlacesResult under "CONFIRM_PLACES_RESULT" fills the
 * two address views and the camera animates to it. After that, each camera idle shows the distance
 * in km to the location kept in AppPrefs and, except for the first idle, looks up the address at
 * the camera centre. The firstLoad flag is shared by the animation callbacks and the idle
 * listener. The confirm button sends back a new PlacesResult built from the shown text and the
 * camera target.
 */
package com.telvolio.screens.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.geocoding.PlaceDetailsListener;
import com.telvolio.geocoding.PlaceDetailsListenerAdapter;
import com.telvolio.geocoding.PlaceDetailsService;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

public class ConfirmDestinationActivity extends BaseActivity {

    @BindView(R.id.tvFromName)
    FontTextView addressTv;
    @BindView(R.id.tvFromAddress)
    FontTextView tvFromAddress;
    @BindView(R.id.confirmBtn)
    FontTextView confirmBtn;
    @BindView(R.id.timeTv)
    TextView timeTv;
    private ConfirmDestinationActivity activity;
    private MapView mapView;
    private GoogleMap map;
    private PlacesResult placesResult;

    private boolean firstLoad = true;

    private OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // activity is assigned in onCreate before getMapAsync, so this guard only stops the
            // callback from touching the activity if that has not happened.
            if (activity == null) return;
            map = googleMap;
            AppUtils.disableMapControls(map);
            // Bottom padding moves the map's logical centre upward, so the camera target used for
            // lookups sits above the padded strip.
            map.setPadding(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.map_padding_bottom));

            showInitialAddress();
        }
    };

    private void showInitialAddress() {
        // Without extras the views stay empty and the idle listener is never registered.
        if (getIntent() == null || getIntent().getExtras() == null) return;
        placesResult = getIntent().getParcelableExtra("CONFIRM_PLACES_RESULT");
        String fullAdd = placesResult.address;
        // Text before the last comma, with its commas removed, becomes the street line and the
        // rest becomes the area. For example, "12 Main St, Springfield, North" gives "12 Main St
        // Springfield" and "North". With no comma, lastIndexOf returns -1, so the street line is
        // empty and the area is the whole string.
        final String address = fullAdd.substring(0, Math.max(0, fullAdd.lastIndexOf(','))).replace(",","");
        String area = fullAdd.substring(fullAdd.lastIndexOf(',') + 1).trim();

        addressTv.setText(address);
        tvFromAddress.setText(area);

        moveCameraTo(placesResult.latitude, placesResult.longitude);
    }

    private void moveCameraTo(double lat, double lng) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16);
        map.animateCamera(update, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // The idle listener is registered only once the animation ends or is cancelled,
                // so no address lookup or distance update runs before then.
                map.setOnCameraIdleListener(cameraIdleListener);
            }

            @Override
            public void onCancel() {
                // A cancelled animation means the user moved the map, so the next idle does look
                // up the address.
                firstLoad = false;
                map.setOnCameraIdleListener(cameraIdleListener);
            }
        });
    }

    private GoogleMap.OnCameraIdleListener cameraIdleListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            // The idle that follows the finished opening animation skips the lookup, which keeps
            // the passed-in address text.
            if (!firstLoad) {
                fetchAddress(map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);
            }

            // Metres are divided by 1000 to give km; for example, 2350 m becomes 2.35 before
            // roundToOneDecimal.
            float dist = AppUtils.distanceMeters(map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude, AppPrefs.getLatitude(), AppPrefs.getLongitude()) / 1000f;

            timeTv.setText(AppUtils.roundToOneDecimal(dist) + "\nkm");

            firstLoad = false;
        }
    };

    private void fetchAddress(double lat, double lng) {
        // Coordinates are passed as strings built by concatenating them with "".
        PlaceDetailsService.getInstance().resolveAddress(addressCallback, lat + "", lng + "");
    }

    private PlaceDetailsListener addressCallback = new PlaceDetailsListenerAdapter() {
        @Override
        public void onAddressResolved(final String address) {

            // The views are updated through runOnUiThread whatever thread the service calls back
            // on.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (org.apache.commons.lang.StringUtils.isNotBlank(address)) {
                        String add = address;
                        // Semicolons become ", " so they split like commas; for example, "A;B;C"
                        // becomes "A, B, C", shown as "A B" and "C".
                        if (add.contains(";")){
                            add = add.replace(";", ", ");
                        }
                        String substituteAddress = add.substring(0, Math.max(0, add.lastIndexOf(','))).replace(",","");
                        String area = add.substring(add.lastIndexOf(',') + 1).trim();

                        addressTv.setText(substituteAddress);
                        tvFromAddress.setText(area);
                    }
                }

            });
        }

        @Override
        public void onError(String message) {
            AppUtils.logMessage("Address error", "" + message);
            // The snackbar is anchored to the confirm button.
            DialogManager.INSTANCE.showSnackbar(activity, confirmBtn, "" + message);
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_destination);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Binding must come before initMapView, because the ready callback writes into the bound
        // views.
        ButterKnife.bind(this);
        activity = this;

        initMapView(savedInstanceState);
    }

    private void initMapView(Bundle savedInstanceState) {
        mapView = findViewById(R.id.confirmMapFragment);
        mapView.onCreate(savedInstanceState);
        try {
            // An initialisation failure is only printed, and the map is still requested.
            MapsInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapView.getMapAsync(mapReadyCallback);
    }

    /**
     * Back presses are swallowed, so leaving through confirm is the way to send a result.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * Each lifecycle method forwards to mapView, which MapView needs in order to manage its map.
     */
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @OnClick(R.id.confirmBtn)
    public void onClick() {
        // The placeholder text "Your Location" (any case) blocks confirming.
        if(!addressTv.getText().toString().equalsIgnoreCase("Your Location")) {
            // The name is kept from the incoming place. The address rejoins both views with ", ",
            // and the coordinates come from the current camera centre rather than the original
            // place.
            PlacesResult moveResult = new PlacesResult(placesResult.name,
                    addressTv.getText().toString() + ", "+tvFromAddress.getText().toString(), map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);

            Intent returnIntent = new Intent();
            returnIntent.putExtra("CONFIRM_PLACES_RESULT", moveResult);
            setResult(RESULT_OK, returnIntent);
            activity.finish();
        }
    }
}
