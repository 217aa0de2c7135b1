/*
 * Gives every PlaceDetailsListener callback an empty body, so a subclass overrides only the
 * results it needs.
 */
package com.telvolio.geocoding;

import com.telvolio.models.response.PlaceDetailsResponse;

public class PlaceDetailsListenerAdapter implements PlaceDetailsListener {
    @Override
    public void onPlaceDetails(PlaceDetailsResponse response) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onAddressResolved(String address) {

    }
}
