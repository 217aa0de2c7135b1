/*
 * Binds FeedbackActivity's fields to the views found under a given root and wires its two click
 * handlers, then undoes it all in unbind. The constructor looks up each id with the Utils helpers,
 * which fail when a required view is missing or has the wrong type. Clicks on the send button and
 * the comment image go through DebouncingOnClickListener to target.onClick. unbind clears every
 * field and listener and may run only once.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.CircularImageView;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can remove this view's click listener later.
   */
  private View sendBtnView;

  private View feedbackImageviewView;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.driverImageIv = Utils.findRequiredViewAsType(source, R.id.driverImageIv, "field 'driverImageIv'", CircularImageView.class);
    target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driverNameTv, "field 'driverNameTv'", FontTextView.class);
    target.invoiceMsgTv = Utils.findRequiredViewAsType(source, R.id.invoiceMsgTv, "field 'invoiceMsgTv'", FontTextView.class);
    target.tvTotalFareAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalFareAmount, "field 'tvTotalFareAmount'", FontTextView.class);
    target.totalPayoutTv = Utils.findRequiredViewAsType(source, R.id.totalPayoutTv, "field 'totalPayoutTv'", FontTextView.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currencyTv, "field 'currencyTv'", FontTextView.class);
    target.tripIdTv = Utils.findRequiredViewAsType(source, R.id.tripIdTv, "field 'tripIdTv'", FontTextView.class);
    target.driverRb = Utils.findRequiredViewAsType(source, R.id.driverRb, "field 'driverRb'", RatingBar.class);
    target.pickUpTv = Utils.findRequiredViewAsType(source, R.id.pickUpTv, "field 'pickUpTv'", FontTextView.class);
    target.dropOffTv = Utils.findRequiredViewAsType(source, R.id.dropOffTv, "field 'dropOffTv'", FontTextView.class);
    // Looked up as a plain View first so the same view can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", FontTextView.class);
    sendBtnView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly; the activity
    // adds its own one-second check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tvServiceType, "field 'tvServiceType'", FontTextView.class);
    target.cashIv = Utils.findRequiredViewAsType(source, R.id.cashIv, "field 'cashIv'", ImageView.class);
    target.cashTv = Utils.findRequiredViewAsType(source, R.id.cashTv, "field 'cashTv'", FontTextView.class);
    target.tvPaymetnFaileMsg = Utils.findRequiredViewAsType(source, R.id.tvPaymetnFaileMsg, "field 'tvPaymetnFaileMsg'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.feedbackImageview, "field 'feedbackImageview' and method 'onClick'");
    target.feedbackImageview = Utils.castView(view, R.id.feedbackImageview, "field 'feedbackImageview'", ImageView.class);
    feedbackImageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state shows as unbound before the fields are reset.
    this.target = null;

    target.driverImageIv = null;
    target.driverNameTv = null;
    target.invoiceMsgTv = null;
    target.tvTotalFareAmount = null;
    target.totalPayoutTv = null;
    target.currencyTv = null;
    target.tripIdTv = null;
    target.driverRb = null;
    target.pickUpTv = null;
    target.dropOffTv = null;
    target.sendBtn = null;
    target.tvServiceType = null;
    target.cashIv = null;
    target.cashTv = null;
    target.tvPaymetnFaileMsg = null;
    target.feedbackImageview = null;
    target.toolbarLine = null;

    // Removing the listeners means the views stop holding a reference to the activity through
    // them.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    feedbackImageviewView.setOnClickListener(null);
    feedbackImageviewView = null;
  }
}
