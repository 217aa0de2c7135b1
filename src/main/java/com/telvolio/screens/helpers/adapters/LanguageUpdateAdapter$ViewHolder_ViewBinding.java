/*
 * Fills LanguageUpdateAdapter.ViewHolder's icon, title and checkbox fields from a language row,
 * and clears them in unbind. The icon must be a CircularImageView and the other two a TextView and
 * an ImageView, or the lookup throws when the holder is created. A second unbind throws, because
 * the target is cleared before the fields.
 */
package com.telvolio.screens.helpers.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.CircularImageView;

public class LanguageUpdateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageUpdateAdapter.ViewHolder target;

  public LanguageUpdateAdapter$ViewHolder_ViewBinding(LanguageUpdateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.ivItemIcon, "field 'ivItemIcon'", CircularImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.ivCheckbox, "field 'ivCheckbox'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageUpdateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemIcon = null;
    target.tvTitle = null;
    target.ivCheckbox = null;
  }
}
