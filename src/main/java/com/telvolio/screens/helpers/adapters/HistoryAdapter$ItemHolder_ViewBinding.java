/*
 * Binds the eleven view fields of HistoryAdapter.ItemHolder to views in a trip-history row, and
 * drops them again in unbind. The constructor looks up each id in source with
 * Utils.findRequiredViewAsType, which throws when a view is absent or of the wrong class. The row
 * layout must therefore supply all eleven ids with matching types. unbind nulls the target
 * reference before the fields, so calling it twice throws IllegalStateException.
 */
package com.telvolio.screens.helpers.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class HistoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ItemHolder target;

  public HistoryAdapter$ItemHolder_ViewBinding(HistoryAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tripNoTv = Utils.findRequiredViewAsType(source, R.id.tripNoTv, "field 'tripNoTv'", FontTextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmountTv, "field 'totalAmountTv'", FontTextView.class);
    target.tvAmountLabel = Utils.findRequiredViewAsType(source, R.id.tvAmountLabel, "field 'tvAmountLabel'", FontTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", FontTextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", FontTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", FontTextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", FontTextView.class);
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.startAddressTv, "field 'startAddressTv'", FontTextView.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.endAddressTv, "field 'endAddressTv'", FontTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // The field ivCallIcon is filled from the id R.id.ivCalIcon, the same id its @BindView in
    // HistoryAdapter uses; renaming the id on only one side breaks the lookup.
    target.ivCallIcon = Utils.findRequiredViewAsType(source, R.id.ivCalIcon, "field 'ivCallIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields is what makes a repeated unbind fail at the null
    // check above instead of running twice.
    this.target = null;

    target.tripNoTv = null;
    target.totalAmountTv = null;
    target.tvAmountLabel = null;
    target.status = null;
    target.dateTv = null;
    target.tvName = null;
    target.tvPaymentType = null;
    target.startAddressTv = null;
    target.endAddressTv = null;
    target.ivRight = null;
    target.ivCallIcon = null;
  }
}
