/*
 * Connects CodeVerificationFragment's annotated fields to views in its layout by id and routes
 * resend button clicks to target.onClick. Each lookup throws if the view is missing or has the
 * wrong type, so the layout must contain all five ids. unbind nulls every bound field and detaches
 * the listener, and only the first call succeeds.
 */
package com.telvolio.screens.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class CodeVerificationFragment_ViewBinding implements Unbinder {
  private CodeVerificationFragment target;

  /**
   * Kept so unbind can remove the listener after the target's resendCodeBtn field is nulled.
   */
  private View viewResendCodeBtn;

  public CodeVerificationFragment_ViewBinding(final CodeVerificationFragment target, View source) {
    this.target = target;

    View view;
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.verificationCodeEt_1, "field 'verificationCodeEt'", FontEditText.class);
    // One lookup supplies both the resendCodeBtn field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.resendCodeBtn, "field 'resendCodeBtn' and method 'onClick'");
    target.resendCodeBtn = Utils.castView(view, R.id.resendCodeBtn, "field 'resendCodeBtn'", FontTextView.class);
    viewResendCodeBtn = view;
    // Rapid repeated taps are filtered, limiting duplicate resend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views get fields only, with no listeners.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.counterTv = Utils.findRequiredViewAsType(source, R.id.counterTv, "field 'counterTv'", FontTextView.class);
    target.titleMsg = Utils.findRequiredViewAsType(source, R.id.titleMsg, "field 'titleMsg'", AutoFitFontTextView.class);
  }

  @Override
  public void unbind() {
    CodeVerificationFragment target = this.target;
    // A second call throws, and the fragment's onDestroyView calls unbind without checking first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeEt = null;
    target.resendCodeBtn = null;
    target.ivIcon = null;
    target.counterTv = null;
    target.titleMsg = null;

    // Detaching drops the listener that holds the target fragment.
    viewResendCodeBtn.setOnClickListener(null);
    viewResendCodeBtn = null;
  }
}
