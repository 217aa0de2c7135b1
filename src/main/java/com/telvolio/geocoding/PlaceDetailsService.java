package com.telvolio.geocoding;

import com.telvolio.api.PassengerApiRepository;
import com.telvolio.callback.ApiCallback;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.response.PlaceDetailsResponse;
import com.telvolio.screens.helpers.AppPrefs;

/**
 * Place details and address lookup
 */

public class PlaceDetailsService {
    /**
     * Only one listener is held and each call replaces it. A reply to an earlier request goes to
     * the listener of the latest call.
     */
    private PassengerApiRepository apiService;
    private PlaceDetailsListener listener;

    private static PlaceDetailsService instance = null;

    /**
     * Creates the single instance lazily under the class lock. Later calls return the same
     * instance.
     */
    public static PlaceDetailsService getInstance() {
        if (instance == null) {
            synchronized (PlaceDetailsService.class) {
                if (instance == null) {
                    instance = new PlaceDetailsService();
                }
            }
        }
        return instance;
    }

    private PlaceDetailsService() {
        apiService = new PassengerApiRepository();
    }

    /**
     * Resolves the address of the given coordinates
     *
     * @param listener : Listener for response data
     * @param lat
     * @param lng
     */
    public void resolveAddress(PlaceDetailsListener listener, String lat, String lng) {
        this.listener = listener;
        PlacesResult placesResult = AppPrefs.getCurrentLacGeoCode();
        //first check if the given location is nearby
        boolean isNearby = AppUtils.isNearLocation(Double.parseDouble(lat), Double.parseDouble(lng));
        // The cached address is reused only when both the requested point and the cached point
        // pass isNearLocation. In that case the listener is called before this method returns.
        // Otherwise the address is fetched by coordinates and arrives later through
        // responseCallback.
        if (isNearby && placesResult != null && org.apache.commons.lang.StringUtils.isNotBlank(placesResult.address) &&
                AppUtils.isNearLocation(placesResult.latitude, placesResult.longitude)) {
            this.listener.onAddressResolved(placesResult.address);
        } else {
            apiService.getAddressFromLatLng(lat, lng, responseCallback);
        }

    }

    /**
     * Fetches/ Verifies place details from his place Ids
     *
     * @param listener     : Listener for response data
     * @param address      : Address of the place
     * @param placeId      : Unique id of place
     */
    public void fetchPlaceDetails(String placeId, String address, PlaceDetailsListener listener) {
        this.listener = listener;
        apiService.verifyPlaceDetails(placeId, address, responseCallback);
    }

    /**
     * Field initializers run before the constructor body, so this callback exists before
     * getInstance hands out the instance. A String reply goes to onAddressResolved and a
     * PlaceDetailsResponse goes to onPlaceDetails. Other types, error codes and onSuccess are
     * dropped.
     */
    private ApiCallback responseCallback = new ApiCallback() {
        @Override
        public void onResponse(Object response) {
            if (response instanceof String) {
                listener.onAddressResolved((String) response);
            } else if (response instanceof PlaceDetailsResponse) {
                listener.onPlaceDetails((PlaceDetailsResponse) response);
            }
        }

        @Override
        public void onError(int requestCode, String message) {
            listener.onError(message);

        }

        @Override
        public void onErrorCode(int errorCode) {

        }

        @Override
        public void onSuccess() {

        }

    };
}
