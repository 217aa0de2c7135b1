/*
 * Looks up the postal code for one map position and reports it to a listener. The AsyncTask's
 * background step only records the LatLng passed to execute. onPostExecute then starts a Retrofit
 * reverse-geocode request limited to postal codes, so the network call goes through enqueue rather
 * than doInBackground. The callback scans the first result's address components and calls the
 * listener once per request: with the first postal code found, or with an empty string on failure,
 * a non-OK status or no results.
 */
package com.telvolio.screens.helpers;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.telvolio.constants.AppKeys;
import com.telvolio.models.response.GeocoderApi;
import com.telvolio.api.RetrofitFactory;
import com.google.android.gms.maps.model.LatLng;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostalCodeTask extends AsyncTask<LatLng, String, String> {
    private PostalCodeListener listener;
    private LatLng location;

    public PostalCodeTask(Context context, PostalCodeListener listener) {
        this.listener = listener;
    }

    @Override
    protected final String doInBackground(LatLng... params) {
        // Only the first position is used, and it must be stored here before fetchPostalCode runs,
        // because that method reads location directly.
        location = params[0];
        return "";
    }

    @Override
    protected void onPostExecute(final String success) {
        super.onPostExecute(success);
        // Runs after doInBackground has returned, so location is already set by this point.
        fetchPostalCode();
    }

    @Override
    protected void onPreExecute() {

    }

    /**
     * Precondition: location must already be set, as it is when this is reached through execute;
     * otherwise reading its coordinates throws.
     */
    public void fetchPostalCode() {
        // Sends the position as "lat,lng" text, e.g. 51.5,-0.12, with postal_code as the
        // result-type filter and the configured API key.
        Call<GeocoderApi> geocoderApiCall = RetrofitFactory.getMapsService().reverseGeocode(location.latitude + "," + location.longitude, "postal_code", AppKeys.googleApiKey);
        geocoderApiCall.enqueue(new Callback<GeocoderApi>() {
            @Override
            public void onResponse(Call<GeocoderApi> call, Response<GeocoderApi> response) {
                if (response != null && response.isSuccessful()) {
                    if (response.body() != null) {
                        GeocoderApi body = response.body();
                        // Only an OK status is searched; any other status reports an empty string.
                        if (body.getStatus().equalsIgnoreCase("OK")) {
                            if (body.getResults().length > 0) {
                                // Only the first result's components are examined.
                                GeocoderApi.Address_components[] address_components = body.getResults()[0].getAddress_components();
                                String postalCode = "";
                                // Stop at the first component that carries a postal code
                                search:
                                {
                                    for (GeocoderApi.Address_components addressComponent :
                                            address_components) {
                                        for (String type : addressComponent.getTypes()) {
                                            // Example: components [route] then [postal_code,
                                            // other] — the second component's first type matches,
                                            // its long name is taken and the labelled break skips
                                            // every remaining type and component.
                                            if (type.equalsIgnoreCase("postal_code")) {
                                                postalCode = addressComponent.getLong_name();
                                            }
                                            if (StringUtils.isNotBlank(postalCode))
                                                break search;
                                        }
                                        if (StringUtils.isNotBlank(postalCode))
                                            break search;
                                    }
                                }

                                // Each branch of this callback reports exactly once, so the
                                // listener hears back once per response.
                                if (StringUtils.isNotBlank(postalCode)) {
                                    listener.onPostalCodeFound(postalCode);
                                } else {
                                    listener.onPostalCodeFound("");
                                }
                            } else {
                                listener.onPostalCodeFound("");
                            }
                        } else {
                            listener.onPostalCodeFound("");
                        }
                    } else {
                        listener.onPostalCodeFound("");
                    }
                } else {
                    listener.onPostalCodeFound("");
                }
            }

            @Override
            public void onFailure(Call<GeocoderApi> call, Throwable t) {
                // Network or parsing failures are logged and reported as an empty code, so the
                // listener sees the same result as when there is no match.
                Log.e("GeoCode",""+t.getMessage());
                listener.onPostalCodeFound("");
            }
        });
    }
}
