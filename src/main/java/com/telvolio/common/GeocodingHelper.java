package com.telvolio.common;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.telvolio.PassengerApp;
import com.telvolio.models.data.PlacesResult;

import java.util.List;
import java.util.Locale;

/**
 * Lookups with the device Geocoder, run off the main thread. The result reaches the observer on
 * the main thread; a failed or empty lookup gives null (address) or "" (reverse), so callers fall
 * back to the web geocoder.
 */
public class GeocodingHelper {

    /** Receives the one lookup result. */
    public static class SimpleObserver<T> {
        public void onNext(T value) {
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void geocodeAddress(final String address, final SimpleObserver<PlacesResult> observer) {
        new Thread(() -> {
            PlacesResult result = null;
            try {
                List<Address> hits = new Geocoder(PassengerApp.getAppContext(), Locale.getDefault()).getFromLocationName(address, 1);
                if (hits != null && !hits.isEmpty()) {
                    Address hit = hits.get(0);
                    result = new PlacesResult(address, hit.getAddressLine(0), hit.getLatitude(), hit.getLongitude());
                }
            } catch (Exception e) {
                AppUtils.logMessage("Geocoder", "" + e);
            }
            final PlacesResult found = result;
            MAIN.post(() -> observer.onNext(found));
        }).start();
    }

    public static void reverseGeocode(final Context context, final double lat, final double lng, final SimpleObserver<String> observer) {
        new Thread(() -> {
            String address = "";
            try {
                List<Address> hits = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (hits != null && !hits.isEmpty() && hits.get(0).getAddressLine(0) != null) address = hits.get(0).getAddressLine(0);
            } catch (Exception e) {
                AppUtils.logMessage("Geocoder", "" + e);
            }
            final String found = address;
            MAIN.post(() -> observer.onNext(found));
        }).start();
    }
}
