/*
 * Fills the grid holder's icon and layout fields from the source view by id, and nulls them on
 * unbind. A missing or wrongly typed view throws during construction.
 */
package com.telvolio.screens.helpers.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

public class ServiceTypesGridAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ServiceTypesGridAdapter$ItemHolder target;

  public ServiceTypesGridAdapter$ItemHolder_ViewBinding(ServiceTypesGridAdapter$ItemHolder target,
      View source) {
    this.target = target;

    target.ivServiceTypeIcon = Utils.findRequiredViewAsType(source, R.id.ivServiceTypeIcon, "field 'ivServiceTypeIcon'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceTypesGridAdapter$ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above with
    // IllegalStateException.
    this.target = null;

    target.ivServiceTypeIcon = null;
    target.llMain = null;
  }
}
