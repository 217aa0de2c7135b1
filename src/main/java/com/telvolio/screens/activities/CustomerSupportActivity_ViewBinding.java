/*
 * Binds CustomerSupportActivity's five annotated views from a root view and routes clicks on the
 * call and submit buttons to the activity's onClick. unbind clears those fields and both
 * listeners, and throws if it is called a second time.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontButton;
import com.telvolio.screens.helpers.widgets.FontEditText;

public class CustomerSupportActivity_ViewBinding implements Unbinder {
  private CustomerSupportActivity target;

  /**
   * Held so unbind can remove the listener after the activity's button fields are nulled.
   */
  private View callBtnView;

  private View submitFeedbackView;

  public CustomerSupportActivity_ViewBinding(final CustomerSupportActivity target, View source) {
    this.target = target;

    View view;
    target.ivCallIcon = Utils.findRequiredViewAsType(source, R.id.ivCallIcon, "field 'ivCallIcon'", ImageView.class);
    // A missing id or wrong view type throws here at bind time, with the field named in the
    // message.
    view = Utils.findRequiredView(source, R.id.customerSupportCallBtn, "field 'callFontButton' and method 'onClick'");
    target.callFontButton = Utils.castView(view, R.id.customerSupportCallBtn, "field 'callFontButton'", FontButton.class);
    callBtnView = view;
    // The listener captures the activity, so it is detached in unbind to stop the view from
    // referencing it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmitFeedback, "field 'btnSubmitFeedback' and method 'onClick'");
    target.btnSubmitFeedback = Utils.castView(view, R.id.btnSubmitFeedback, "field 'btnSubmitFeedback'", FontButton.class);
    submitFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etSupportMessage = Utils.findRequiredViewAsType(source, R.id.etSupportMessage, "field 'etSupportMessage'", FontEditText.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    CustomerSupportActivity target = this.target;
    // A second call finds target null and throws. The local copy lets the fields be cleared after
    // this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCallIcon = null;
    target.callFontButton = null;
    target.btnSubmitFeedback = null;
    target.etSupportMessage = null;
    target.toolbarLine = null;

    // The held views are used because target's button fields were nulled just above.
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    submitFeedbackView.setOnClickListener(null);
    submitFeedbackView = null;
  }
}
