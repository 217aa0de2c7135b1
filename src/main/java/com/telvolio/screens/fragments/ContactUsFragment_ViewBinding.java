/*
 * Connects a ContactUsFragment to its inflated layout. The constructor looks up the mail and call
 * image views, stores them in the fragment's fields, and routes clicks on both to the fragment's
 * single onClick. unbind reverses all of it, once.
 */
package com.telvolio.screens.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  private View viewIvMail;

  private View viewIvCall;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // ids.
    view = Utils.findRequiredView(source, R.id.ivMail, "field 'ivMail' and method 'onClick'");
    target.ivMail = Utils.castView(view, R.id.ivMail, "field 'ivMail'", ImageView.class);
    viewIvMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onClick'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMail = null;
    target.ivCall = null;

    // Listeners are cleared through the kept view references because the fragment fields were just
    // nulled.
    viewIvMail.setOnClickListener(null);
    viewIvMail = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
  }
}
