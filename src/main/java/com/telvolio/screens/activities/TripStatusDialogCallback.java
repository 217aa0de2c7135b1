package com.telvolio.screens.activities;

import com.telvolio.screens.helpers.StringCallback;

/**
 * Handles the pending trip status once the socket request calls back.
 */
class TripStatusDialogCallback implements StringCallback {
    final TripStatusRunnable tripStatusRunnable;

    TripStatusDialogCallback(TripStatusRunnable tripStatusRunnable) {
        this.tripStatusRunnable = tripStatusRunnable;
    }

    @Override
    public void onStringReceived(String str) {
        // The received string is ignored. Handling resumes with the trip status saved before the
        // socket connected.
        tripStatusRunnable.promoCallbacks.rideActivity.handleTripStatus(tripStatusRunnable.response);
    }
}
