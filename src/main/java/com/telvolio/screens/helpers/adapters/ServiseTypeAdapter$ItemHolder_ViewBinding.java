/*
 * Fills the three fields of a service-type row holder by id: the car image, the tick image and the
 * name text. Unbind clears them and works only once. No listeners are set here, because the holder
 * attaches its own row click.
 */
package com.telvolio.screens.helpers.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class ServiseTypeAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ServiseTypeAdapter.ItemHolder target;

  public ServiseTypeAdapter$ItemHolder_ViewBinding(ServiseTypeAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.serviceTypeName = Utils.findRequiredViewAsType(source, R.id.serviceTypeName, "field 'serviceTypeName'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ServiseTypeAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.ivSelected = null;
    target.serviceTypeName = null;
  }
}
