/*
 * Gives a RideListener whose every callback does nothing, so a screen can extend it and override
 * only the events it handles. RideService routes socket responses and error codes to whichever
 * listener it holds. With this base class, any event a subclass does not override is dropped
 * silently. That includes warnings, info messages, coded errors and driver locations.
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

public class NoOpRideListener implements RideListener {
    @Override
    public void onError(String message) {

    }

    @Override
    public void onNearbyDriversReceived(NearByDriversResponse response) {

    }

    @Override
    public void onCallReceived(CallResponse response) {

    }

    @Override
    public void onCallRejected(RejectCallResponse response) {

    }

    @Override
    public void onNextCallReceived(NextCallResponse response) {

    }

    @Override
    public void onTripRouteReceived(TripRouteResponse response) {

    }

    @Override
    public void onFeedbackSubmitted(FeedBackResponse response) {

    }

    @Override
    public void onWithdrawPaymentReceived(WithdrawPaymentResponse response) {

    }

    @Override
    public void onVehicleListReceived(VehicleListResponse response) {

    }

    @Override
    public void onScheduleAlertReceived(ScheduleAlertResponse response) {

    }

    @Override
    public void onDropOffUpdated(UpdateDropOffResponse response) {

    }

    /**
     * Takes no argument because RideService only forwards the fact that a CancelTripResponse
     * arrived, not its contents.
     */
    @Override
    public void onTripCancelled() {

    }

    @Override
    public void onTripStatusReceived(TripStatusResponse response) {

    }

    @Override
    public void onTrackingReceived(TrackingResponse response) {

    }

    /**
     * Receives the driver position that RideService forwards only for DriverRemovedResponse
     * updates that pass its coordinate and distance checks.
     */
    @Override
    public void onDriverLocationReceived(LatLng latlng, Driver data) {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onInfo(String message) {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * A 401 from listenForTripStatus is lost unless this is overridden.
     */
    @Override
    public void onUnauthorized() {
    }

    /**
     * Receives codes 777 and 800 from RideService's shared callback. Other codes arrive as
     * onError, onInfo or onWarning, so overriding only this method still loses those.
     */
    @Override
    public void onCodedError(int errorCode, String message) {
    }
}
