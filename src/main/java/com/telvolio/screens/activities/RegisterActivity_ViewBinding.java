/*
 * Binds RegisterActivity's two views and sends taps on tvNextSignup to the activity's OnClick
 * through a DebouncingOnClickListener, which ignores repeat taps until the main thread runs its
 * reset. unbind clears both fields and detaches the listener, and it throws if called a second
 * time.
 */
package com.telvolio.screens.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvNextView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both the tvNextDone field and the click target, so the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.tvNextSignup, "field 'tvNextDone' and method 'OnClick'");
    target.tvNextDone = Utils.castView(view, R.id.tvNextSignup, "field 'tvNextDone'", FontTextView.class);
    // The view is kept here so unbind can remove its listener after the activity field has been
    // cleared.
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNextDone = null;
    target.toolbarLine = null;

    // Removing the listener stops the view from holding a reference to the activity after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
