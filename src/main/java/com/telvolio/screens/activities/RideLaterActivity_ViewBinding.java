/*
 * Binds views from a layout root to fields of a RideLaterActivity and sends clicks on four of them
 * to the activity's one onClick(View) method. The constructor finds each view by id, casts it to
 * the field's type, and keeps each clickable view in a private field. unbind later uses those
 * fields to detach the listeners. unbind is meant to run once after construction: it nulls target
 * before anything else, so a second call throws.
 */
package com.telvolio.screens.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class RideLaterActivity_ViewBinding implements Unbinder {
  private RideLaterActivity target;

  /**
   * Each of these four fields holds a clickable view only so that unbind can clear its listener
   * without looking the view up again.
   */
  private View viewBookingDaysCounter;

  private View viewTime;

  private View viewMultipleDayCalendar;

  private View viewBookingBtn;

  /**
   * Lookups are by id under source. The "required" lookups fail at bind time if an id is missing
   * or has the wrong type, instead of leaving a null field. The description strings only label
   * that error.
   */
  public RideLaterActivity_ViewBinding(final RideLaterActivity target, View source) {
    this.target = target;

    View view;
    target.rvCalendarDays = Utils.findRequiredViewAsType(source, R.id.rvCalendarDays, "field 'rvCalendarDays'", RecyclerView.class);
    // A view that gets a listener is fetched as a plain View first. It is then cast into the field
    // and also stored locally, and both references point to the same view.
    view = Utils.findRequiredView(source, R.id.tvBookingDaysCounter, "field 'tvBookingDaysCounter' and method 'onClick'");
    target.tvBookingDaysCounter = Utils.castView(view, R.id.tvBookingDaysCounter, "field 'tvBookingDaysCounter'", FontTextView.class);
    viewBookingDaysCounter = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap reaches onClick
    // once. The activity tells the four views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", FontTextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentTime, "field 'tvCurrentTime'", FontTextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tvServiceType, "field 'tvServiceType'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.swMultipleDayCalendar, "field 'swMultipleDayCalendar' and method 'onClick'");
    target.swMultipleDayCalendar = Utils.castView(view, R.id.swMultipleDayCalendar, "field 'swMultipleDayCalendar'", SwitchCompat.class);
    viewMultipleDayCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCalendarDays = Utils.findRequiredViewAsType(source, R.id.llCalendarDays, "field 'llCalendarDays'", LinearLayout.class);
    target.rlMultipleBooking = Utils.findRequiredViewAsType(source, R.id.rlMultipleBooking, "field 'rlMultipleBooking'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bookingBtn, "field 'bookingBtn' and method 'onClick'");
    target.bookingBtn = Utils.castView(view, R.id.bookingBtn, "field 'bookingBtn'", FontTextView.class);
    viewBookingBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // toolbarLine is bound as a plain View with no cast or listener.
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later call fail fast with
    // IllegalStateException.
    RideLaterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCalendarDays = null;
    target.tvBookingDaysCounter = null;
    target.tvTime = null;
    target.tvCurrentTime = null;
    target.tvServiceType = null;
    target.swMultipleDayCalendar = null;
    target.llCalendarDays = null;
    target.rlMultipleBooking = null;
    target.bookingBtn = null;
    target.toolbarLine = null;

    // Listeners are cleared because each anonymous listener captures target. Leaving them attached
    // would keep the activity reachable from its views.
    viewBookingDaysCounter.setOnClickListener(null);
    viewBookingDaysCounter = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewMultipleDayCalendar.setOnClickListener(null);
    viewMultipleDayCalendar = null;
    viewBookingBtn.setOnClickListener(null);
    viewBookingBtn = null;
  }
}
