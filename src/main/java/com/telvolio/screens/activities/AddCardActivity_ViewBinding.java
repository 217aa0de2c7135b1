/*
 * Binds AddCardActivity's back image to its field and sends its clicks to the activity's onClick.
 * Unbind undoes both and throws if it is called a second time.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View ivBackBtnAddView;

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field's name if the root lacks this id or the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBackBtnAdd, "field 'ivBackBtnAdd' and method 'onClick'");
    target.ivBackBtnAdd = Utils.castView(view, R.id.ivBackBtnAdd, "field 'ivBackBtnAdd'", ImageView.class);
    ivBackBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtnAdd = null;

    // Removing the listener drops the view's reference to the activity.
    ivBackBtnAddView.setOnClickListener(null);
    ivBackBtnAddView = null;
  }
}
