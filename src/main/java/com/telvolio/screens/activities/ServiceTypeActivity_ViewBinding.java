/*
 * Binds the update button and toolbar line of a ServiceTypeActivity and routes button clicks
 * through a debouncing listener to the activity's onClick. unbind nulls both fields and removes
 * the listener.
 */
package com.telvolio.screens.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontButton;

public class ServiceTypeActivity_ViewBinding implements Unbinder {
  private ServiceTypeActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's field has been cleared.
   */
  private View updateServiceTypeView;

  public ServiceTypeActivity_ViewBinding(final ServiceTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a FontButton.
    view = Utils.findRequiredView(source, R.id.updateServiceType, "field 'updateServiceType' and method 'onClick'");
    target.updateServiceType = Utils.castView(view, R.id.updateServiceType, "field 'updateServiceType'", FontButton.class);
    updateServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    ServiceTypeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateServiceType = null;
    target.toolbarLine = null;

    updateServiceTypeView.setOnClickListener(null);
    updateServiceTypeView = null;
  }
}
