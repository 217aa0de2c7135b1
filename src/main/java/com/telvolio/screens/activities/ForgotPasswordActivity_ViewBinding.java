/*
 * Binds ForgotPasswordActivity's views for ButterKnife. The constructor finds each id in source,
 * casts the view to the field's type and assigns it. It also gives the phone field and the send
 * button debounced click listeners that call the activity's onClick. unbind clears every field and
 * listener, and it can run only once.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontButton;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.hbb20.CountryCodePicker;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been set to
   * null.
   */
  private View viewPhoneNumberEt;

  private View viewSendBtn;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id; the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.phoneNumberEt, "field 'phoneNumberEt' and method 'onClick'");
    target.phoneNumberEt = Utils.castView(view, R.id.phoneNumberEt, "field 'phoneNumberEt'", FontEditText.class);
    viewPhoneNumberEt = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on send reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", FontButton.class);
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target is set to null right after this check, so any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEt = null;
    target.sendBtn = null;
    target.ccp = null;
    target.toolbarLine = null;
    target.mainScrollView = null;

    viewPhoneNumberEt.setOnClickListener(null);
    viewPhoneNumberEt = null;
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
  }
}
