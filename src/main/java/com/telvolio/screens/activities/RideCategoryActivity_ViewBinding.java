/*
 * Connects the ride category screen's layout to RideCategoryActivity. The constructor finds each
 * required view in source, casts it to the expected type and writes it into the activity's fields.
 * For the five clickable views (pick-up, promo code, booking button, drop-off and current
 * location) it installs a DebouncingOnClickListener that passes the clicked view to the single
 * target.onClick. unbind nulls the activity fields, removes those five listeners and clears
 * target, so a second call throws IllegalStateException.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.DashedLine;
import com.telvolio.screens.helpers.widgets.FontTextView;

import me.grantland.widget.AutofitTextView;

public class RideCategoryActivity_ViewBinding implements Unbinder {
  private RideCategoryActivity target;

  /**
   * These five fields share their names with the activity's fields but hold this binding's own
   * references, used only to detach the listeners in unbind.
   */
  private View pickUpTv;

  private View promoCodeEt;

  private View bookingBtn;

  private View dropOffTv;

  private View currentLocationIv;

  public RideCategoryActivity_ViewBinding(final RideCategoryActivity target, View source) {
    this.target = target;

    // view is reused as scratch storage for each lookup that needs both a field and a click
    // listener.
    View view;
    target.loaderIv = Utils.findRequiredViewAsType(source, R.id.loaderIv, "field 'loaderIv'", ImageView.class);
    // Lookup and cast are separate steps because the raw view is also needed for the listener;
    // castView throws if the view is not a FontTextView.
    view = Utils.findRequiredView(source, R.id.pickUpTv, "field 'pickUpTv' and method 'onClick'");
    target.pickUpTv = Utils.castView(view, R.id.pickUpTv, "field 'pickUpTv'", FontTextView.class);
    pickUpTv = view;
    // ButterKnife's debouncing flag is shared by all its listeners, so one tap briefly blocks taps
    // on every bound view until the reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The promo code view gets the same onClick handler as the pick-up view; the handler receives
    // the clicked view itself.
    view = Utils.findRequiredView(source, R.id.promoCodeEt, "field 'promoCodeEt' and method 'onClick'");
    target.promoCodeEt = Utils.castView(view, R.id.promoCodeEt, "field 'promoCodeEt'", FontTextView.class);
    promoCodeEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivPromo = Utils.findRequiredViewAsType(source, R.id.ivPromo, "field 'ivPromo'", ImageView.class);
    target.estimationFareTV = Utils.findRequiredViewAsType(source, R.id.estimationFareTV, "field 'estimationFareTV'", AutofitTextView.class);
    // The booking button is bound the same way, both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.bookingBtn, "field 'bookingBtn' and method 'onClick'");
    target.bookingBtn = Utils.castView(view, R.id.bookingBtn, "field 'bookingBtn'", FontTextView.class);
    bookingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    target.loaderCheckPromo = Utils.findRequiredViewAsType(source, R.id.loaderCheckPromo, "field 'loaderCheckPromo'", ProgressBar.class);
    target.llRates = Utils.findRequiredViewAsType(source, R.id.llRates, "field 'llRates'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.rlFrom = Utils.findRequiredViewAsType(source, R.id.rlFrom, "field 'rlFrom'", RelativeLayout.class);
    target.rlNoDriverFound = Utils.findRequiredViewAsType(source, R.id.rlNoDriverFound, "field 'rlNoDriverFound'", RelativeLayout.class);
    target.noDriverText = Utils.findRequiredViewAsType(source, R.id.noDriverText, "field 'noDriverText'", FontTextView.class);
    target.bgNoDriver = Utils.findRequiredViewAsType(source, R.id.bgNoDriver, "field 'bgNoDriver'", FrameLayout.class);
    target.tvFenceError = Utils.findRequiredViewAsType(source, R.id.tvFenceError, "field 'tvFenceError'", FontTextView.class);
    target.ic_pin = Utils.findRequiredViewAsType(source, R.id.ic_pin, "field 'ic_pin'", ImageView.class);
    target.dotted_line = Utils.findRequiredViewAsType(source, R.id.dotted_line, "field 'dotted_line'", DashedLine.class);
    // dropOffTv is cast to AutoFitFontTextView, a different type from pickUpTv, so the activity
    // field must be declared with that type.
    view = Utils.findRequiredView(source, R.id.dropOffTv, "field 'dropOffTv' and method 'onClick'");
    target.dropOffTv = Utils.castView(view, R.id.dropOffTv, "field 'dropOffTv'", AutoFitFontTextView.class);
    dropOffTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.centerLine = Utils.findRequiredView(source, R.id.centerLine, "field 'centerLine'");
    target.promoView = Utils.findRequiredView(source, R.id.promoView, "field 'promoView'");
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
    // currentLocationIv is bound for clicks only and has no activity field, so unbind removes its
    // listener but has nothing to null on target.
    view = Utils.findRequiredView(source, R.id.currentLocationIv, "method 'onClick'");
    currentLocationIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RideCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any code in the activity that reads these fields gets null.
    target.loaderIv = null;
    target.pickUpTv = null;
    target.promoCodeEt = null;
    target.ivPromo = null;
    target.estimationFareTV = null;
    target.bookingBtn = null;
    target.loader = null;
    target.loaderCheckPromo = null;
    target.llRates = null;
    target.timeTv = null;
    target.rlFrom = null;
    target.rlNoDriverFound = null;
    target.noDriverText = null;
    target.bgNoDriver = null;
    target.tvFenceError = null;
    target.ic_pin = null;
    target.dotted_line = null;
    target.dropOffTv = null;
    target.centerLine = null;
    target.promoView = null;
    target.toolbarLine = null;

    // Each of these fields was set in the constructor by findRequiredView, which throws rather
    // than returning null, so none of them is null here.
    pickUpTv.setOnClickListener(null);
    pickUpTv = null;
    promoCodeEt.setOnClickListener(null);
    promoCodeEt = null;
    bookingBtn.setOnClickListener(null);
    bookingBtn = null;
    dropOffTv.setOnClickListener(null);
    dropOffTv = null;
    currentLocationIv.setOnClickListener(null);
    currentLocationIv = null;
  }
}
