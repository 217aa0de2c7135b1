/*
 * Handles a trip-status API result on the UI thread after PromoCallbacks.onTripStatus posts it. A
 * response without data is ignored. With the socket connected, the activity's handleTripStatus
 * runs at once. Otherwise a TripStatusDialogCallback is passed to the socket connect call, and
 * that callback runs handleTripStatus with the same response.
 */
package com.telvolio.screens.activities;

import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.network.rest.SocketRequests;

/**
 * Runnable for trip status response (UI thread).
 */
class TripStatusRunnable implements Runnable {
    final PromoCallbacks promoCallbacks;
    final TripStatusResponse response;

    TripStatusRunnable(PromoCallbacks promoCallbacks, TripStatusResponse response) {
        this.promoCallbacks = promoCallbacks;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getData() != null) {
            if (!SocketManager.getInstance().isConnected()) {
                SocketRequests.getInstance().connect(new TripStatusDialogCallback(TripStatusRunnable.this));
            } else {
                promoCallbacks.rideActivity.handleTripStatus(response);
            }
        }
    }
}
