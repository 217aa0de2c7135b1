/*
 * Binds HistoryCancelDetailsActivity's views for ButterKnife. The constructor finds each id in
 * source, casts the view to its field type and assigns it. Only btnProblem gets a debounced
 * listener, which forwards clicks to the activity's onClick. unbind can run only once: it clears
 * target first, then sets each bound field to null, then removes the button listener. A second
 * call throws IllegalStateException.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.DashedLine;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class HistoryCancelDetailsActivity_ViewBinding implements Unbinder {
  private HistoryCancelDetailsActivity target;

  /**
   * The only view with a listener; it is kept so unbind can detach the listener after the
   * activity's field is cleared.
   */
  private View viewBtnProblem;

  public HistoryCancelDetailsActivity_ViewBinding(final HistoryCancelDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view is of another type, so the layout and the field types must match.
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.startAddressTv, "field 'startAddressTv'", FontTextView.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.endAddressTv, "field 'endAddressTv'", FontTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", FontTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", FontTextView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmountTv, "field 'totalAmountTv'", FontTextView.class);
    // Found and cast in two steps because the same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.btnProblem, "field 'btnProblem' and method 'onClick'");
    target.btnProblem = Utils.castView(view, R.id.btnProblem, "field 'btnProblem'", FontTextView.class);
    viewBtnProblem = view;
    // Debounced, so rapid repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.serviceTypeTv, "field 'serviceTypeTv'", FontTextView.class);
    target.tvCancelBy = Utils.findRequiredViewAsType(source, R.id.tvCancelBy, "field 'tvCancelBy'", FontTextView.class);
    target.tvCancelFee = Utils.findRequiredViewAsType(source, R.id.tvCancelFee, "field 'tvCancelFee'", FontTextView.class);
    target.dotted_line = Utils.findRequiredViewAsType(source, R.id.dotted_line, "field 'dotted_line'", DashedLine.class);
    target.ic_pin = Utils.findRequiredViewAsType(source, R.id.ic_pin, "field 'ic_pin'", ImageView.class);
    // centerLine, lastLine and toolbarLine are plain View fields, so no cast is needed.
    target.centerLine = Utils.findRequiredView(source, R.id.centerLine, "field 'centerLine'");
    target.lastLine = Utils.findRequiredView(source, R.id.lastLine, "field 'lastLine'");
    target.tvCancelFeeLabel = Utils.findRequiredViewAsType(source, R.id.tvCancelFeeLabel, "field 'tvCancelFeeLabel'", FontTextView.class);
    target.tvTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvTotalLabel, "field 'tvTotalLabel'", FontTextView.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    HistoryCancelDetailsActivity target = this.target;
    // target is cleared right after this check, which makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startAddressTv = null;
    target.endAddressTv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.totalAmountTv = null;
    target.btnProblem = null;
    target.serviceTypeTv = null;
    target.tvCancelBy = null;
    target.tvCancelFee = null;
    target.dotted_line = null;
    target.ic_pin = null;
    target.centerLine = null;
    target.lastLine = null;
    target.tvCancelFeeLabel = null;
    target.tvTotalLabel = null;
    target.toolbarLine = null;

    // viewBtnProblem still holds the view even though the activity's btnProblem field is already
    // null, so the listener can be removed here.
    viewBtnProblem.setOnClickListener(null);
    viewBtnProblem = null;
  }
}
