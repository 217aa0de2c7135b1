/*
 * Binds the eleven views of a TarrifVehicleActivity by id, ten FontTextViews and the toolbar line,
 * and nulls them all again on unbind. No listeners are attached, so unbind has nothing to detach.
 */
package com.telvolio.screens.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class TarrifVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private TarrifVehicleActivity target;

  public TarrifVehicleActivity_ViewBinding(TarrifVehicleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is the wrong type, so binding stops at
    // the first such view, and the fields assigned before it stay set.
    target.tvVehName = Utils.findRequiredViewAsType(source, R.id.tvVehName, "field 'tvVehName'", FontTextView.class);
    target.tvNoPassengers = Utils.findRequiredViewAsType(source, R.id.tvNoPassengers, "field 'tvNoPassengers'", FontTextView.class);
    target.tvNoLuggage = Utils.findRequiredViewAsType(source, R.id.tvNoLuggage, "field 'tvNoLuggage'", FontTextView.class);
    target.tvCancelationPlicy = Utils.findRequiredViewAsType(source, R.id.tvCancelationPlicy, "field 'tvCancelationPlicy'", FontTextView.class);
    target.tvSmokingPolicy = Utils.findRequiredViewAsType(source, R.id.tvSmokingPolicy, "field 'tvSmokingPolicy'", FontTextView.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tvBaseFare, "field 'tvBaseFare'", FontTextView.class);
    target.tvPricePerKM = Utils.findRequiredViewAsType(source, R.id.tvPricePerKM, "field 'tvPricePerKM'", FontTextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", FontTextView.class);
    target.tvPricePerMin = Utils.findRequiredViewAsType(source, R.id.tvPricePerMin, "field 'tvPricePerMin'", FontTextView.class);
    target.tvMinFee = Utils.findRequiredViewAsType(source, R.id.tvMinFee, "field 'tvMinFee'", FontTextView.class);
    // The toolbar line is bound as a plain View without a cast.
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    TarrifVehicleActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehName = null;
    target.tvNoPassengers = null;
    target.tvNoLuggage = null;
    target.tvCancelationPlicy = null;
    target.tvSmokingPolicy = null;
    target.tvBaseFare = null;
    target.tvPricePerKM = null;
    target.tvPriceTitle = null;
    target.tvPricePerMin = null;
    target.tvMinFee = null;
    target.toolbarLine = null;
  }
}
