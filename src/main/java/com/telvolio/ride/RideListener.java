/*
 * Declares the callbacks through which RideService reports socket responses and error codes to a
 * screen. Each response type has its own method. Errors are split by code into onError,
 * onCodedError, onInfo, onWarning and onUnauthorized.
 */
package com.telvolio.ride;

import com.telvolio.models.response.CallResponse;
import com.telvolio.models.response.Driver;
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
import com.google.android.gms.maps.model.LatLng;

public interface RideListener {
    /**
     * Gets the message for any error code that RideService does not route to a more specific
     * method, for example a 500.
     */
    public void onError(String message);

    public void onNearbyDriversReceived(NearByDriversResponse response);

    public void onCallReceived(CallResponse response);

    public void onCallRejected(RejectCallResponse response);

    public void onNextCallReceived(NextCallResponse response);

    public void onTripRouteReceived(TripRouteResponse response);

    public void onFeedbackSubmitted(FeedBackResponse response);

    public void onWithdrawPaymentReceived(WithdrawPaymentResponse response);

    public void onVehicleListReceived(VehicleListResponse response);

    public void onScheduleAlertReceived(ScheduleAlertResponse response);

    public void onDropOffUpdated(UpdateDropOffResponse response);

    /**
     * Called for a CancelTripResponse; the response body itself is not passed on.
     */
    public void onTripCancelled();

    public void onTripStatusReceived(TripStatusResponse response);

    public void onTrackingReceived(TrackingResponse response);

    public void onDriverLocationReceived(LatLng latlng, Driver data);

    /**
     * RideService's shared callback sends error code 776 here and code 778 to onInfo.
     */
    public void onWarning(String message);

    public void onInfo(String message);

    public void onSuccess();

    /**
     * Only listenForTripStatus calls this for 401. The shared callback routes 401 elsewhere.
     */
    public void onUnauthorized();

    /**
     * The code is passed through as received, which in the shared callback is 777 or 800.
     */
    public void onCodedError(int errorCode, String message);
}
