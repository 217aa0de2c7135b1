/*
 * Turns passenger ride actions into JSON requests on the socket client and dispatches the replies
 * to a RideListener. Each action method first stores its listener in a static field. It then fills
 * a JSONObject from the stored user and location in AppPrefs plus its arguments, and passes the
 * object and one shared callback to SocketRequests. That callback picks the listener method by
 * response type or error code, so any reply reaches the most recently stored listener across all
 * RideService instances. listenForTripStatus instead binds its own callback to the listener it is
 * given.
 */
package com.telvolio.ride;

import android.content.Context;

import com.telvolio.common.AppUtils;
import com.telvolio.models.data.User;
import com.telvolio.models.response.CallResponse;
import com.telvolio.models.response.CancelTripResponse;
import com.telvolio.models.response.DriverRemovedResponse;
import com.telvolio.models.response.FeedBackResponse;
import com.telvolio.models.response.NearByDriversResponse;
import com.telvolio.models.response.NextCallResponse;
import com.telvolio.models.response.RejectCallResponse;
import com.telvolio.models.response.ScheduleAlertResponse;
import com.telvolio.models.response.TrackingResponse;
import com.telvolio.models.response.TripRouteResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.UpdateDropOffResponse;
import com.telvolio.models.response.VehicleListResponse;
import com.telvolio.models.response.WithdrawPaymentResponse;
import com.telvolio.callback.ApiCallback;
import com.telvolio.network.rest.SocketRequests;
import com.telvolio.screens.helpers.AppPrefs;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public class RideService {

    /**
     * Requires a stored user with company data, since both are dereferenced without a check. The
     * location comes from AppPrefs and is turned into text by string concatenation.
     */
    public void cancelTrip(RideListener rideListener, Context context, String tripId, String driverId, String cancelReason) {
        listener = rideListener;
        User user = AppPrefs.getUser();
        JSONObject cancelTripRequest = new JSONObject();
        try {
            cancelTripRequest.put("cid", user.getCompanyData().get_id());
            cancelTripRequest.put("passenger_id", user.get_id());
            cancelTripRequest.put("token_id", user.getToken_id());
            cancelTripRequest.put("driver_id", driverId);
            cancelTripRequest.put("trips_id", tripId);
            cancelTripRequest.put("_id", user.get_id());
            cancelTripRequest.put("cancel_reason", cancelReason);
            cancelTripRequest.put("lat", AppPrefs.getLatitude() + "");
            cancelTripRequest.put("lng", AppPrefs.getLongitude() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.cancelTrip(callback, cancelTripRequest);
    }

    /**
     * Each instance has its own callback, but it reads the static listener. Replies for a request
     * made through one instance therefore reach whichever listener was set last, possibly by
     * another instance. Every event is dropped while that listener is null.
     */
    private ApiCallback callback = new ApiCallback() {

        @Override
        public void onResponse(Object response) {
            if (listener != null) {
                // Dispatch is by runtime type; a response that matches none of these branches is
                // ignored without notice.
                if (response instanceof NearByDriversResponse) {
                    listener.onNearbyDriversReceived((NearByDriversResponse) response);
                } else if (response instanceof CallResponse) {
                    listener.onCallReceived((CallResponse) response);
                } else if (response instanceof RejectCallResponse) {
                    listener.onCallRejected((RejectCallResponse) response);
                } else if (response instanceof NextCallResponse) {
                    listener.onNextCallReceived((NextCallResponse) response);
                } else if (response instanceof TripRouteResponse) {
                    listener.onTripRouteReceived((TripRouteResponse) response);
                } else if (response instanceof FeedBackResponse) {
                    listener.onFeedbackSubmitted((FeedBackResponse) response);
                } else if (response instanceof WithdrawPaymentResponse) {
                    listener.onWithdrawPaymentReceived((WithdrawPaymentResponse) response);
                } else if (response instanceof VehicleListResponse) {
                    listener.onVehicleListReceived((VehicleListResponse) response);
                } else if (response instanceof ScheduleAlertResponse) {
                    listener.onScheduleAlertReceived((ScheduleAlertResponse) response);
                } else if (response instanceof UpdateDropOffResponse) {
                    listener.onDropOffUpdated((UpdateDropOffResponse) response);
                } else if (response instanceof CancelTripResponse) {
                    listener.onTripCancelled();
                } else if (response instanceof DriverRemovedResponse) {
                    // A DriverRemovedResponse is forwarded as a driver location only when three
                    // checks hold. Both coordinates must be non-blank, neither may be the text "0"
                    // or "0.0", and AppUtils.distanceMeters from the stored AppPrefs position must
                    // be below 7000. For example, lat "0.0" is skipped, as is a driver whose
                    // computed distance is 7200.
                    DriverRemovedResponse removedResponse = (DriverRemovedResponse) response;
                    if (org.apache.commons.lang.StringUtils.isNotBlank(removedResponse.getLat())
                            && org.apache.commons.lang.StringUtils.isNotBlank(removedResponse.getLng())) {
                        if (!removedResponse.getLat().equalsIgnoreCase("0") &&
                                !removedResponse.getLat().equalsIgnoreCase("0.0") &&
                                !removedResponse.getLng().equalsIgnoreCase("0") &&
                                !removedResponse.getLng().equalsIgnoreCase("0.0")) {
                            if (AppUtils.distanceMeters(Double.parseDouble(removedResponse.getLat()), Double.parseDouble(removedResponse.getLng()), AppPrefs.getLatitude(), AppPrefs.getLongitude()) < 7000) {
                                // The coordinates are parsed a second time here to build the
                                // LatLng passed on with the driver data.
                                listener.onDriverLocationReceived(new LatLng(Double.parseDouble(removedResponse.getLat()), Double.parseDouble(removedResponse.getLng())),
                                        ((DriverRemovedResponse) response).getData());
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onError(int errorCode, String message) {
            if (listener != null) {
                // A 401 is not given to the listener. Instead it is posted on the default EventBus
                // as the string ON_USER_UNAUTHORIZED, and only when a listener is set.
                if (errorCode == 401) {
                    org.greenrobot.eventbus.EventBus.getDefault().post("ON_USER_UNAUTHORIZED");
                } else if (errorCode == 777) {
                    listener.onCodedError(777, message);
                } else if (errorCode == 800) {
                    listener.onCodedError(800, message);
                } else if (errorCode == 778) {
                    listener.onInfo(message);
                } else if (errorCode == 776) {
                    listener.onWarning(message);
                } else {
                    listener.onError(message);
                }
            }
        }

        // Bare error codes are ignored by this callback.
        @Override
        public void onErrorCode(int code) {
        }

        @Override
        public void onSuccess() {
            // onSuccess is forwarded only while a listener is set.
            if (listener != null)
                listener.onSuccess();
        }
    };

    /**
     * Registers the shared callback for nearby-driver pushes, so those updates reach the stored
     * listener without a request.
     */
    public void listenForNearDrivers(RideListener rideListener) {
        listener = rideListener;
        apiClient.registerNearDriversReceiver(callback);
    }

    /**
     * Same pattern for schedule alerts, which arrive as ScheduleAlertResponse and go to
     * onScheduleAlertReceived.
     */
    public void listenForScheduleAlerts(RideListener rideListener) {
        listener = rideListener;
        apiClient.registerScheduleAlertReceiver(callback);
    }

    /**
     * Only swaps the shared listener; nothing is registered or sent, so it redirects the replies
     * of requests already in flight.
     */
    public void attachListener(RideListener rideListener) {
        listener = rideListener;
    }

    /**
     * Stores the argument as the shared listener, so passing null makes the shared callback drop
     * all later events. It then asks the socket client to removeNearDrivers.
     */
    public void detachListener(RideListener rideListener) {
        listener = rideListener;
        apiClient.removeNearDrivers();
    }

    /**
     * The listener is replaced before the checks below. The method returns without sending or
     * calling back when there is no stored user, or when StringUtils.isBlank holds for the token or the selected
     * vehicle.
     */
    public void fetchNearbyDrivers(RideListener rideListener, Context context, String mLatitude, String mLongitude) {
        listener = rideListener;
        User user = AppPrefs.getUser();
        if (user == null)
            return;
        if (org.apache.commons.lang.StringUtils.isBlank(user.getToken_id()))
            return;
        if (org.apache.commons.lang.StringUtils.isBlank(AppPrefs.getSelectedVehicle()))
            return;
        // lat and lng go out as the strings the caller gave, while city and vehicle_type come from
        // AppPrefs.
        JSONObject onlineRequest = new JSONObject();
        try {
            onlineRequest.put("cid", user.getCompanyData().get_id());
            onlineRequest.put("_id", user.get_id());
            onlineRequest.put("token_id", user.getToken_id());
            onlineRequest.put("lat", mLatitude);
            onlineRequest.put("lng", mLongitude);
            onlineRequest.put("city", AppPrefs.getNearByRequestCity());
            onlineRequest.put("vehicle_type", AppPrefs.getSelectedVehicle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.getNearDrivers(callback, onlineRequest);
    }

    /**
     * amount is sent only when ridePrice passes StringUtils.isNotBlank. is_cod is sent only together with amount
     * and only when canSendPayment is true.
     */
    public void requestTrip(RideListener rideListener, Context context, String startAddress, String lat, String lng, String endAddress, String endLat, String endLng, boolean isCOD, String ridePrice, String rideParameters, boolean canSendPayment) {
        listener = rideListener;
        User user = AppPrefs.getUser();
        JSONObject requestTripRequest = new JSONObject();
        try {
            requestTripRequest.put("cid", user.getCompanyData().get_id());
            requestTripRequest.put("_id", user.get_id());
            requestTripRequest.put("token_id", user.getToken_id());
            // Semicolons in both addresses become a comma and a space, so "Gate 4;Main St" is sent
            // as "Gate 4, Main St".
            requestTripRequest.put("start_address", startAddress.contains(";") ? startAddress.replace(";", ", ") : startAddress);
            requestTripRequest.put("lat", lat);
            requestTripRequest.put("lng", lng);
            requestTripRequest.put("imei_number", "");
            requestTripRequest.put("end_address", endAddress.contains(";") ? endAddress.replace(";", ", ") : endAddress);
            requestTripRequest.put("endlatitude", endLat);
            requestTripRequest.put("endlongitude", endLng);
            if (org.apache.commons.lang.StringUtils.isNotBlank(ridePrice)) {
                requestTripRequest.put("amount", ridePrice);
                if (canSendPayment) {
                    requestTripRequest.put("is_cod", isCOD);
                }
            }
            // details is left out when rideParameters is blank.
            if (org.apache.commons.lang.StringUtils.isNotBlank(rideParameters)) {
                requestTripRequest.put("details", rideParameters);
            }
            // vehicle_type is read from AppPrefs here and sent whatever its value.
            requestTripRequest.put("vehicle_type", AppPrefs.getSelectedVehicle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.callDriver(callback, requestTripRequest);
    }

    /**
     * Registers the shared callback for driver replies. These go through the same type dispatch,
     * so a RejectCallResponse reaches onCallRejected.
     */
    public void listenForCallRejections(RideListener rideListener) {
        listener = rideListener;
        apiClient.registerDriverReceiver(callback);
    }

    /**
     * Variant of requestTrip with no destination. It adds the stored position as curLat and
     * curLng, put as AppPrefs returns them rather than as text. It applies the same amount, is_cod
     * and details rules as requestTrip.
     */
    public void requestTripFromLocation(RideListener rideListener, Context context, String startAddress, String lat, String lng, boolean isCOD, String ridePrice, String rideParameters, boolean canSendPayment) {
        listener = rideListener;
        User user = AppPrefs.getUser();
        JSONObject requestTripRequest = new JSONObject();
        try {
            requestTripRequest.put("cid", user.getCompanyData().get_id());
            requestTripRequest.put("_id", user.get_id());
            requestTripRequest.put("token_id", user.getToken_id());
            requestTripRequest.put("start_address", startAddress.contains(";") ? startAddress.replace(";", ", ") : startAddress);
            requestTripRequest.put("lat", lat);
            requestTripRequest.put("lng", lng);
            requestTripRequest.put("curLat", AppPrefs.getLatitude());
            requestTripRequest.put("curLng", AppPrefs.getLongitude());
            requestTripRequest.put("imei_number", "");
            if (org.apache.commons.lang.StringUtils.isNotBlank(ridePrice)) {
                requestTripRequest.put("amount", ridePrice);
                if (canSendPayment) {
                    requestTripRequest.put("is_cod", isCOD);
                }
            }
            if (org.apache.commons.lang.StringUtils.isNotBlank(rideParameters)) {
                requestTripRequest.put("details", rideParameters);
            }
            requestTripRequest.put("vehicle_type", AppPrefs.getSelectedVehicle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.callDriver(callback, requestTripRequest);
    }

    /**
     * rate is put as a float, and the user id is sent twice, as _id and as passenger_id.
     */
    public void submitFeedback(RideListener rideListener, Context context, float rating, String tripId, String driverId, String reviewText) {
        listener = rideListener;
        User user = AppPrefs.getUser();
        JSONObject feedbackRequest = new JSONObject();
        try {
            feedbackRequest.put("cid", user.getCompanyData().get_id());
            feedbackRequest.put("_id", user.get_id());
            feedbackRequest.put("token_id", user.getToken_id());
            feedbackRequest.put("rate", rating);
            feedbackRequest.put("feedback", reviewText);
            feedbackRequest.put("trips_id", tripId);
            feedbackRequest.put("driver_id", driverId);
            feedbackRequest.put("passenger_id", user.get_id());
            feedbackRequest.put("lat", AppPrefs.getLatitude() + "");
            feedbackRequest.put("lng", AppPrefs.getLongitude() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.sendFeedback(callback, feedbackRequest);
    }

    /**
     * The trip id goes under tid here, and the address is sent without the semicolon replacement
     * used in requestTrip. String concatenation on lat and lng turns a null argument into the text
     * "null".
     */
    public void updateDropOff(RideListener rideListener, Context context, String tripId, String address, String lat, String lng) {
        listener = rideListener;
        User user = AppPrefs.getUser();
        JSONObject updateRequest = new JSONObject();
        try {
            updateRequest.put("cid", user.getCompanyData().get_id());
            updateRequest.put("end_address", address);
            updateRequest.put("token_id", user.getToken_id());
            updateRequest.put("tid", tripId);
            updateRequest.put("_id", user.get_id());
            updateRequest.put("lat", lat + "");
            updateRequest.put("lng", lng + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.updateDropOff(callback, updateRequest);
    }

    /**
     * Sends the trip id under trip_id, with the position given by the caller rather than the
     * stored one.
     */
    public void requestNextCall(RideListener rideListener, Context context, String latitude, String longitude, String tripId) {
        listener = rideListener;
        User user = AppPrefs.getUser();
        JSONObject nextCallRequest = new JSONObject();
        try {
            nextCallRequest.put("cid", user.getCompanyData().get_id());
            nextCallRequest.put("_id", user.get_id());
            nextCallRequest.put("token_id", user.getToken_id());
            nextCallRequest.put("lat", latitude);
            nextCallRequest.put("lng", longitude);
            nextCallRequest.put("trip_id", tripId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.requestNextCall(callback, nextCallRequest);
    }

    /**
     * Leaves the static listener untouched and registers a callback bound to rideListener, which
     * therefore must not be null. Only TripStatusResponse and TrackingResponse are passed on.
     * Other responses, bare codes and successes are ignored.
     */
    public void listenForTripStatus(final RideListener rideListener) {
        apiClient.registerTripReceivers(new ApiCallback() {

            @Override
            public void onResponse(Object response) {
                if (response instanceof TripStatusResponse) {
                    rideListener.onTripStatusReceived((TripStatusResponse) response);
                } else if (response instanceof TrackingResponse) {
                    rideListener.onTrackingReceived((TrackingResponse) response);
                }

            }

            @Override
            public void onError(int errorCode, String message) {
                // Here a 401 reaches the listener through onUnauthorized, and every other code,
                // including 777 or 776, arrives as onError.
                if (errorCode == 401) {
                    rideListener.onUnauthorized();
                } else {
                    rideListener.onError(message);
                }
            }

            @Override
            public void onErrorCode(int code) {

            }

            @Override
            public void onSuccess() {
            }
        });
    }

    private SocketRequests apiClient;
    /**
     * Static, so all RideService instances share it. Each action method overwrites it, and the
     * last assignment decides who receives replies from the shared callback.
     */
    private static RideListener listener;

    /**
     * Each instance takes its socket client from SocketRequests.getInstance(). The shared callback
     * has already been built by its field initializer before this runs.
     */
    public RideService() {
        apiClient = SocketRequests.getInstance();
    }
}
