/*
 * Carries promo-check, get-promo and trip-status API results back to a RideCategoryActivity. Each
 * result is wrapped in a Runnable and posted with runOnUiThread on the activity's activity field,
 * so the UI changes happen on the main thread. A string result counts as a failed promo check and
 * only hides the check spinner. The activity builds this object during field initialisation,
 * before onCreate sets that field, so the two promo-check handlers null-check it first.
 */
package com.telvolio.screens.activities;

import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.models.response.CheckPromoResponse;
import com.telvolio.models.response.GetPromoResponse;
import com.telvolio.models.response.TripStatusResponse;

/**
 * Callback bridge from ApiService back to RideCategoryActivity.
 */
class PromoCallbacks extends ApiResponseListenerAdapter {
    final RideCategoryActivity rideActivity;

    PromoCallbacks(RideCategoryActivity activity) {
        this.rideActivity = activity;
    }

    @Override
    public void onPromoChecked(final CheckPromoResponse checkPromoResponse) {
        if (rideActivity.activity == null) return;
        rideActivity.activity.runOnUiThread(new CheckPromoRunnable(PromoCallbacks.this, checkPromoResponse));
    }

    @Override
    public void onStringResult(String str) {
        if (rideActivity.activity == null) return;
        rideActivity.activity.runOnUiThread(new CheckPromoFailedRunnable(PromoCallbacks.this));
    }

    @Override
    public void onPromoLoaded(final GetPromoResponse getPromoResponse) {
        rideActivity.activity.runOnUiThread(new GetPromoRunnable(PromoCallbacks.this, getPromoResponse));
    }

    @Override
    public void onTripStatus(final TripStatusResponse tripStatusResponse) {
        rideActivity.activity.runOnUiThread(new TripStatusRunnable(PromoCallbacks.this, tripStatusResponse));
    }
}
