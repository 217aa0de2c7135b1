/*
 * Fills CustomSpinnerAdapter's two view fields from a source view when constructed, and clears
 * them in unbind. Utils.findRequiredViewAsType throws when an id is missing or its view has
 * another class, so construction fails rather than leaving a field null.
 */
package com.telvolio.screens.helpers.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

public class CustomSpinnerAdapter_ViewBinding implements Unbinder {
  private CustomSpinnerAdapter target;

  public CustomSpinnerAdapter_ViewBinding(CustomSpinnerAdapter target, View source) {
    this.target = target;

    target.ivMobileNumber = Utils.findRequiredViewAsType(source, R.id.ivMobileNumber, "field 'ivMobileNumber'", ImageView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomSpinnerAdapter target = this.target;
    // Unbinding works once per binding: the target reference is cleared before the fields, so a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMobileNumber = null;
    target.tvCountryCode = null;
  }
}
