/*
 * Connects ChangePasswordFragment's annotated fields to views in its inflated layout by id, and
 * routes clicks on the update button to target.onClick. The constructor fails with an exception if
 * any view is missing or has the wrong type. unbind nulls those fields and detaches the click
 * listener, and may run only once per binding.
 */
package com.telvolio.screens.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontButton;
import com.telvolio.screens.helpers.widgets.FontEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are nulled.
   */
  private View viewUpdatePasswordBtn;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.fontEditTextExistingpassword = Utils.findRequiredViewAsType(source, R.id.et_profile1_existingpassword, "field 'fontEditTextExistingpassword'", FontEditText.class);
    target.fontEditTextNewPassword = Utils.findRequiredViewAsType(source, R.id.et_profile1_newpassword, "field 'fontEditTextNewPassword'", FontEditText.class);
    target.fontEditTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_profile1_confirmpassword, "field 'fontEditTextConfirmPassword'", FontEditText.class);
    // One lookup serves both the button field and its click handler.
    view = Utils.findRequiredView(source, R.id.updatepasswordBtn_fcp, "field 'updatePasswordBtn' and method 'onClick'");
    target.updatePasswordBtn = Utils.castView(view, R.id.updatepasswordBtn_fcp, "field 'updatePasswordBtn'", FontButton.class);
    viewUpdatePasswordBtn = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, limiting duplicate
    // password requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws; the fragment nulls its Unbinder after the first call to avoid it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fontEditTextExistingpassword = null;
    target.fontEditTextNewPassword = null;
    target.fontEditTextConfirmPassword = null;
    target.updatePasswordBtn = null;

    // Removing the listener drops the anonymous listener that captured the target fragment.
    viewUpdatePasswordBtn.setOnClickListener(null);
    viewUpdatePasswordBtn = null;
  }
}
