/*
 * Fills the eight text fields of a wallet history row holder with views looked up by id, following
 * ButterKnife's Unbinder contract. The constructor sets each field through
 * Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind
 * clears all eight fields and may be called only once.
 */
package com.telvolio.screens.helpers.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

/**
 * @file WalletHistoryAdapter$ItemHolder_ViewBinding.java
 * @brief This file is used as wallet history view binding.
 */
public class WalletHistoryAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null to mark the bindings as cleared.
     */
    private WalletHistoryAdapter.ItemHolder target;

    public WalletHistoryAdapter$ItemHolder_ViewBinding(WalletHistoryAdapter.ItemHolder target, View source) {
        this.target = target;

        // The quoted field name appears in the error message if the lookup fails.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", FontTextView.class);
        target.tvTripId = Utils.findRequiredViewAsType(source, R.id.tvTripId, "field 'tvTripId'", FontTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", FontTextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", FontTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", FontTextView.class);
        target.tvTotalTripAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalTripAmount, "field 'tvTotalTripAmount'", FontTextView.class);
        target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currencyTv, "field 'currencyTv'", FontTextView.class);
        target.currencyPaidTv = Utils.findRequiredViewAsType(source, R.id.currencyPaidTv, "field 'currencyPaidTv'", FontTextView.class);
    }

    @Override
    public void unbind() {
        WalletHistoryAdapter.ItemHolder target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference stops the holder from keeping the row's views alive.
        target.tvStatus = null;
        target.tvTripId = null;
        target.tvDate = null;
        target.tvComment = null;
        target.tvTotalAmount = null;
        target.tvTotalTripAmount = null;
        target.currencyTv = null;
        target.currencyPaidTv = null;
    }
}
