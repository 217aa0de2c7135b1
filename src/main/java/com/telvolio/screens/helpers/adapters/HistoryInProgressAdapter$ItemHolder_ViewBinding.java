/*
 * Sets the five view fields of HistoryInProgressAdapter$ItemHolder from a row view, and clears
 * them in unbind. Each lookup throws if its id is missing or has another class, so a layout that
 * only partly matches fails when the holder is built. Unbinding works once: the target is nulled
 * first, and a second call throws IllegalStateException.
 */
package com.telvolio.screens.helpers.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class HistoryInProgressAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HistoryInProgressAdapter$ItemHolder target;

  public HistoryInProgressAdapter$ItemHolder_ViewBinding(HistoryInProgressAdapter$ItemHolder target,
      View source) {
    this.target = target;

    // These three fields are looked up as FontTextView, so their ids must be FontTextView or a
    // subclass in the layout.
    target.tripNoTv = Utils.findRequiredViewAsType(source, R.id.tripNoTv, "field 'tripNoTv'", FontTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", FontTextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", FontTextView.class);
    // The address views are looked up as me.grantland.widget.AutofitTextView, so the layout must declare that
    // type for these ids.
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.startAddressTv, "field 'startAddressTv'", me.grantland.widget.AutofitTextView.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.endAddressTv, "field 'endAddressTv'", me.grantland.widget.AutofitTextView.class);
  }

  @Override
  public void unbind() {
    HistoryInProgressAdapter$ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripNoTv = null;
    target.tvName = null;
    target.tvPaymentType = null;
    target.startAddressTv = null;
    target.endAddressTv = null;
  }
}
