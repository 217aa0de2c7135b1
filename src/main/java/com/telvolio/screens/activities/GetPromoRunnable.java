/*
 * Shows a get-promo result on the UI thread after PromoCallbacks.onPromoLoaded posts it. Any open
 * DialogManager dialog is closed first. Success opens the promo success dialog with the promo
 * value and value type, and failure shows the response message as a short toast. It does not store
 * promoData.
 */
package com.telvolio.screens.activities;

import com.telvolio.common.AppUtils;
import com.telvolio.models.response.GetPromoResponse;
import com.telvolio.screens.helpers.dialogs.DialogManager;

/**
 * Runnable for get promo result (UI thread).
 */
class GetPromoRunnable implements Runnable {
    final PromoCallbacks promoCallbacks;
    final GetPromoResponse response;

    GetPromoRunnable(PromoCallbacks promoCallbacks, GetPromoResponse response) {
        this.promoCallbacks = promoCallbacks;
        this.response = response;
    }

    @Override
    public void run() {
        DialogManager.INSTANCE.dismissDialog();
        if (response.isSuccess()) {
            DialogManager.INSTANCE.showPromoSuccessDialog(promoCallbacks.rideActivity.activity,
                    response.getData().getValue(), response.getData().getValue_type());
        } else {
            AppUtils.showShortToast(promoCallbacks.rideActivity.activity, response.getMessage());
        }
    }
}
