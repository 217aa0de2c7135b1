/*
 * Binds the views of ConfirmDropOffAddressActivity's layout into its fields from a root view, and
 * routes clicks on the confirm button and the autocomplete field to the activity's single onClick.
 * The constructor does every lookup at once. unbind reverses it by nulling each field it set and
 * detaching both click listeners. unbind may run only once per binding, since a second call finds
 * target already null and throws.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class ConfirmDropOffAddressActivity_ViewBinding implements Unbinder {
  private ConfirmDropOffAddressActivity target;

  /**
   * Kept so unbind can detach the listener, because target.confirmBtn is nulled before the
   * listeners are removed.
   */
  private View confirmBtnView;

  private View autocompletePlacesView;

  public ConfirmDropOffAddressActivity_ViewBinding(final ConfirmDropOffAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only names the field in the exception thrown when the id is missing
    // from source or the view has another type, so a layout mismatch fails here at bind time
    // rather than at first use.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tvFromName, "field 'addressTv'", AutoFitFontTextView.class);
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tvFromAddress, "field 'tvFromAddress'", FontTextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw view is also needed as the listener owner stored in confirmBtnView.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", FontTextView.class);
    confirmBtnView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; unbind clears it for that reason. Debouncing drops repeated taps that
    // arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCities = Utils.findRequiredViewAsType(source, R.id.tvCities, "field 'tvCities'", Spinner.class);
    target.tvCitiesSingle = Utils.findRequiredViewAsType(source, R.id.tvCitiesSingle, "field 'tvCitiesSingle'", FontTextView.class);
    target.tvFenceError = Utils.findRequiredViewAsType(source, R.id.tvFenceError, "field 'tvFenceError'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.autocomplete_places, "field 'mAutocompleteView' and method 'onClick'");
    target.mAutocompleteView = Utils.castView(view, R.id.autocomplete_places, "field 'mAutocompleteView'", AutoCompleteTextView.class);
    autocompletePlacesView = view;
    // This calls the same onClick as the confirm button, so the activity must tell the two apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.clearSearchBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearSearchBtn'", ImageView.class);
    target.rlNoDriverFound = Utils.findRequiredViewAsType(source, R.id.rlNoDriverFound, "field 'rlNoDriverFound'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    // bgView and toolbarLine are bound as plain View because no cast type is needed.
    target.bgView = Utils.findRequiredView(source, R.id.bg, "field 'bgView'");
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
    target.rlFrom = Utils.findRequiredViewAsType(source, R.id.rlFrom, "field 'rlFrom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmDropOffAddressActivity target = this.target;
    // target is copied to a local and the field is cleared before the nulling below, so a second
    // unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.tvFromAddress = null;
    target.confirmBtn = null;
    target.tvCities = null;
    target.tvCitiesSingle = null;
    target.tvFenceError = null;
    target.mAutocompleteView = null;
    target.clearSearchBtn = null;
    target.rlNoDriverFound = null;
    target.loader = null;
    target.bgView = null;
    target.toolbarLine = null;
    target.rlFrom = null;

    // The held views are used here because target.confirmBtn and target.mAutocompleteView were
    // nulled just above.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    autocompletePlacesView.setOnClickListener(null);
    autocompletePlacesView = null;
  }
}
