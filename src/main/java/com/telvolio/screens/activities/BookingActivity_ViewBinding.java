/*
 * Connects BookingActivity's view fields to the views under a given root. It also routes the
 * drop-off text, call, share, back and cancel views to the activity's onClick. The constructor
 * looks up each id, checks the view's type and stores it on the activity. Unbind later clears
 * every one of those fields and detaches the listeners, and it may run only once per binding.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

import me.grantland.widget.AutofitTextView;

public class BookingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks bindings that were already released.
   */
  private BookingActivity target;

  /**
   * These views are kept only because they carry a click listener that unbind must remove. Views
   * without listeners are stored only on the activity.
   */
  private View dropOffTvView;

  private View callIvView;

  private View shareIvView;

  private View ivBackTripBtnView;

  private View imgCancelTripView;

  public BookingActivity_ViewBinding(final BookingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type, so the layout and these fields must stay in step.
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.driverNameTv, "field 'usernameTv'", FontTextView.class);
    target.plateNoTv = Utils.findRequiredViewAsType(source, R.id.plateNoTv, "field 'plateNoTv'", AutofitTextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tvCarModel, "field 'tvCarModel'", AutofitTextView.class);
    target.etaTV = Utils.findRequiredViewAsType(source, R.id.etaTV, "field 'etaTV'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.dropOffTv, "field 'dropOffTv' and method 'onClick'");
    target.dropOffTv = Utils.castView(view, R.id.dropOffTv, "field 'dropOffTv'", AutofitTextView.class);
    dropOffTvView = view;
    // Every clickable view forwards to the same target.onClick and passes the clicked view, so the
    // handler can tell them apart. The debouncing listener drops clicks that follow too quickly on
    // an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.callIv, "field 'callIv' and method 'onClick'");
    target.callIv = Utils.castView(view, R.id.callIv, "field 'callIv'", ImageView.class);
    callIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.driverImageIv = Utils.findRequiredViewAsType(source, R.id.driverImageIv, "field 'driverImageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBackTripBtn, "field 'ivBackTripBtn' and method 'onClick'");
    target.ivBackTripBtn = Utils.castView(view, R.id.ivBackTripBtn, "field 'ivBackTripBtn'", ImageView.class);
    ivBackTripBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTripStatus = Utils.findRequiredViewAsType(source, R.id.tvTripStatus, "field 'tvTripStatus'", FontTextView.class);
    target.tvTimeElapsed = Utils.findRequiredViewAsType(source, R.id.tvTimeElapsed, "field 'tvTimeElapsed'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.imgCancelTrip, "field 'imgCancelTrip' and method 'onClick'");
    target.imgCancelTrip = Utils.castView(view, R.id.imgCancelTrip, "field 'imgCancelTrip'", ImageView.class);
    imgCancelTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pickupTv = Utils.findRequiredViewAsType(source, R.id.pickupTv, "field 'pickupTv'", AutofitTextView.class);
    // toolbarLine is kept as a plain View, so no type check is made.
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    // Copying the target to a local before clearing the field means a second call finds null and
    // throws.
    BookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameTv = null;
    target.plateNoTv = null;
    target.tvCarModel = null;
    target.etaTV = null;
    target.dropOffTv = null;
    target.callIv = null;
    target.shareIv = null;
    target.rating_bar = null;
    target.driverImageIv = null;
    target.ivBackTripBtn = null;
    target.tvTripStatus = null;
    target.tvTimeElapsed = null;
    target.imgCancelTrip = null;
    target.pickupTv = null;
    target.toolbarLine = null;

    // Detaching the listeners stops the retained views from holding the activity through the
    // anonymous listener classes.
    dropOffTvView.setOnClickListener(null);
    dropOffTvView = null;
    callIvView.setOnClickListener(null);
    callIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    ivBackTripBtnView.setOnClickListener(null);
    ivBackTripBtnView = null;
    imgCancelTripView.setOnClickListener(null);
    imgCancelTripView = null;
  }
}
