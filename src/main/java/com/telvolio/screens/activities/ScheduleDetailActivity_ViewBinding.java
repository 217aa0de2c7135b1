/*
 * Wires the schedule-detail screen's views into the fields of a ScheduleDetailActivity and later
 * undoes that wiring. The constructor finds each view by id in the source view. It casts six
 * clickable text views to FontTextView and gives each one a debouncing click listener that
 * forwards to the activity's single onClick method, keeping its own reference to the view. unbind
 * is meant to run once after construction: it nulls the activity's fields, removes every listener
 * and drops the kept views, and a second call throws IllegalStateException.
 */
package com.telvolio.screens.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.CustomMapView;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class ScheduleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private ScheduleDetailActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's matching field
   * has been nulled.
   */
  private View serviceTypeView;

  private View endAddressView;

  private View startAddressView;

  private View timeView;

  private View reScheduleView;

  private View cancelScheduleView;

  public ScheduleDetailActivity_ViewBinding(final ScheduleDetailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw instead of returning null when the id is absent or the view
    // has another type, so a layout without any of these ids fails here at bind time.
    target.homeMapFragment = Utils.findRequiredViewAsType(source, R.id.homeMapFragment, "field 'homeMapFragment'", CustomMapView.class);
    view = Utils.findRequiredView(source, R.id.tvServiceType, "field 'tvServiceType' and method 'onClick'");
    target.tvServiceType = Utils.castView(view, R.id.tvServiceType, "field 'tvServiceType'", FontTextView.class);
    serviceTypeView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six views share one handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.startAddressTv, "field 'startAddressTv' and method 'onClick'");
    target.startAddressTv = Utils.castView(view, R.id.startAddressTv, "field 'startAddressTv'", FontTextView.class);
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeTv, "field 'timeTv' and method 'onClick'");
    target.timeTv = Utils.castView(view, R.id.timeTv, "field 'timeTv'", FontTextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.endAddressTv, "field 'endAddressTv' and method 'onClick'");
    target.endAddressTv = Utils.castView(view, R.id.endAddressTv, "field 'endAddressTv'", FontTextView.class);
    endAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reScheduleTrip, "field 'reScheduleTrip' and method 'onClick'");
    target.reScheduleTrip = Utils.castView(view, R.id.reScheduleTrip, "field 'reScheduleTrip'", FontTextView.class);
    reScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelScheduleTrip, "field 'cancelScheduleTrip' and method 'onClick'");
    target.cancelScheduleTrip = Utils.castView(view, R.id.cancelScheduleTrip, "field 'cancelScheduleTrip'", FontTextView.class);
    cancelScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // toolbarLine is bound as a plain View with no cast, no listener and no kept reference.
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    ScheduleDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeMapFragment = null;
    target.tvServiceType = null;
    target.startAddressTv = null;
    target.timeTv = null;
    target.endAddressTv = null;
    target.reScheduleTrip = null;
    target.cancelScheduleTrip = null;
    target.toolbarLine = null;

    // Listeners are removed through the views kept here, because the activity's fields were
    // already nulled above.
    serviceTypeView.setOnClickListener(null);
    serviceTypeView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    endAddressView.setOnClickListener(null);
    endAddressView = null;
    reScheduleView.setOnClickListener(null);
    reScheduleView = null;
    cancelScheduleView.setOnClickListener(null);
    cancelScheduleView = null;
  }
}
