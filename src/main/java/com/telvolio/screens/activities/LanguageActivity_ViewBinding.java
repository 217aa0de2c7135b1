/*
 * Binds LanguageActivity's rvLanguageUpdate and toolbarLine from the source view when constructed.
 * It fails at once if either id is missing or if rvLanguageUpdate is not a RecyclerView. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.telvolio.screens.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    target.rvLanguageUpdate = Utils.findRequiredViewAsType(source, R.id.rvLanguageUpdate, "field 'rvLanguageUpdate'", RecyclerView.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLanguageUpdate = null;
    target.toolbarLine = null;
  }
}
