/*
 * Started service that keeps fused location updates running while it lives. Each start replaces
 * the previous callback, asks for the last known location and subscribes to periodic updates.
 * Every non-null fix is saved with AppPrefs.saveLocation and announced as the string event
 * "location_updated" on the default EventBus. Nothing is requested without fine location
 * permission, and onDestroy removes the current callback.
 */
package com.telvolio.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.telvolio.common.AppUtils;
import com.telvolio.screens.helpers.AppPrefs;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.greenrobot.eventbus.EventBus;

public class LocationService extends Service {

    /**
     * Built by createLocationRequest, which must run before requestLocationUpdates reads it.
     */
    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * The currently registered callback; stopLocationUpdates removes this exact instance, so the
     * field is replaced only after the old one is removed.
     */
    private LocationCallback locationCallback;
    private EventBus eventBus = EventBus.getDefault();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start first removes the callback of the previous start, then overwrites the client
        // and callback fields.
        startLocationUpdates();
        // If the process is killed, the system restarts the service with a null intent; the intent
        // is never read, so updates resume.
        return START_STICKY;
    }

    private void startLocationUpdates() {
        // On the first start the client is still null; stopLocationUpdates swallows the resulting
        // exception.
        stopLocationUpdates();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                handleLocation(locationResult.getLastLocation());
            }
        };

        createLocationRequest();
        // The last known fix gives a position right away, without waiting for the first periodic
        // update.
        requestLastLocation();
        requestLocationUpdates();

    }

    private void requestLastLocation() {
        try {
            // Permission is checked at request time, so a missing permission just skips the
            // request; the catch logs a SecurityException thrown by the call.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                fusedLocationClient.getLastLocation()
                        .addOnCompleteListener(new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(Task<Location> task) {
                                // A failed task or a null result, as when no fix is cached, is
                                // only logged.
                                if (task.isSuccessful() && task.getResult() != null) {
                                    handleLocation(task.getResult());
                                    AppUtils.logMessage("Location", " getLastLocation() Success");
                                } else {
                                    AppUtils.logMessage("Location", " getLastLocation() Error");
                                }
                            }
                        });
            }
        } catch (SecurityException e) {
            AppUtils.logMessage("Location", "Lost location permission." + e);
        }
    }

    /**
     * Requests location updates from the fused location provider.
     */
    protected void requestLocationUpdates() {
        if (ContextCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager
                .PERMISSION_GRANTED) {
        // Callbacks arrive on the calling thread's looper; onStartCommand runs on the main thread,
        // so handleLocation runs there too.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback,
                Looper.myLooper());
        }
    }

    /**
     * Removes location updates from the fused location provider.
     */
    protected void stopLocationUpdates() {
        try {
            // Any exception, including a null client before the first start, is ignored, so
            // onDestroy and restarts carry on past this call.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        } catch (Exception e) {
            //ignore
        }
    }

    private void handleLocation(Location location) {
        if (location != null) {
            // The stored position is overwritten before the event is posted, so it is already
            // saved when subscribers receive it.
            AppPrefs.saveLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            eventBus.post("location_updated");
            AppUtils.logMessage("Location", location.getLatitude() + ","
                    + location.getLongitude() + "  ("
                    + AppUtils.formatIsoTime(location.getTime()) + ")");
        }
    }

    /**
     * Sets up the location request: updates every 10 seconds, at most every 5 seconds,
     * with balanced power accuracy.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();

        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // When AppUtils.hasLocation() returns true, updates also require at least 7 metres of
        // movement.
        if(AppUtils.hasLocation()){
            locationRequest.setSmallestDisplacement(7);
        }
    }
}
