/*
 * Applies a promo-check result on the UI thread after PromoCallbacks.onPromoChecked posts it. The
 * check spinner is always hidden. Only a successful response stores its data in the activity's
 * promoData and switches the promo label to the applied state.
 */
package com.telvolio.screens.activities;

import android.view.View;

import com.telvolio.models.response.CheckPromoResponse;

/**
 * Runnable for the check promo result.
 */
class CheckPromoRunnable implements Runnable {
    final PromoCallbacks promoCallbacks;
    final CheckPromoResponse response;

    CheckPromoRunnable(PromoCallbacks promoCallbacks, CheckPromoResponse response) {
        this.promoCallbacks = promoCallbacks;
        this.response = response;
    }

    @Override
    public void run() {
        promoCallbacks.rideActivity.loaderCheckPromo.setVisibility(View.GONE);
        if (response.isSuccess()) {
            promoCallbacks.rideActivity.promoData = response.getData();
            promoCallbacks.rideActivity.showPromoAdded();
        }
    }
}
