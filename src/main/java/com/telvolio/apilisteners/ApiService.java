/*
 * Wraps a passenger API repository so that screens can start network requests and get typed
 * results back through an ApiResponseListener. Each public method stores the caller's context and
 * listener in instance fields. Where needed it fills in device and user details from AppPrefs,
 * then hands one shared callback to the repository. When the repository answers, that callback
 * checks the runtime type of the response and forwards it to the matching listener method, saving
 * some results (settings, running trip count, city list) into AppPrefs on the way. Every call
 * overwrites the listener field, so results always go to the listener passed most recently on this
 * instance.
 */
package com.telvolio.apilisteners;

import android.content.Context;

import com.telvolio.callback.ApiCallback;
import com.telvolio.api.PassengerApiRepository;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.PlacesList;
import com.telvolio.models.data.User;
import com.telvolio.models.request.CancelRideLaterRequest;
import com.telvolio.models.request.LoginWithFBRequest;
import com.telvolio.models.request.RegisterWithFbRequest;
import com.telvolio.models.request.RideLaterRequest;
import com.telvolio.models.request.RideLaterUpdateRequest;
import com.telvolio.models.response.AdPostResponse;
import com.telvolio.models.response.AdsListByCategoryResponse;
import com.telvolio.models.response.CancelScheduleTripResponse;
import com.telvolio.models.response.ChangePinResponse;
import com.telvolio.models.response.CheckPromoResponse;
import com.telvolio.models.response.ClientTokenResponse;
import com.telvolio.models.response.CommonResponse;
import com.telvolio.models.response.ContactNumbersResponse;
import com.telvolio.models.response.DeleteCardResponse;
import com.telvolio.models.response.FareEstimationResponse;
import com.telvolio.models.response.GetAdsCategoriesResponse;
import com.telvolio.models.response.GetCardResponse;
import com.telvolio.models.response.GetCinemaResponse;
import com.telvolio.models.response.GetCitiesForCinemaResponse;
import com.telvolio.models.response.GetCitiesResponse;
import com.telvolio.models.response.GetJobsByCityResponse;
import com.telvolio.models.response.GetMaskedNoResponse;
import com.telvolio.models.response.GetMoviesResponse;
import com.telvolio.models.response.GetProfileResponse;
import com.telvolio.models.response.GetPromoResponse;
import com.telvolio.models.response.InsurancePostResponse;
import com.telvolio.models.response.InsuranceResponse;
import com.telvolio.models.response.JobPostResponse;
import com.telvolio.models.response.JobTitlesResponse;
import com.telvolio.models.response.LoginResponse;
import com.telvolio.models.response.MaskedNoBusyResponse;
import com.telvolio.models.response.MovieTicketPostResponse;
import com.telvolio.models.response.PhoneNumberCheckResponse;
import com.telvolio.models.response.RatesResponse;
import com.telvolio.models.response.RegisterResponse;
import com.telvolio.models.response.SchedulePostResponse;
import com.telvolio.models.response.ScheduleTripsResponse;
import com.telvolio.models.response.ScheduleUpdateResponse;
import com.telvolio.models.response.SetPaymentMethodResponse;
import com.telvolio.models.response.SettingsResponse;
import com.telvolio.models.response.TicketPostResponse;
import com.telvolio.models.response.ToFromDataResponse;
import com.telvolio.models.response.TripHistoryInProgressResponse;
import com.telvolio.models.response.TripHistoryResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.UpdateProfileResponse;
import com.telvolio.models.response.UpdateRegIDResponse;
import com.telvolio.models.response.UploadResponse;
import com.telvolio.models.response.VehicleListResponse;
import com.telvolio.models.response.WalletHistoryResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.cloudinary.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance holds a single current listener and a single callback. Two overlapping requests on
 * the same instance with different listeners both report to whichever listener was set last, so
 * routing results to separate listeners needs separate instances.
 */
public class ApiService {

    /**
     * Created once in the constructor and reused for every request. Every request is given the
     * same callback object.
     */
    private PassengerApiRepository apiClient;
    /**
     * Read by the callback when a result arrives, not when the request starts. Every callback
     * branch checks it for null, so a null listener drops the result, although the settings branch
     * still saves to AppPrefs.
     */
    private ApiResponseListener listener;
    /**
     * Holds the context from the last call. Methods that look up the app version or pass
     * this.context to the repository read it after it is assigned at the top of each method.
     */
    private Context context;

    /**
     * The repository is built eagerly, so every method can call it without a null check.
     */
    public ApiService() {
        apiClient = new PassengerApiRepository();
    }

    /**
     * Reads the stored user for its id and token. It assumes AppPrefs holds a user, because
     * get_id() is called without a null check.
     */
    public void setPaymentType(Context context, ApiResponseListener listener, String card) {
        this.context = context;
        this.listener = listener;
        User user = AppPrefs.getUser();
        apiClient.setPaymentType(callback, user.get_id(), user.getToken_id(), card, context);
    }

    /**
     * Sends the entered code with the phone number already saved in AppPrefs, not a number passed
     * in here. That number must be stored before this is called.
     */
    public void verifyCode(Context context, ApiResponseListener listener, String fieldKey) {
        this.context = context;
        this.listener = listener;
        apiClient.verifyPhoneCode(callback, fieldKey, AppPrefs.getPhoneNumber(), context);
    }

    /**
     * Needs a stored user for its id and token. When a ContactNumbersResponse arrives, the
     * listener receives only its data, through onContactUs.
     */
    public void fetchContactUs(Context context, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        User user = AppPrefs.getUser();
        apiClient.fetchContactNumbers(this.context, callback, user.get_id(), user.getToken_id());

    }

    /**
     * Takes the listener before the context, unlike most methods here. With no stored user it
     * returns without sending a request and without calling the listener. When a
     * TripStatusResponse arrives, its count is saved as the running trip count before onTripStatus
     * is called.
     */
    public void getTripStatus(ApiResponseListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        User user = AppPrefs.getUser();
        if (user != null) {
            apiClient.getTripStatus(context, callback, user.get_id(), user.getToken_id());
        }
    }

    /**
     * The number goes straight to the repository and is not saved here, so verifyCode relies on
     * AppPrefs holding it by some other step.
     */
    public void requestVerificationCode(Context context, ApiResponseListener listener, String phoneNumber) {
        this.context = context;
        this.listener = listener;
        apiClient.sendPhoneCode(callback, phoneNumber, context);
    }

    /**
     * Takes the listener as the last argument. The type and comment strings are passed through
     * unchanged.
     */
    public void getVehicleList(Context context, String type, String comment, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.fetchVehicleList(context, type, comment, callback);
    }

    /**
     * Text search restricted to the fixed place type "train_station". The context is stored but
     * not passed to the repository. If the result is a PlacesList, the listener gets onPlacesList
     * and then onSuccess.
     */
    public void fetchNearbyStations(Context context, ApiResponseListener listener, String query, String nearBy) {
        this.context = context;
        this.listener = listener;
        apiClient.searchPlacesByText(callback, query, "train_station", nearBy);

    }

    /**
     * Passes the phone and country code through unchanged, with this.context first.
     */
    public void logout(Context context, ApiResponseListener listener, String phone, String countryCd) {
        this.context = context;
        this.listener = listener;
        apiClient.logout(this.context, callback, phone, countryCd);
    }

    /**
     * The device type is fixed to "android" and the push registration id comes from AppPrefs.
     * isOtp is forwarded as is. An overload with the same name logs in with a Facebook request
     * instead.
     */
    public void login(Context context, ApiResponseListener listener, final boolean isOtp,
                                     String phoneNumber, String password) {
        this.context = context;
        this.listener = listener;
        String deviceType = "android";
        apiClient.loginWithCredentials(callback, isOtp, phoneNumber, password, deviceType, AppPrefs.getGcmId(), context);

    }

    /**
     * Same flow as fetchNearbyStations, with the place type "restaurant".
     */
    public void fetchNearbyRestaurants(Context context, ApiResponseListener listener, String query, String nearBy) {
        this.context = context;
        this.listener = listener;
        apiClient.searchPlacesByText(callback, query, "restaurant", nearBy);

    }

    /**
     * Same flow as fetchNearbyStations, with the place type "lodging".
     */
    public void fetchNearbyHotels(Context context, ApiResponseListener listener, String query, String nearBy) {
        this.context = context;
        this.listener = listener;
        apiClient.searchPlacesByText(callback, query, "lodging", nearBy);
    }

    /**
     * Coordinates stay strings and are forwarded in pickup-then-dropoff order. Swapping argument
     * positions would silently swap the trip ends.
     */
    public void fetchFareEstimate(Context context, String pickup, String pickupLat, String pickupLng,
                           String dropoff, String dropoffLat, String dropoffLng, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.fetchFareEstimate(context, pickup, pickupLat, pickupLng,
                dropoff, dropoffLat, dropoffLng, callback);

    }

    /**
     * Needs no user or extra arguments. The repository receives only the context and the shared
     * callback.
     */
    public void getScheduledTrips(Context context, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.fetchScheduledTrips(context, callback);

    }

    /**
     * The tripId is passed unchanged. An empty or null value reaches the repository as is.
     */
    public void getTripHistory(Context context, ApiResponseListener listener, String tripId) {
        this.context = context;
        this.listener = listener;
        apiClient.fetchTripHistory(this.context, callback, tripId);

    }

    /**
     * Passes its tripId argument unchanged to the wallet history request.
     */
    public void getWalletHistory(Context context, ApiResponseListener listener, String tripId) {
        this.context = context;
        this.listener = listener;
        apiClient.fetchWalletHistory(this.context, callback, tripId);

    }

    /**
     * The status string is handed to redeemPromo unchanged.
     */
    public void applyPromoCode(Context context, String status, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.redeemPromo(context, status, callback);

    }

    /**
     * Needs a stored user for its id and token, read without a null check.
     */
    public void getCards(Context context, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        User user = AppPrefs.getUser();
        apiClient.fetchCards(callback, user.get_id(), user.getToken_id(), context);

    }

    /**
     * Passes id and status unchanged, with this.context first.
     */
    public void getClientToken(Context context, ApiResponseListener listener, String id, String status) {
        this.context = context;
        this.listener = listener;
        apiClient.fetchClientToken(this.context, callback, id, status);

    }

    /**
     * Forwards email, subject and tripId in that order, with the callback last, unlike most
     * repository calls here.
     */
    public void connectMaskedCall(Context context, ApiResponseListener listener, String email, String subject, String tripId) {
        this.context = context;
        this.listener = listener;
        apiClient.connectMaskedCall(this.context, email, subject, tripId, callback);

    }

    /**
     * Calls AppPrefs.getUser() twice, once for the id and once for the token. Both reads need a
     * stored user.
     */
    public void addCard(Context context, ApiResponseListener listener, String source) {
        this.context = context;
        this.listener = listener;
        apiClient.addCard(this.context, callback, AppPrefs.getUser().get_id(),
                AppPrefs.getUser().getToken_id(), source);

    }

    /**
     * Builds the device part of the request from AppPrefs: a fixed "android" type, the push id,
     * and the last known coordinates turned into strings with String.valueOf (a latitude of 12.5
     * becomes "12.5"). The app version name is read through this.context, so the context must be
     * assigned first. The phone number saved in AppPrefs is sent before the country code. The
     * phone and phoneNumber arguments follow it.
     */
    public void register(Context context, ApiResponseListener listener, String firstName, String lastName, String email,
                                  String phone, String countryCode, String phoneNumber, boolean agreed, String version, String customerId, String bearerToken) {
        this.context = context;
        this.listener = listener;
        String deviceType = "android";
        String regId = AppPrefs.getGcmId();
        String lat = String.valueOf(AppPrefs.getLatitude());
        String lng = String.valueOf(AppPrefs.getLongitude());
        String appVersionName = AppUtils.getAppVersionName(this.context);
        apiClient.registerPassenger(callback, firstName, lastName, AppPrefs.getPhoneNumber(), countryCode, phone, phoneNumber, deviceType, regId,
                lat, lng, agreed, appVersionName, version, customerId, bearerToken, context);
    }

    /**
     * Passes transactionId, cardHolder and amount unchanged, after the context and callback.
     */
    public void setDefaultCard(Context context, ApiResponseListener listener, String transactionId, String cardHolder, String amount) {
        this.context = context;
        this.listener = listener;
        apiClient.setDefaultCard(this.context, callback, transactionId, cardHolder, amount);
    }

    /**
     * Forwards the registration id, country code and check type unchanged.
     */
    public void updateRegId(Context context, ApiResponseListener listener, String registrationId, String countryCode, String checkType) {
        this.context = context;
        this.listener = listener;
        apiClient.updateRegistrationId(callback, registrationId, countryCode, checkType, context);
    }

    /**
     * Only placeId and lat reach the repository. The context is stored but not sent.
     */
    public void searchPlacesNearById(Context context, ApiResponseListener listener, String placeId, String lat) {
        this.context = context;
        this.listener = listener;
        apiClient.verifyPlaceDetails(placeId, lat, callback);

    }

    /**
     * nextPageToken is forwarded with the location, so a caller can ask for later pages of the
     * same search.
     */
    public void getNearbyPlaces(Context context, ApiResponseListener listener, String location, String nextPageToken) {
        this.context = context;
        this.listener = listener;
        apiClient.searchNearbyPlaces(location, nextPageToken, callback);

    }

    /**
     * The result is handled by whichever callback branch matches its type. GetMaskedNoResponse
     * goes to onMaskedNumber, and MaskedNoBusyResponse goes to onMaskedNumberBusy.
     */
    public void getMaskedNumber(Context context, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.fetchMaskedNumber(this.context, callback);

    }

    /**
     * If a SettingsResponse arrives, the callback saves any new settings to AppPrefs and tells the
     * listener through onBooleanResult whether settings were present.
     */
    public void fetchSettings(Context context, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.fetchSettings(this.context, callback);

    }

    /**
     * Takes no arguments beyond the context. Its result is dispatched by type like every other
     * request.
     */
    public void checkPromo(Context context, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.checkPromo(this.context, callback);
    }

    /**
     * The email argument is the value sent to checkPhoneNumber. The context is only stored.
     */
    public void checkPhoneNumber(Context context, String email, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.checkPhoneNumber(email, callback);

    }

    /**
     * Forwards name, number and cvv unchanged after the context and callback.
     */
    public void deleteCard(Context context, ApiResponseListener listener, String name, String number, String cvv) {
        this.context = context;
        this.listener = listener;
        apiClient.deleteCard(this.context, callback, name, number, cvv);

    }

    /**
     * Same flow as fetchNearbyStations, with the place type "airport".
     */
    public void fetchNearbyAirports(Context context, ApiResponseListener listener, String query, String nearBy) {
        this.context = context;
        this.listener = listener;
        apiClient.searchPlacesByText(callback, query, "airport", nearBy);

    }

    /**
     * Builds a new request on each call. Only the Facebook id comes from the caller. Device type,
     * push id, version and location come from AppPrefs and AppUtils, and the user type is fixed to
     * "p". Coordinates become strings by concatenation, so a latitude of 12.5 becomes "12.5".
     */
    public void loginWithFacebook(Context context, String id, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        LoginWithFBRequest loginWithFbRequest = new LoginWithFBRequest();
        loginWithFbRequest.setDeviceType("android");
        loginWithFbRequest.setRegId(AppPrefs.getGcmId());
        loginWithFbRequest.setAppVersion(AppUtils.getAppVersionName(this.context));
        loginWithFbRequest.setLatitude(AppPrefs.getLatitude() + "");
        loginWithFbRequest.setLongitude(AppPrefs.getLongitude() + "");
        loginWithFbRequest.setUserType("p");

        loginWithFbRequest.setFacebookUserId(id);
        apiClient.loginWithFacebook(loginWithFbRequest, callback);

    }


    /**
     * Overwrites fields of the caller's request in place. Any phone, Facebook id, device, location
     * or country code the caller set is replaced with the values stored in AppPrefs. The agreement
     * flag is forced to true and the push type is set to an empty string. The listener is assigned
     * after the request is filled but before the repository call, so it is in place before any
     * result can arrive.
     */
    public void registerWithFacebook(Context context, RegisterWithFbRequest data, ApiResponseListener listener) {
        this.context = context;
        data.setPhone(AppPrefs.getPhoneNumber());
        data.setFacebookUserId(AppPrefs.getFbUserId());
        data.setUserType("p");
        data.setDeviceType("android");
        data.setRegId(AppPrefs.getGcmId());
        data.setLat(AppPrefs.getLatitude() + "");
        data.setLng(AppPrefs.getLongitude() + "");
        data.setAgree(true);

        // Reads this.context, which was assigned on the first line of the method.
        data.setAppVersion(AppUtils.getAppVersionName(this.context));
        data.setCcode(AppPrefs.getCountryCode());
        data.setPushType("");
        data.setAppVersionCode(AppUtils.getBuildVersion());
        this.listener = listener;
        apiClient.registerWithFacebook(data, callback);

    }


    /**
     * Overload of the credential login. It fills the caller's request like loginWithFacebook, also
     * sets the stored phone and Facebook id, and then sends it to loginAndLinkFacebook. The
     * caller's request object is modified.
     */
    public void login(Context context, LoginWithFBRequest data, ApiResponseListener listener) {
        this.context = context;

        this.listener = listener;
        data.setDeviceType("android");
        data.setRegId(AppPrefs.getGcmId());
        data.setAppVersion(AppUtils.getAppVersionName(this.context));
        data.setLatitude(AppPrefs.getLatitude() + "");
        data.setLongitude(AppPrefs.getLongitude() + "");
        data.setUserType("p");

        data.setPhone(AppPrefs.getPhoneNumber());
        data.setFacebookUserId(AppPrefs.getFbUserId());
        apiClient.loginAndLinkFacebook(data, callback);

    }

    /**
     * Needs a stored user. Its id and token are sent ahead of the profile fields.
     */
    public void updateProfile(Context context, ApiResponseListener listener, String firstName, String lastName, String email, String phone, String countryCode) {
        this.context = context;
        this.listener = listener;
        User user = AppPrefs.getUser();
        apiClient.updateProfile(callback, user.get_id(), user.getToken_id(), firstName, lastName, email,
                phone, countryCode, context);

    }

    /**
     * Passes the settings string unchanged, with the context first.
     */
    public void forgotPassword(Context context, ApiResponseListener listener, String settings) {
        this.context = context;
        this.listener = listener;
        apiClient.forgotPassword(context, callback, settings);
    }

    /**
     * The request object is passed unchanged. Any field filling is the caller's job.
     */
    public void postScheduleRide(Context context, RideLaterRequest request, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.scheduleRide(context, callback, request);
    }

    /**
     * Forwards the update request as given.
     */
    public void updateScheduledTrip(Context context, RideLaterUpdateRequest request, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.updateScheduledRide(context, callback, request);
    }

    /**
     * Forwards the cancel request as given.
     */
    public void cancelScheduledTrip(Context context, CancelRideLaterRequest request, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        apiClient.cancelScheduledRide(context, callback, request);
    }

    /**
     * The parameters here are ordered old then new.
     */
    public void changePassword(Context context, String oldPin, String newPin, ApiResponseListener listener) {
        this.context = context;
        this.listener = listener;
        // The repository sends its first PIN as newPinCode and its second as oldPinCode.
        apiClient.changePin(context, newPin, oldPin, callback);
    }


    /**
     * A single callback shared by every request made through this instance. It holds no
     * per-request state and reads the listener field at the moment a result arrives.
     */
    private ApiCallback callback = new ApiCallback() {

        // Forwards numeric error codes unchanged, only when a listener is set.
        @Override
        public void onErrorCode(int errorCode) {
            if (listener != null) {
                listener.onErrorCode(errorCode);
            }
        }

        // Nothing is reported when the listener is null, including the unauthorized broadcast
        // below.
        @Override
        public void onError(final int error, final String errorMsg) {
            if (listener != null) {
                // A 401 status never reaches onStringResult. Subscribers to the posted event get
                // it instead.
                if (error == 401) {
                    // Session rejected by the server; broadcast it app-wide
                    EventBus.getDefault().post("ON_USER_UNAUTHORIZED");
                } else {
                    // The message is first used as a name to look up app text. If that lookup
                    // gives non-blank text, that text is delivered. Otherwise the raw server
                    // message is passed on. The lookup runs twice.
                    if (StringUtils.isNotBlank(AppUtils.getStringByName(errorMsg)))
                        listener.onStringResult(AppUtils.getStringByName(errorMsg));
                    else
                        listener.onStringResult(errorMsg);
                }
            }
        }

        // Branches are tested in order with instanceof and the first match wins. A subtype must
        // therefore come before any listed supertype, or it falls into the supertype's branch. An
        // object that matches no branch is dropped without calling the listener.
        @Override
        public void onResponse(Object respObject) {
            if (respObject instanceof PhoneNumberCheckResponse) {
                if (listener != null) {
                    listener.onPhoneNumberChecked((PhoneNumberCheckResponse) respObject);
                }
            } else if (respObject instanceof RegisterResponse) {
                if (listener != null) {
                    listener.onRegistered((RegisterResponse) respObject);
                }
            } else if (respObject instanceof LoginResponse) {
                if (listener != null) {
                    listener.onLogin((LoginResponse) respObject);
                }
            } else if (respObject instanceof SetPaymentMethodResponse) {
                if (listener != null) {
                    listener.onPaymentMethodSet((SetPaymentMethodResponse) respObject);
                }
            } else if (respObject instanceof ScheduleTripsResponse) {
                if (listener != null) {
                    listener.onScheduleTripsLoaded((ScheduleTripsResponse) respObject);
                }
            } else if (respObject instanceof GetCardResponse) {
                if (listener != null) {
                    listener.onCardLoaded((GetCardResponse) respObject);
                }
            } else if (respObject instanceof UpdateRegIDResponse) {
                if (listener != null) {
                    listener.onRegIdUpdated((UpdateRegIDResponse) respObject);
                }
            } else if (respObject instanceof DeleteCardResponse) {
                if (listener != null) {
                    listener.onCardDeleted((DeleteCardResponse) respObject);
                }
            } else if (respObject instanceof UploadResponse) {
                // The uploaded image path is delivered through onErrorMessage.
                if (listener != null) {
                    UploadResponse response = (UploadResponse) respObject;
                    listener.onErrorMessage(response.getImagePath());
                }
            } else if (respObject instanceof UpdateProfileResponse) {
                if (listener != null) {
                    UpdateProfileResponse response = (UpdateProfileResponse) respObject;
                    listener.onProfileUpdated(response);
                }
            } else if (respObject instanceof TripHistoryResponse) {
                if (listener != null) {
                    listener.onTripHistoryLoaded((TripHistoryResponse) respObject);
                }
            } else if (respObject instanceof TripHistoryInProgressResponse) {
                if (listener != null) {
                    listener.onTripHistoryInProgress((TripHistoryInProgressResponse) respObject);
                }
            } else if (respObject instanceof WalletHistoryResponse) {
                if (listener != null) {
                    listener.onWalletHistoryLoaded((WalletHistoryResponse) respObject);
                }
            } else if (respObject instanceof TripStatusResponse) {
                if (listener != null) {
                    TripStatusResponse response = (TripStatusResponse) respObject;
                    // The count is saved only when it is non-blank. For example, "2" stores 2. A
                    // non-numeric count makes Integer.parseInt throw NumberFormatException before
                    // onTripStatus is reached. The count is also saved only when a listener is
                    // set, because this sits inside the null check.
                    if (StringUtils.isNotBlank(response.getCount())) {
                        AppPrefs.setRunningTripCount(Integer.parseInt(response.getCount()));
                    }
                    listener.onTripStatus(response);
                }
            } else if (respObject instanceof GetPromoResponse) {
                if (listener != null) {
                    listener.onPromoLoaded((GetPromoResponse) respObject);
                }
            } else if (respObject instanceof SettingsResponse) {
                // Unlike the other branches, storage here happens before the listener check, so
                // new settings are saved even when no listener is set.
                SettingsResponse response = (SettingsResponse) respObject;
                boolean isNewSettingsAvailable = false;
                // Settings are treated as new only when both the data and its settings object are
                // present. Then the version, the whole data and the currency symbol are stored.
                // Otherwise false is reported and nothing is stored.
                if (response.getData() != null) {
                    if (response.getData().getSettings() != null) {
                        isNewSettingsAvailable = true;

                        AppPrefs.setSettingsVersion(response.getSetting_version());
                        AppPrefs.setSettings(response.getData());
                        AppPrefs.setCurrencySymbol(response.getData().getSettings().getApp_currency());

                    }
                }
                if (listener != null) {
                    listener.onBooleanResult(isNewSettingsAvailable);
                }
            } else if (respObject instanceof ContactNumbersResponse) {
                if (listener != null) {
                    listener.onContactUs(((ContactNumbersResponse) respObject).getData());
                }
            } else if (respObject instanceof RatesResponse) {
                if (listener != null) {
                    listener.onRatesLoaded((RatesResponse) respObject);
                }
            } else if (respObject instanceof ChangePinResponse) {
                if (listener != null) {
                    listener.onPinChanged((ChangePinResponse) respObject);
                }
            } else if (respObject instanceof FareEstimationResponse) {
                if (listener != null) {
                    listener.onFareEstimated((FareEstimationResponse) respObject);
                }
            } else if (respObject instanceof GetCitiesForCinemaResponse) {
                // Tested before GetCitiesResponse, so a cinema city list never reaches
                // onCitiesLoaded, even if one type extends the other.
                if (listener != null) {
                    listener.onCinemaCitiesLoaded((GetCitiesForCinemaResponse) respObject);
                }
            } else if (respObject instanceof GetCitiesResponse) {
                if (listener != null) {
                    GetCitiesResponse response = (GetCitiesResponse) respObject;
                    // The city list is saved only when a listener is set, because this sits inside
                    // the null check.
                    AppPrefs.saveAvailableCities(response);
                    listener.onCitiesLoaded(response);
                }
            } else if (respObject instanceof GetProfileResponse) {
                if (listener != null) {
                    listener.onProfileLoaded((GetProfileResponse) respObject);
                }
            } else if (respObject instanceof SchedulePostResponse) {
                if (listener != null) {
                    listener.onSchedulePosted((SchedulePostResponse) respObject);
                }
            } else if (respObject instanceof ScheduleUpdateResponse) {
                if (listener != null) {
                    listener.onScheduleUpdated((ScheduleUpdateResponse) respObject);
                }
            } else if (respObject instanceof CancelScheduleTripResponse) {
                if (listener != null) {
                    listener.onScheduleTripCancelled((CancelScheduleTripResponse) respObject);
                }
            } else if (respObject instanceof CheckPromoResponse) {
                if (listener != null) {
                    listener.onPromoChecked((CheckPromoResponse) respObject);
                }
            } else if (respObject instanceof TicketPostResponse) {
                if (listener != null) {
                    listener.onTicketPosted((TicketPostResponse) respObject);
                }
            } else if (respObject instanceof ClientTokenResponse) {
                if (listener != null) {
                    listener.onClientToken((ClientTokenResponse) respObject);
                }
            } else if (respObject instanceof JobPostResponse) {
                if (listener != null) {
                    listener.onJobPosted((JobPostResponse) respObject);
                }
            } else if (respObject instanceof GetCinemaResponse) {
                if (listener != null) {
                    listener.onCinemaLoaded((GetCinemaResponse) respObject);
                }
            } else if (respObject instanceof GetMoviesResponse) {
                if (listener != null) {
                    listener.onMoviesLoaded((GetMoviesResponse) respObject);
                }
            } else if (respObject instanceof MovieTicketPostResponse) {
                if (listener != null) {
                    listener.onMovieTicketPosted((MovieTicketPostResponse) respObject);
                }
            } else if (respObject instanceof GetAdsCategoriesResponse) {
                if (listener != null) {
                    listener.onAdsCategories((GetAdsCategoriesResponse) respObject);
                }
            } else if (respObject instanceof AdsListByCategoryResponse) {
                if (listener != null) {
                    listener.onAdsByCategory((AdsListByCategoryResponse) respObject);
                }
            } else if (respObject instanceof AdPostResponse) {
                if (listener != null) {
                    listener.onAdPosted((AdPostResponse) respObject);
                }
            } else if (respObject instanceof GetJobsByCityResponse) {
                if (listener != null) {
                    listener.onJobsByCity((GetJobsByCityResponse) respObject);
                }
            } else if (respObject instanceof InsuranceResponse) {
                if (listener != null) {
                    listener.onInsuranceLoaded((InsuranceResponse) respObject);
                }
            } else if (respObject instanceof InsurancePostResponse) {
                if (listener != null) {
                    listener.onInsurancePosted((InsurancePostResponse) respObject);
                }
            } else if (respObject instanceof ToFromDataResponse) {
                if (listener != null) {
                    listener.onToFromLoaded((ToFromDataResponse) respObject);
                }
            } else if (respObject instanceof JobTitlesResponse) {
                if (listener != null) {
                    listener.onJobTitlesLoaded((JobTitlesResponse) respObject);
                }
            } else if (respObject instanceof PlacesList) {
                // Place results trigger two callbacks in order, first the typed list and then a
                // plain success signal.
                if (listener != null) {
                    listener.onPlacesList((PlacesList) respObject);
                    listener.onSuccess();
                }
            } else if (respObject instanceof MaskedNoBusyResponse) {
                if (listener != null) {
                    listener.onMaskedNumberBusy((MaskedNoBusyResponse) respObject);
                }
            } else if (respObject instanceof GetMaskedNoResponse) {
                if (listener != null) {
                    listener.onMaskedNumber((GetMaskedNoResponse) respObject);
                }
            } else if (respObject instanceof VehicleListResponse) {
                if (listener != null) {
                    listener.onVehicleListLoaded((VehicleListResponse) respObject);
                }
            } else if (respObject instanceof CommonResponse) {
                // Tested last, so any listed response type that is also a CommonResponse goes to
                // its own handler. Here the listener gets the response and then onSuccess.
                if (listener != null) {
                    listener.onCommonResponse((CommonResponse) respObject);
                    listener.onSuccess();
                }
            }
        }

        @Override
        public void onSuccess() {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    };

}
