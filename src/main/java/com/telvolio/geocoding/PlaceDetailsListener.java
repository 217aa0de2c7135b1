/*
 * Receives PlaceDetailsService results: a resolved address, verified place details, or an error
 * message.
 */
package com.telvolio.geocoding;

import com.telvolio.models.response.PlaceDetailsResponse;

/**
 * Places listener
 */
public interface PlaceDetailsListener {

    void onPlaceDetails(PlaceDetailsResponse response);

    void onError(String message);

    void onAddressResolved(String address);


}
