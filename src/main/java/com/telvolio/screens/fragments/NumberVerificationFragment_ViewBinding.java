/*
 * Binds the four NumberVerificationFragment fields to their layout views by id and type, with no
 * click listeners; unbind clears them once.
 */
package com.telvolio.screens.fragments;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.hbb20.CountryCodePicker;

public class NumberVerificationFragment_ViewBinding implements Unbinder {
  private NumberVerificationFragment target;

  public NumberVerificationFragment_ViewBinding(NumberVerificationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phoneNumberEt, "field 'phoneNumberEt'", FontEditText.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", ScrollView.class);
    target.customSpinner = Utils.findRequiredViewAsType(source, R.id.customSpinner, "field 'customSpinner'", Spinner.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
  }

  /**
   * Nulls target before the fields so a second unbind throws instead of running again.
   */
  @Override
  public void unbind() {
    NumberVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, so its code must not use them past onDestroyView.
    target.phoneNumberEt = null;
    target.mainScrollView = null;
    target.customSpinner = null;
    target.ccp = null;
  }
}
