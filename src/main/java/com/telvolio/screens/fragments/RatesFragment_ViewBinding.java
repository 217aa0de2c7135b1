/*
 * Assigns each of RatesFragment's eleven bound fields from the given source view and nulls them
 * again in unbind. Each lookup throws if its id is absent or the view has the wrong type, so the
 * layout must contain all eleven ids. No click listeners are set, so unbind only clears fields.
 */
package com.telvolio.screens.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class RatesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the marker that bindings are live.
   */
  private RatesFragment target;

  public RatesFragment_ViewBinding(RatesFragment target, View source) {
    this.target = target;

    // The description string passed with each lookup names the field in the exception raised when
    // the view is missing or of the wrong type.
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", LinearLayout.class);
    target.tvMinimumPriceRide = Utils.findRequiredViewAsType(source, R.id.tvMinimumPriceRide, "field 'tvMinimumPriceRide'", FontTextView.class);
    target.tvStartingPriceRide = Utils.findRequiredViewAsType(source, R.id.tvStartingPriceRide, "field 'tvStartingPriceRide'", FontTextView.class);
    target.tvMinimumPriceParcel = Utils.findRequiredViewAsType(source, R.id.tvMinimumPriceParcel, "field 'tvMinimumPriceParcel'", FontTextView.class);
    target.tvPricePerKM = Utils.findRequiredViewAsType(source, R.id.tvPricePerKM, "field 'tvPricePerKM'", FontTextView.class);
    target.parcelTv = Utils.findRequiredViewAsType(source, R.id.parcelTv, "field 'parcelTv'", FontTextView.class);
    target.rideText = Utils.findRequiredViewAsType(source, R.id.rideText, "field 'rideText'", FontTextView.class);
    target.tvPricePerMin = Utils.findRequiredViewAsType(source, R.id.tvPricePerMin, "field 'tvPricePerMin'", FontTextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.spinnerRates = Utils.findRequiredViewAsType(source, R.id.spinnerRates, "field 'spinnerRates'", Spinner.class);
    // singleView is declared as a plain View, so it uses findRequiredView with no type check.
    target.singleView = Utils.findRequiredView(source, R.id.singleView, "field 'singleView'");
  }

  @Override
  public void unbind() {
    RatesFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDescription = null;
    target.tvMinimumPriceRide = null;
    target.tvStartingPriceRide = null;
    target.tvMinimumPriceParcel = null;
    target.tvPricePerKM = null;
    target.parcelTv = null;
    target.rideText = null;
    target.tvPricePerMin = null;
    target.llTop = null;
    target.spinnerRates = null;
    target.singleView = null;
  }
}
