/*
 * Sends passenger account, trip, payment, promo and chat requests to the backend through
 * ApiService, and place and address lookups to the maps web service, each asynchronously with
 * Retrofit's enqueue. Many backend calls read the signed-in user and company id from AppPrefs.
 * Results are judged in one of three ways: a code inside the body checked inline, the body's
 * success flag in CommonResponseCallback, or the HTTP status in ResponseCallback. Address lookups
 * try the platform Geocoder through GeocodingHelper first and fall back to web geocoding, caching
 * a reverse-geocoded address when AppUtils.isNearLocation accepts it. Most transport failures
 * become a localized text through getErrorMessage.
 */
package com.telvolio.api;

import android.content.Context;
import android.location.Geocoder;

import com.alianza.passenger.R;
import com.telvolio.PassengerApp;
import com.telvolio.common.AppUtils;
import com.telvolio.common.GeocodingHelper;
import com.telvolio.constants.ApiEndpoints;
import com.telvolio.constants.AppKeys;
import com.telvolio.models.data.Place;
import com.telvolio.models.data.PlacesList;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.data.User;
import com.telvolio.models.request.CancelRideLaterRequest;
import com.telvolio.models.request.LoginWithFBRequest;
import com.telvolio.models.request.RegisterWithFbRequest;
import com.telvolio.models.request.RideLaterRequest;
import com.telvolio.models.request.RideLaterUpdateRequest;
import com.telvolio.models.response.CommonResponse;
import com.telvolio.models.response.GeocoderApi;
import com.telvolio.models.response.LoginResponse;
import com.telvolio.models.response.PlaceDetailsResponse;
import com.telvolio.models.response.RegisterResponse;
import com.telvolio.models.response.TripHistoryResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.UpdateProfileResponse;
import com.telvolio.models.response.UpdateRegIDResponse;
import com.telvolio.models.response.UploadAudioFile;
import com.telvolio.callback.ApiCallback;
import com.telvolio.screens.helpers.AppPrefs;
import com.google.gson.Gson;

import org.apache.commons.lang.StringUtils;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Issues the passenger app's server and maps requests and reports every outcome through
 * ApiCallback. One instance keeps the context and listener of its most recent call in fields. Every
 * callback reports to the listener passed to its own call. Inline callbacks read the context field
 * when the response arrives, so their error texts come from the latest call's context.
 */
public class PassengerApiRepository {
    /**
     * Null until a method that sets it runs. Every inline callback that reads it belongs to a
     * method that assigns it first, while the shared callbacks and the geocoding paths use
     * PassengerApp.getAppContext() instead.
     */
    private Context context;
    private ApiCallback listener;
    /**
     * Re-fetched from RetrofitFactory at the start of most backend calls. The maps lookups use
     * RetrofitFactory.getMapsService() and never touch this field.
     */
    private ApiService apiService;

    /**
     * Lists scheduled trips using the company id, user id and token of the stored user, and the
     * body's success flag decides the outcome. If AppPrefs.getUser() returned null, the chained
     * getters would throw NullPointerException synchronously, before any request is made.
     */
    public void fetchScheduledTrips(Context context, ApiCallback listener) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        User user = AppPrefs.getUser();
        apiService.getScheduledTrips(ApiEndpoints.tripsUrl, user.getCompanyData().get_id(), user.get_id(), user.getToken_id(), "app")
                .enqueue(new CommonResponseCallback<>(listener));
    }

    /**
     * Sends only the stored company id and tripId. Body code 200 gives onSuccess with no payload,
     * and any other body code is passed on with the server's message.
     */
    public void logout(Context context, final ApiCallback listener, String tripId, String status) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call<CommonResponse> call = apiService.logout(ApiEndpoints.logoutUrl, AppPrefs.getCompanyId(), tripId);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Retrofit leaves body() null for any non-2xx status, so an HTTP error lands in
                // the else branch with code 0 and the fixed literal text, even if the server sent
                // a JSON message.
                if (response.body() != null) {
                    if (response.body().getCode() == 200)
                        listener.onSuccess();
                    else
                        listener.onError(response.body().getCode(), response.body().getMessage());
                } else
                    listener.onError(0, "Error !");
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // The code 500 is set here, not received, because no HTTP response exists when
                // onFailure runs.
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Fetches the history of one trip for the stored user. Success needs only HTTP 200 and a
     * non-null body; the body's own code is not inspected and the whole body goes to onResponse.
     */
    public void fetchTripHistory(final Context context, final ApiCallback listener, String tripId) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        User user = AppPrefs.getUser();
        Call<TripHistoryResponse> call = apiService.getTripHistory(ApiEndpoints.tripHistoryUrl, user.getCompanyData().get_id(), user.get_id(), user.getToken_id(), "p", tripId);
        call.enqueue(new Callback<TripHistoryResponse>() {
            @Override
            public void onResponse(Call<TripHistoryResponse> call, Response<TripHistoryResponse> response) {
                // Only exactly 200 passes, so a 201 reply with a body is reported as an error with
                // code 0.
                if (response.code() == 200 && response.body() != null)
                    listener.onResponse(response.body());
                else
                    listener.onError(0, PassengerApiRepository.this.context.getString(R.string.error_try_again));
            }

            @Override
            public void onFailure(Call<TripHistoryResponse> call, Throwable t) {
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Web reverse geocoding, used as the fallback of getAddressFromLatLng. The coordinates are
     * joined as text, so lat "12.9" and lng "77.6" send "12.9,77.6", and results are filtered to
     * the four types in the pipe-separated list. Every failing branch reports 500 with
     * no_address_found taken from the application context, so it does not depend on the context
     * field.
     */
    private void geocodeLatLng(final String lat, final String lng, final ApiCallback listener) {
        Call<GeocoderApi> call = RetrofitFactory.getMapsService().reverseGeocode(lat + "," + lng, "route|street_address|point_of_interest|premise", AppUtils.getApiKey());
        call.enqueue(new Callback<GeocoderApi>() {
            @Override
            public void onResponse(Call<GeocoderApi> call, Response<GeocoderApi> response) {
                if (response.isSuccessful()) {
                    // Any body status other than "OK", or an OK status with an empty results
                    // array, is reported the same way as a network failure.
                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("OK")
                            && response.body().getResults().length > 0) {
                        // buildAddressString returns "" when no result yields a street or area
                        // part, and the next check turns that into an error.
                        String address = buildAddressString(response.body().getResults());
                        if (StringUtils.isNotEmpty(address)) {
                            // The cache is written before the listener runs, so a listener reading
                            // AppPrefs sees the new entry whenever cachePlace stored one.
                            cachePlace(address, lat, lng);
                            listener.onResponse(address);
                        } else
                            listener.onError(500, PassengerApp.getAppContext().getString(R.string.no_address_found));
                    } else
                        listener.onError(500, PassengerApp.getAppContext().getString(R.string.no_address_found));
                } else
                    listener.onError(500, PassengerApp.getAppContext().getString(R.string.no_address_found));
            }

            @Override
            public void onFailure(Call<GeocoderApi> call, Throwable t) {
                listener.onError(500, PassengerApp.getAppContext().getString(R.string.no_address_found));
            }
        });
    }

    /**
     * Logs in by phone and password, also sending the app version, build version and the stored
     * coordinates turned into text by concatenation with an empty string. Any non-null body goes
     * to onResponse whatever its code, so the caller must check the code to detect a rejected
     * login.
     */
    public void loginWithCredentials(ApiCallback listener, boolean user_app, String phone, String password, String devideId, String deviceToken, Context context) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call<LoginResponse> request = apiService.loginWithPhone(ApiEndpoints.loginUrl, ApiEndpoints.apiKey, user_app, phone, password, devideId, deviceToken, AppUtils.getAppVersionName(context), "" + AppPrefs.getLatitude(), "" + AppPrefs.getLongitude(), AppUtils.getBuildVersion(), "p");
        request.enqueue(new Callback<LoginResponse>() {

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.body() != null) {
                    if (listener != null) {
                        listener.onResponse(response.body());
                    }
                } else
                    listener.onError(0, PassengerApiRepository.this.context.getString(R.string.error_try_again));
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Sends the settings version stored in AppPrefs. The listener field is left unchanged, and
     * success follows ResponseCallback's HTTP-status rule.
     */
    public void fetchSettings(Context context, ApiCallback listener) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        apiService.getSettings(ApiEndpoints.settingsUrl, ApiEndpoints.apiKey, "p", AppPrefs.getSettingsVersion())
                .enqueue(new ResponseCallback<>(listener));
    }

    /**
     * Picks the card-change URL from the payment type in the stored settings. The comparison
     * ignores case, so "Stripe" and "STRIPE" both select the Stripe URL, and the two branches
     * differ only in that URL.
     */
    public void setDefaultCard(final Context context, final ApiCallback listener, String custId, String cardToken, String sourceToken) {
        this.context = context;
        this.listener = listener;
        // Raw Call type, because the request is chosen in a branch; CommonResponseCallback then
        // reads the body as a CommonResponse.
        Call call = null;
        apiService = RetrofitFactory.getApiService();
        String type = AppPrefs.getSettings().getSettings().getPaymentType();
        if (type.equalsIgnoreCase("stripe"))
            call = apiService.changeCard(ApiEndpoints.StripeEndpoints.changeCardUrl, AppPrefs.getCompanyId(), custId, cardToken, sourceToken);
        else if (type.equalsIgnoreCase("braintree"))
            call = apiService.changeCard(ApiEndpoints.BraintreeEndpoints.changeCardUrl, AppPrefs.getCompanyId(), custId, cardToken, sourceToken);

        // When neither provider name matched, call is still null. The method then returns without
        // a request or a callback, so the caller has nothing to wait on.
        if (call != null)
            call.enqueue(new CommonResponseCallback<CommonResponse>(listener));
    }

    /**
     * Submits the code the user entered (number) for field. Only body code 200 counts as verified
     * and produces onSuccess, which carries no payload.
     */
    public void verifyPhoneCode(ApiCallback listener, String field, String number, Context context) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call<CommonResponse> call = apiService.verifyPhoneCode(ApiEndpoints.verifyPincodeUrl, ApiEndpoints.apiKey, number, field, "p");
        call.enqueue(new Callback<CommonResponse>() {

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // A non-2xx HTTP status also ends here, because its body is null, so the server's
                // own error text is not shown.
                if (response.body() != null) {
                    if (response.body().getCode() == 200)
                        listener.onSuccess();
                    else
                        listener.onError(response.body().getCode(), response.body().getMessage());
                } else
                    listener.onError(0, PassengerApiRepository.this.context.getString(R.string.error_try_again));
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Nearby search for places of one type around cord, with a fixed radius of 10000, which the
     * Places API reads as meters. It uses AppKeys.googleApiKey, while the geocoding requests use
     * AppUtils.getApiKey().
     */
    public void searchNearbyPlaces(String type, String cord, final ApiCallback listener) {
        Call<PlacesList> call = RetrofitFactory.getMapsService().searchNearbyPlacesPage(type, "10000", AppKeys.googleApiKey, cord);
        call.enqueue(new Callback<PlacesList>() {
            @Override
            public void onResponse(Call<PlacesList> call, Response<PlacesList> response) {
                // For a 2xx reply whose body status is not "OK", the error text is the HTTP reason
                // phrase from response.message(), not the body status. Both error branches use
                // code 400.
                if (response.body() != null && response.body().status.equalsIgnoreCase("OK")) {
                    listener.onResponse(response.body());
                } else
                    listener.onError(400, response.message() + "");
            }

            @Override
            public void onFailure(Call<PlacesList> call, Throwable t) {
                // Transport failures here report 400 rather than the 500 used by backend calls.
                listener.onError(400, getErrorMessage(t));
            }
        });
    }

    /**
     * Text search for query around cord with a radius of 30000. nextPageToken is forwarded
     * unchanged to request a further page, and the result handling matches searchNearbyPlaces.
     */
    public void searchPlacesByText(final ApiCallback listener, String cord, String query, String nextPageToken) {
        Call<PlacesList> call = RetrofitFactory.getMapsService().searchNearbyPlaces(cord, query, "30000", AppKeys.googleApiKey, nextPageToken);
        call.enqueue(new Callback<PlacesList>() {
            @Override
            public void onResponse(Call<PlacesList> call, Response<PlacesList> response) {
                if (response.body() != null && response.body().status.equalsIgnoreCase("OK")) {
                    listener.onResponse(response.body());
                } else
                    listener.onError(400, response.message() + "");
            }

            @Override
            public void onFailure(Call<PlacesList> call, Throwable t) {
                listener.onError(400, getErrorMessage(t));
            }
        });
    }

    /**
     * Does not set the context field. CommonResponseCallback only reads the application context,
     * so the field is not needed for its error texts.
     */
    public void loginWithFacebook(LoginWithFBRequest request, ApiCallback listener) {
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        apiService.socialLogin(ApiEndpoints.loginFacebookUrl, ApiEndpoints.apiKey, request)
                .enqueue(new CommonResponseCallback<>(listener));
    }

    /**
     * Requests a phone code for field. Codes 200 and 409 both come back through onErrorCode with
     * the code itself, leaving the caller to tell them apart, and every other body code goes to
     * onError.
     */
    public void sendPhoneCode(ApiCallback listener, String field, Context context) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call<CommonResponse> call = apiService.resendOtp(ApiEndpoints.sendPhoneCodeUrl, ApiEndpoints.apiKey, field, "p");
        call.enqueue(new Callback<CommonResponse>() {

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.body() != null) {
                    // Example: body code 409 calls onErrorCode(409), while body code 400 calls
                    // onError(400, message).
                    if (response.body().getCode() == 200 || response.body().getCode() == 409)
                        listener.onErrorCode(response.body().getCode());
                    else
                        listener.onError(response.body().getCode(), response.body().getMessage());
                } else
                    listener.onError(0, PassengerApiRepository.this.context.getString(R.string.error_try_again));
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Looks up details for placeId and accepts them only when the first result carries the same
     * id, compared ignoring case. Otherwise it resolves the free-text address instead, so the
     * listener receives a PlaceDetailsResponse from either path.
     */
    public void verifyPlaceDetails(final String placeId, final String address, final ApiCallback listener) {
        Call<PlaceDetailsResponse> call = RetrofitFactory.getMapsService().getPlaceDetailsById(placeId, AppKeys.googleApiKey);
        call.enqueue(new Callback<PlaceDetailsResponse>() {
            @Override
            public void onResponse(Call<PlaceDetailsResponse> call, Response<PlaceDetailsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Null results, an empty array or a mismatching first id each fall back to
                    // resolvePlaceAddress with the given address, and that fallback then reports
                    // to the same listener.
                    if (response.body().getResults() == null || response.body().getResults().length <= 0 || !placeId.equalsIgnoreCase(response.body().getResults()[0].getPlaceId()))
                        resolvePlaceAddress(address, listener);
                    else
                        listener.onResponse(response.body());
                } else
                    listener.onError(0, response.message());
            }

            @Override
            public void onFailure(Call<PlaceDetailsResponse> call, Throwable t) {
                // The text is the raw Throwable string rather than a localized message, and the
                // code is 0.
                listener.onError(0, t.toString());
            }
        });
    }

    /**
     * Sends regId with the stored company id, the request type and the fixed values "android" and
     * "p". Only body code 200 passes the body to onResponse.
     */
    public void updateRegistrationId(ApiCallback listener, String serviceType, String requestType, String regId, Context context) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call<UpdateRegIDResponse> call = apiService.updateRegId(ApiEndpoints.updateRegIdUrl, AppPrefs.getCompanyId(), serviceType, serviceType, regId, requestType, "android", "p");
        call.enqueue(new Callback<UpdateRegIDResponse>() {

            @Override
            public void onResponse(Call<UpdateRegIDResponse> call, Response<UpdateRegIDResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200)
                        listener.onResponse(response.body());
                    else
                        listener.onError(response.body().getCode(), response.body().getMessage());
                } else
                    listener.onError(0, PassengerApiRepository.this.context.getString(R.string.error_try_again));
            }

            @Override
            public void onFailure(Call<UpdateRegIDResponse> call, Throwable t) {
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Forward-geocodes address, preferring the platform Geocoder when Geocoder.isPresent() reports
     * one. It falls back to the web request in geocodeAddress when there is no platform Geocoder
     * or it yields null.
     */
    private void resolvePlaceAddress(final String address, final ApiCallback listener) {
        if (Geocoder.isPresent()) {
            GeocodingHelper.geocodeAddress(address, new GeocodingHelper.SimpleObserver<PlacesResult>() {
                @Override
                public void onNext(PlacesResult placesResult) {
                    super.onNext(placesResult);
                    // A null platform result falls through to the web request with the same
                    // address and listener.
                    if (placesResult != null) {
                        // Wraps the single platform result in a PlaceDetailsResponse holding one
                        // Results entry, so the listener gets the same shape as the web path. Only
                        // the formatted address and the location are filled.
                        GeocoderApi.Results result = new GeocoderApi.Results();
                        result.setFormatted_address(placesResult.address);
                        result.geometry = new Place.Geometry();
                        result.geometry.location = new Place.Location();
                        result.geometry.location.lat = placesResult.latitude;
                        result.geometry.location.lng = placesResult.longitude;
                        GeocoderApi.Results[] results = {result};

                        PlaceDetailsResponse response1 = new PlaceDetailsResponse();
                        response1.setResults(results);
                        listener.onResponse(response1);
                    } else
                        geocodeAddress(address, listener);
                }
            });
        } else
            geocodeAddress(address, listener);
    }

    /**
     * Unpacks the request into separate values, positioned as createSchedule declares them, and
     * the body's success flag decides the outcome. The context is stored but the listener field is
     * not.
     */
    public void scheduleRide(Context context, ApiCallback listener, RideLaterRequest request) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        apiService.createSchedule(ApiEndpoints.rideLaterUrl, AppPrefs.getCompanyId(),
                request.get_id(),
                request.getToken_id(),
                request.getPickup_lat(),
                request.getPickup_lng(), request.getEnd_lat(),
                request.getEnd_lng(), request.getEnd_address(),
                request.getPickup_address(),
                request.getService_type(),
                request.getFrom_device(),
                request.getSchedule_date())
                .enqueue(new CommonResponseCallback<>(listener));
    }

    /**
     * Uses the companyId argument rather than the stored company id, and the HTTP status decides
     * success.
     */
    public void fetchContactNumbers(final Context context, final ApiCallback listener, String companyId, String tripId) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        apiService.getContactNumbers(ApiEndpoints.contactUsUrl, companyId, tripId, "p")
                .enqueue(new ResponseCallback<>(listener));
    }

    /**
     * Always uses the Braintree token endpoint, whatever payment type the stored settings name.
     */
    public void fetchClientToken(Context context, final ApiCallback listener, String custId, String cardId) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        apiService.getClientToken(ApiEndpoints.BraintreeEndpoints.generateTokenUrl, AppPrefs.getCompanyId(), custId, cardId)
                .enqueue(new CommonResponseCallback<>(listener));
    }

    /**
     * Sends the same user data, "p" and tripId as fetchTripHistory. Success follows
     * ResponseCallback's 2xx rule rather than a check for exactly 200.
     */
    public void fetchWalletHistory(final Context context, final ApiCallback listener, String tripId) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        User user = AppPrefs.getUser();
        apiService.getWalletHistory(ApiEndpoints.walletsUrl, user.getCompanyData().get_id(), user.get_id(), user.getToken_id(), "p", tripId)
                .enqueue(new ResponseCallback<>(listener));
    }

    /**
     * Deletes cardId for customerId through the provider named in the stored settings, using the
     * same branch pattern as the other card methods.
     */
    public void deleteCard(Context context, ApiCallback listener, String cardId, String customerId, String token) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call call = null;
        String type = AppPrefs.getSettings().getSettings().getPaymentType();
        // Same selection as setDefaultCard: another type sends nothing and never calls the
        // listener, and a null type throws.
        if (type.equalsIgnoreCase("stripe"))
            call = apiService.deleteCard(ApiEndpoints.StripeEndpoints.deleteCardUrl, AppPrefs.getCompanyId(), cardId, customerId, token);
        else if (type.equalsIgnoreCase("braintree"))
            call = apiService.deleteCard(ApiEndpoints.BraintreeEndpoints.deleteCardUrl, AppPrefs.getCompanyId(), cardId, customerId, token);

        if (call != null)
            call.enqueue(new CommonResponseCallback<CommonResponse>(listener));
    }

    /**
     * Arguments are positional. The trip id comes right after the company id and the token after
     * the service type, an order different from scheduleRide's, so any change must follow
     * updateSchedule's declaration.
     */
    public void updateScheduledRide(Context context, ApiCallback listener, RideLaterUpdateRequest request) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        apiService.updateSchedule(ApiEndpoints.updateTripUrl, AppPrefs.getCompanyId(), request.getTrip_id(),
                request.get_id(),
                request.getPickup_lat(),
                request.getPickup_lng(),
                request.getPickup_address(), request.getFrom_device(), request.getSchedule_date(), request.getService_type(),
                request.getToken_id(),
                request.getEnd_lat(), request.getEnd_lng(),
                request.getEnd_address())
                .enqueue(new CommonResponseCallback<>(listener));
    }

    /**
     * Web forward geocoding and the last fallback of resolvePlaceAddress. The whole body goes to
     * the listener only when the status is "OK" and at least one result exists.
     */
    private void geocodeAddress(String address, final ApiCallback listener) {
        Call<PlaceDetailsResponse> call = RetrofitFactory.getMapsService().getPlaceDetailsByAddress(address, AppUtils.getApiKey());
        call.enqueue(new Callback<PlaceDetailsResponse>() {
            @Override
            public void onResponse(Call<PlaceDetailsResponse> call, Response<PlaceDetailsResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("OK") && response.body().getResults().length > 0) {
                    listener.onResponse(response.body());

                } else
                    listener.onError(500, PassengerApp.getAppContext().getString(R.string.no_address_found));
            }

            @Override
            public void onFailure(Call<PlaceDetailsResponse> call, Throwable t) {
                listener.onError(500, PassengerApp.getAppContext().getString(R.string.no_address_found));
            }
        });
    }

    /**
     * Sends pin and confPin unchanged, and this method does not compare them. The HTTP status
     * decides success.
     */
    public void changePin(Context context, String pin, String confPin, ApiCallback listener) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        User user = AppPrefs.getUser();
        apiService.changePin(ApiEndpoints.changePinUrl, ApiEndpoints.apiKey, user.get_id(), user.getToken_id(), pin, confPin, "p")
                .enqueue(new ResponseCallback<>(listener));
    }

    /**
     * Requests a number for the stored user by id and token, and the body's success flag decides
     * the outcome.
     */
    public void fetchMaskedNumber(Context context, ApiCallback listener) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        User user = AppPrefs.getUser();
        apiService.getMaskedNumber(ApiEndpoints.freeNumberUrl, user.get_id(), user.getToken_id())
                .enqueue(new CommonResponseCallback<>(listener));
    }

    /**
     * Token, trip id and user id come from the request object, the company id from AppPrefs, and
     * "app" is sent as the final value.
     */
    public void cancelScheduledRide(Context context, final ApiCallback listener, CancelRideLaterRequest request) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        apiService.cancelScheduledTrip(ApiEndpoints.cancelTripUrl, AppPrefs.getCompanyId(), request.getToken_id(), request.getTrip_id(), request.get_id(), "app")
                .enqueue(new CommonResponseCallback<>(listener));
    }

    /**
     * Creates an account from the given fields. Codes 200 and 201 both count as success and pass
     * the body to onResponse.
     */
    public void registerPassenger(ApiCallback listener,
                                  String first_name,
                                  String last_name,
                                  String email, String phone,
                                  String country_code,
                                  String password,
                                  String gender,
                                  String dob,
                                  String code, String devideId,
                                  boolean user_app, String remote_ip,
                                  String latutude, String longitude,

                                  String reg_id, Context context) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        // The service order differs from this method's: "p" goes between gender and dob, an empty
        // string between user_app and remote_ip, and the build version just before reg_id.
        Call<RegisterResponse> request = apiService.registerUser(ApiEndpoints.registerUrl, ApiEndpoints.apiKey, first_name, last_name, email, phone, country_code, password, gender, "p", dob, code, devideId, user_app, "", remote_ip, latutude, longitude, AppUtils.getBuildVersion(), reg_id);
        request.enqueue(new Callback<RegisterResponse>() {

            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200 || response.body().getCode() == 201)
                        listener.onResponse(response.body());
                    else
                        listener.onError(response.body().getCode(), response.body().getMessage());
                } else
                    listener.onError(0, PassengerApiRepository.this.context.getString(R.string.error_try_again));
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Does not set the context field, so its null-body error text comes from the application
     * context, unlike the other inline callbacks.
     */
    public void registerWithFacebook(RegisterWithFbRequest request, ApiCallback listener) {
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call<RegisterResponse> call = apiService.registerWithFb(ApiEndpoints.addPassengerFacebookUrl, ApiEndpoints.apiKey, request);
        call.enqueue(new Callback<RegisterResponse>() {

            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200 || response.body().getCode() == 201)
                        listener.onResponse(response.body());
                    else
                        listener.onError(response.body().getCode(), response.body().getMessage());
                } else
                    listener.onError(0, PassengerApp.getAppContext().getString(R.string.error_try_again));
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Takes the same request type as loginWithFacebook but another URL and ResponseCallback, so a
     * 2xx reply counts as success even when the body's own success flag is false.
     */
    public void loginAndLinkFacebook(LoginWithFBRequest request, ApiCallback listener) {
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        apiService.loginWithFb(ApiEndpoints.loginAndLinkFacebookUrl, ApiEndpoints.apiKey, request)
                .enqueue(new ResponseCallback<>(listener));
    }

    /**
     * Sends email_phone alone with the API key, and the body's success flag decides the outcome.
     */
    public void checkPhoneNumber(String email_phone, ApiCallback listener) {
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        apiService.checkPhoneNumber(ApiEndpoints.loginCheckPhoneExistUrl, ApiEndpoints.apiKey, email_phone)
                .enqueue(new CommonResponseCallback<>(listener));
    }

    /**
     * Parameters start with lastName and then firstName, while the service receives firstName
     * first, so callers must keep this method's order.
     */
    public void updateProfile(ApiCallback listener,
                              String lastName,
                              String firstName,
                              String email, String
                                      phone,
                              String country_code,
                              String gender,
                              String dob, Context context) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call<UpdateProfileResponse> call = apiService.updateProfile(ApiEndpoints.updatePassengerProfileUrl, AppPrefs.getCompanyId(), firstName, lastName, email, phone, country_code, gender, dob);
        call.enqueue(new Callback<UpdateProfileResponse>() {

            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200)
                        listener.onResponse(response.body());
                    else
                        listener.onError(response.body().getCode(), response.body().getMessage());
                } else
                    listener.onError(0, PassengerApiRepository.this.context.getString(R.string.error_try_again));
            }

            @Override
            public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Requests a verification code for field. Body code 200 passes the whole body to onResponse.
     */
    public void forgotPassword(Context context, ApiCallback listener, String field) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call<CommonResponse> call = apiService.requestVerificationCode(ApiEndpoints.forgotPasswordUrl, ApiEndpoints.apiKey, field);
        call.enqueue(new Callback<CommonResponse>() {

            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200)
                        listener.onResponse(response.body());
                    else
                        listener.onError(response.body().getCode(), response.body().getMessage());
                } else
                    listener.onError(0, PassengerApiRepository.this.context.getString(R.string.error_try_again));
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Sends both the stored company id and the companyId argument, along with emailOrPhone.
     */
    public void getTripStatus(Context context, ApiCallback listener, String companyId, String emailOrPhone) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call<TripStatusResponse> call = apiService.getTripStatus(ApiEndpoints.runningTripUrl, AppPrefs.getCompanyId(), companyId, emailOrPhone);
        call.enqueue(new Callback<TripStatusResponse>() {

            @Override
            public void onResponse(Call<TripStatusResponse> call, Response<TripStatusResponse> response) {
                if (response.body() != null) {
                    // The full body is logged as JSON before its code is checked, so every parsed
                    // reply, successful or not, is written to the log.
                    AppUtils.logMessage("PendingTripsResponse", new Gson().toJson(response.body()));
                    if (response.body().getCode() == 200)
                        listener.onResponse(response.body());
                    else
                        listener.onError(response.body().getCode(), response.body().getMessage());
                } else
                    listener.onError(0, PassengerApiRepository.this.context.getString(R.string.error_try_again));
            }

            @Override
            public void onFailure(Call<TripStatusResponse> call, Throwable t) {
                // A null message is logged as "null " through string concatenation.
                AppUtils.logMessage("PendingTripsResponse", t.getMessage() + " ");
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * Uploads file as a multipart body built by AppUtils.toMultipartBody. Codes 200 and 201 count
     * as success.
     */
    public void uploadAudioFile(Context context, ApiCallback listener, File file) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call<UploadAudioFile> call = apiService.uploadAudio(ApiEndpoints.chatFileUploadUrl, AppUtils.toMultipartBody(file));
        call.enqueue(new Callback<UploadAudioFile>() {
            @Override
            public void onResponse(Call<UploadAudioFile> call, Response<UploadAudioFile> response) {
                if (response.body() == null)
                    listener.onError(0, PassengerApiRepository.this.context.getString(R.string.error_try_again));
                else {
                    if (response.body().getCode() == 200 || response.body().getCode() == 201)
                        listener.onResponse(response.body());
                    else
                        listener.onError(response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UploadAudioFile> call, Throwable t) {
                listener.onError(500, getErrorMessage(t) + "");
            }
        });
    }

    /**
     * The service receives cardToken before custId, the reverse of this method's parameter order.
     */
    public void setPaymentType(ApiCallback listener, String custId, String cardToken, String sourceToken, Context context) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call call = null;
        String type = AppPrefs.getSettings().getSettings().getPaymentType();
        // Same selection as setDefaultCard: another type sends nothing and never calls the
        // listener, and a null type throws.
        if (type.equalsIgnoreCase("stripe"))
            call = apiService.setPaymentType(ApiEndpoints.StripeEndpoints.changePaymentMethodUrl, AppPrefs.getCompanyId(), cardToken, custId, sourceToken);
        else if (type.equalsIgnoreCase("braintree"))
            call = apiService.setPaymentType(ApiEndpoints.BraintreeEndpoints.changePaymentMethodUrl, AppPrefs.getCompanyId(), cardToken, custId, sourceToken);

        if (call != null)
            call.enqueue(new CommonResponseCallback<CommonResponse>(listener));
    }

    /**
     * Unlike the other card methods, a null payment type is tested first and leads to no request
     * and no callback instead of an exception.
     */
    public void fetchCards(ApiCallback listener, String companyId, String tripId, Context context) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        if (AppPrefs.getSettings().getSettings().getPaymentType() != null) {
            Call call = null;
            String type = AppPrefs.getSettings().getSettings().getPaymentType();
            if (type.equalsIgnoreCase("stripe"))
                call = apiService.listCards(ApiEndpoints.StripeEndpoints.getCardsUrl, AppPrefs.getCompanyId(), companyId, tripId);
            else if (type.equalsIgnoreCase("braintree"))
                call = apiService.listCards(ApiEndpoints.BraintreeEndpoints.getCardsUrl, AppPrefs.getCompanyId(), companyId, tripId);
            if (call != null)
                call.enqueue(new CommonResponseCallback<CommonResponse>(listener));
        }
    }

    /**
     * Adds cardToken for custId under companyId through the provider named in the stored settings.
     */
    public void addCard(final Context context, ApiCallback listener, String custId, String cardToken, String companyId) {
        this.context = context;
        this.listener = listener;
        apiService = RetrofitFactory.getApiService();
        Call call = null;
        String type = AppPrefs.getSettings().getSettings().getPaymentType();
        // Same selection as setDefaultCard: another type sends nothing and never calls the
        // listener, and a null type throws.
        if (type.equalsIgnoreCase("stripe"))
            call = apiService.addCard(ApiEndpoints.StripeEndpoints.addCardUrl, AppPrefs.getCompanyId(), custId, cardToken, companyId);
        else if (type.equalsIgnoreCase("braintree"))
            call = apiService.addCard(ApiEndpoints.BraintreeEndpoints.addCardUrl, AppPrefs.getCompanyId(), custId, cardToken, companyId);
        if (call != null)
            call.enqueue(new CommonResponseCallback<CommonResponse>(listener));
    }


    /**
     * Reverse-geocodes the coordinates, given as decimal strings, and passes a plain address
     * String to onResponse. On the platform path they are parsed with Double.parseDouble before
     * any lookup, so a non-numeric value throws NumberFormatException synchronously.
     */
    public void getAddressFromLatLng(final String lat, final String lng, final ApiCallback listener) {

        if (Geocoder.isPresent()) {
            GeocodingHelper.reverseGeocode(PassengerApp.getAppContext(), Double.parseDouble(lat), Double.parseDouble(lng), new GeocodingHelper.SimpleObserver<String>() {
                @Override
                public void onNext(String address) {
                    super.onNext(address);
                    // An empty platform answer falls back to the web geocodeLatLng, which may end
                    // in no_address_found.
                    if (StringUtils.isNotEmpty(address)) {
                        cachePlace(address, lat, lng);
                        listener.onResponse(address);
                    } else
                        geocodeLatLng(lat, lng, listener);
                }
            });
        } else
            geocodeLatLng(lat, lng, listener);
    }

    /**
     * Stores the address as the current location's geocode only when AppUtils.isNearLocation
     * accepts the coordinates. The same address string fills both text arguments of PlacesResult.
     */
    private void cachePlace(String address, String lat, String lng) {
        if (AppUtils.isNearLocation(Double.parseDouble(lat), Double.parseDouble(lng))) {
            PlacesResult result = new PlacesResult(address, address, Double.parseDouble(lat), Double.parseDouble(lng));
            AppPrefs.setCurrentLacGeoCode(result);
        }
    }

    /**
     * Builds "street, area;locality" from the first result that has a street or area part, taking
     * from the address components the first locality, the first route or premise, the first
     * sublocality or administrative_area_level_3, and the first street_number.
     */
    private String buildAddressString(GeocoderApi.Results[] results) {
        String address = "";
        for (GeocoderApi.Results place : results) {
            // address first holds the street number and is reused as the final result. It is reset
            // for each result so one result's number never carries into the next.
            address = "";
            String locality = "";
            String street = "";
            String area = "";
            GeocoderApi.Address_components[] addressComponents = place.getAddress_components();
            for (GeocoderApi.Address_components component : addressComponents) {
                for (String type : component.getTypes()) {
                    // Each of the four parts keeps the first component that matches, and later
                    // components of the same type are ignored.
                    if (type.equalsIgnoreCase("locality") && StringUtils.isEmpty(locality)) {
                        locality = component.getLong_name();
                    }
                    if ((type.equalsIgnoreCase("route") || type.equalsIgnoreCase("premise")) && StringUtils.isEmpty(street)) {
                        street = component.getLong_name();
                    }
                    if ((type.equalsIgnoreCase("sublocality") || type.equalsIgnoreCase("administrative_area_level_3")) && StringUtils.isEmpty(area)) {
                        area = component.getLong_name();
                    }
                    if (type.equalsIgnoreCase("street_number") && StringUtils.isEmpty(address)) {
                        address = component.getLong_name();
                    }
                    // This break leaves only the loop over one component's types, and the check
                    // after the loop leaves the component loop once all four parts are found.
                    if (StringUtils.isNotEmpty(locality) && StringUtils.isNotEmpty(street) && StringUtils.isNotEmpty(area) && StringUtils.isNotEmpty(address))
                        break;
                }
                if (StringUtils.isNotEmpty(locality) && StringUtils.isNotEmpty(street) && StringUtils.isNotEmpty(area) && StringUtils.isNotEmpty(address))
                    break;
            }
            // Example: number "12" and route "Main St" give street "12, Main St". A number equal
            // to the street text is not doubled.
            if (StringUtils.isNotEmpty(address) && !StringUtils.equals(street, address))
                street = address + ", " + street;
            // With area "Old Town" the text becomes "12, Main St, Old Town"; with no area, the
            // street alone is used.
            if (StringUtils.isNotEmpty(area)) {
                if (StringUtils.isNotEmpty(street))
                    area = street + ", " + area;
            } else
                area = street;
            // The first result with a non-empty street or area part wins. If the loop ends without
            // this break, address is "". A non-empty street number always makes street, and so
            // area, non-empty.
            if (StringUtils.isNotEmpty(area)) {
                // With locality "Springfield" this yields "12, Main St, Old Town;Springfield". An
                // empty locality leaves a trailing ";", as in "12, Main St;".
                address = area + ";" + locality;
                break;
            }
        }
        return address;
    }

    /**
     * Sends serviceType with the stored user's ids, token and the stored coordinates as text. The
     * HTTP status decides success.
     */
    public void redeemPromo(Context context, String serviceType, ApiCallback listener) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        User user = AppPrefs.getUser();
        apiService.redeemPromo(ApiEndpoints.promoRedeemUrl, user.getCompanyData().get_id(), serviceType, user.get_id(), user.getToken_id(), "" + AppPrefs.getLatitude(), "" + AppPrefs.getLongitude())
                .enqueue(new ResponseCallback<>(listener));
    }

    /**
     * Sends only the company id, user id and token of the stored user, and the HTTP status decides
     * success.
     */
    public void checkPromo(Context context, ApiCallback listener) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        User user = AppPrefs.getUser();
        apiService.checkPromo(ApiEndpoints.promoValidityUrl, user.getCompanyData().get_id(), user.get_id(), user.getToken_id())
                .enqueue(new ResponseCallback<>(listener));
    }


    /**
     * The user id fills two argument positions, once with the token and once beside the driver and
     * user phone numbers. The user's number comes from getActualPhone.
     */
    public void connectMaskedCall(Context context, String tripId, String driverPhone, String type, ApiCallback listener) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        User user = AppPrefs.getUser();
        apiService.assignMaskedNumber(ApiEndpoints.callUrl, user.get_id(), user.getToken_id(), tripId, "p", user.get_id(), driverPhone, user.getActualPhone(), type)
                .enqueue(new CommonResponseCallback<>(listener));
    }

    /**
     * Coordinates and addresses are forwarded as given, together with the fixed "APP" and the
     * vehicle selected in AppPrefs.
     */
    public void fetchFareEstimate(Context context, String pickup_lat, String pickup_lng, String destination_lat, String destination_lng, String pickup_address, String destination_address, ApiCallback listener) {
        this.context = context;
        apiService = RetrofitFactory.getApiService();
        User user = AppPrefs.getUser();
        apiService.getFareEstimation(ApiEndpoints.fareEstimationUrl, user.getCompanyData().get_id(), user.get_id(), user.getToken_id(),
                pickup_lat, pickup_lng, destination_lat, destination_lng, pickup_address, destination_address, "APP", AppPrefs.getSelectedVehicle())
                .enqueue(new ResponseCallback<>(listener));
    }

    /**
     * Calls the service without storing it in apiService, and reads AppPrefs.getUser() twice.
     * subject and message are forwarded unchanged.
     */
    public void fetchVehicleList(final Context context, String subject, String message, ApiCallback listener) {
        this.context = context;
        RetrofitFactory.getApiService().getVehicleList(ApiEndpoints.servicesUrl, ApiEndpoints.apiKey,
                AppPrefs.getUser().get_id(), AppPrefs.getUser().getToken_id(), subject, message)
                .enqueue(new ResponseCallback<>(listener));
    }

    /**
     * Common response parser; success is decided by the body's own success flag.
     */
    private class CommonResponseCallback<T extends CommonResponse> implements Callback<T> {
        private ApiCallback listener;

        CommonResponseCallback(ApiCallback listener) {
            this.listener = listener;
        }

        /**
         * Retrofit leaves body() null for non-2xx replies and for empty 204 and 205 replies, so
         * the first branch covers HTTP errors by parsing the error body as a CommonResponse to
         * recover the server's code and message.
         */
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.body() == null) {
                if (response.errorBody() != null) {
                    try {
                        // errorBody().string() consumes the stream, so it can be read only once.
                        // An empty error body makes Gson return null, and the resulting
                        // NullPointerException is caught below like malformed JSON.
                        CommonResponse errorResponse = new Gson().fromJson(response.errorBody().string(), CommonResponse.class);
                        listener.onError(errorResponse.getCode(), errorResponse.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Falls back to code 500 and error_try_again with a trailing space when
                        // the error body cannot be read or parsed.
                        listener.onError(500, PassengerApp.getAppContext().getString(R.string.error_try_again) + " ");
                    }
                } else
                    listener.onError(500, PassengerApp.getAppContext().getString(R.string.error_try_again) + " ");
                return;
            }
            // A 2xx body whose success flag is false is reported with the body's own code. For
            // example, HTTP 200 carrying code 409 calls onError(409, message).
            if (response.body().isSuccess())
                listener.onResponse(response.body());
            else
                listener.onError(response.body().getCode(), response.body().getMessage());
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            listener.onError(500, getErrorMessage(t) + "");
        }
    }

    /**
     * Common response parser; success is decided by the HTTP status.
     */
    private class ResponseCallback<T extends CommonResponse> implements Callback<T> {
        private ApiCallback listener;

        ResponseCallback(ApiCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Null-body handling matches CommonResponseCallback, including the single read of the
            // error body and the 500 fallback.
            if (response.body() == null) {
                if (response.errorBody() != null) {
                    try {
                        CommonResponse errorResponse = new Gson().fromJson(response.errorBody().string(), CommonResponse.class);
                        listener.onError(errorResponse.getCode(), errorResponse.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError(500, PassengerApp.getAppContext().getString(R.string.error_try_again) + " ");
                    }
                } else
                    listener.onError(500, PassengerApp.getAppContext().getString(R.string.error_try_again) + " ");
                return;
            }
            // Only the HTTP status matters here, so a 200 reply whose body reports failure still
            // reaches onResponse, and the listener must inspect the body.
            if (response.isSuccessful())
                listener.onResponse(response.body());
            else
                listener.onError(response.body().getCode(), response.body().getMessage());
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            listener.onError(500, getErrorMessage(t) + "");
        }
    }

    /**
     * Maps a Retrofit failure to user text after logging it. IOException, which covers connection
     * failures and timeouts, gives internet_error, and anything else gives error_try_again.
     */
    private String getErrorMessage(Throwable t) {
        String message;
        if (t instanceof IOException) {
            AppUtils.logMessage("Retrofit Error", "TimeOut " + t.getCause());
            message = PassengerApp.getAppContext().getString(R.string.internet_error);
        } else if (t instanceof IllegalStateException) {
            AppUtils.logMessage("Retrofit Error", "ConversionError " + t.getCause());
            message = PassengerApp.getAppContext().getString(R.string.error_try_again);
        } else {
            AppUtils.logMessage("Retrofit Error", "Other Error " + t.getLocalizedMessage());
            message = PassengerApp.getAppContext().getString(R.string.error_try_again);
        }
        return message;
    }
}
