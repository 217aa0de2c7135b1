/*
 * Hides the activity's promo-check spinner on the UI thread; PromoCallbacks posts it when the
 * promo check answers with a plain string instead of a response.
 */
package com.telvolio.screens.activities;

import android.view.View;

/**
 * Runnable for check promo failure path.
 */
class CheckPromoFailedRunnable implements Runnable {
    final PromoCallbacks promoCallbacks;

    CheckPromoFailedRunnable(PromoCallbacks promoCallbacks) {
        this.promoCallbacks = promoCallbacks;
    }

    @Override
    public void run() {
        promoCallbacks.rideActivity.loaderCheckPromo.setVisibility(View.GONE);
    }
}
