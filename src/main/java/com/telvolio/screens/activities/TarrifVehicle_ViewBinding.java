/*
 * Binds five FontTextViews of a TarrifVehicle by id and nulls them on unbind; no click listeners
 * are involved.
 */
package com.telvolio.screens.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class TarrifVehicle_ViewBinding implements Unbinder {
  private TarrifVehicle target;

  public TarrifVehicle_ViewBinding(TarrifVehicle target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view is not a
    // FontTextView.
    target.tvVehName = Utils.findRequiredViewAsType(source, R.id.tvVehName, "field 'tvVehName'", FontTextView.class);
    target.tvNoPassengers = Utils.findRequiredViewAsType(source, R.id.tvNoPassengers, "field 'tvNoPassengers'", FontTextView.class);
    target.tvNoLuggage = Utils.findRequiredViewAsType(source, R.id.tvNoLuggage, "field 'tvNoLuggage'", FontTextView.class);
    target.tvCancelationPlicy = Utils.findRequiredViewAsType(source, R.id.tvCancelationPlicy, "field 'tvCancelationPlicy'", FontTextView.class);
    target.tvSmokingPolicy = Utils.findRequiredViewAsType(source, R.id.tvSmokingPolicy, "field 'tvSmokingPolicy'", FontTextView.class);
  }

  @Override
  public void unbind() {
    TarrifVehicle target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehName = null;
    target.tvNoPassengers = null;
    target.tvNoLuggage = null;
    target.tvCancelationPlicy = null;
    target.tvSmokingPolicy = null;
  }
}
