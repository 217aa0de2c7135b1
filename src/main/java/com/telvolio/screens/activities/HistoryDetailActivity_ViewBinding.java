/*
 * Looks up each view of the history detail screen in the source view by resource id and stores it
 * into the matching field of the given HistoryDetailActivity. unbind sets those same fields back
 * to null. Utils.findRequiredViewAsType checks both that the view exists and that it has the
 * expected class, so a layout missing one of these ids, or using a different widget class for one,
 * fails here during construction rather than later when the field is read. The constructor must
 * run before the activity reads the fields, and unbind may run only once.
 */
package com.telvolio.screens.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.CircularImageView;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity. It is set to null on unbind, and that null is how
   * a second unbind is detected.
   */
  private HistoryDetailActivity target;

  public HistoryDetailActivity_ViewBinding(HistoryDetailActivity target, View source) {
    this.target = target;

    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.startAddressTv, "field 'startAddressTv'", FontTextView.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.endAddressTv, "field 'endAddressTv'", FontTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", AutoFitFontTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", FontTextView.class);
    target.transactionFeeTv = Utils.findRequiredViewAsType(source, R.id.transactionFeeTv, "field 'transactionFeeTv'", FontTextView.class);
    target.totalDistanceTv = Utils.findRequiredViewAsType(source, R.id.totalDistanceTv, "field 'totalDistanceTv'", FontTextView.class);
    target.totalTimeTv = Utils.findRequiredViewAsType(source, R.id.totalTimeTv, "field 'totalTimeTv'", FontTextView.class);
    target.CompletedDateTv = Utils.findRequiredViewAsType(source, R.id.CompletedDateTv, "field 'CompletedDateTv'", FontTextView.class);
    target.tripFaretv = Utils.findRequiredViewAsType(source, R.id.tripFaretv, "field 'tripFaretv'", FontTextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmountTv, "field 'totalAmountTv'", FontTextView.class);
    target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.paymentTypeTv, "field 'paymentTypeTv'", FontTextView.class);
    target.imgUserHistory = Utils.findRequiredViewAsType(source, R.id.imgUserHistory, "field 'imgUserHistory'", CircularImageView.class);
    // toolbarLine uses the untyped findRequiredView, so any View class is accepted for this id.
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
    target.baseFareTv = Utils.findRequiredViewAsType(source, R.id.baseFareTv, "field 'baseFareTv'", FontTextView.class);
    target.walletTv = Utils.findRequiredViewAsType(source, R.id.walletTv, "field 'walletTv'", FontTextView.class);
    target.subtotalTv = Utils.findRequiredViewAsType(source, R.id.subtotalTv, "field 'subtotalTv'", FontTextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.serviceTypeTv, "field 'serviceTypeTv'", FontTextView.class);
    target.promoTv = Utils.findRequiredViewAsType(source, R.id.promoTv, "field 'promoTv'", FontTextView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the views, so the activity no longer holds them
    // after unbind.
    target.startAddressTv = null;
    target.endAddressTv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.transactionFeeTv = null;
    target.totalDistanceTv = null;
    target.totalTimeTv = null;
    target.CompletedDateTv = null;
    target.tripFaretv = null;
    target.totalAmountTv = null;
    target.paymentTypeTv = null;
    target.imgUserHistory = null;
    target.toolbarLine = null;
    target.baseFareTv = null;
    target.walletTv = null;
    target.subtotalTv = null;
    target.serviceTypeTv = null;
    target.promoTv = null;
  }
}
