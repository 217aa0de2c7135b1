/*
 * Wires the four views of one payment-method row to its holder. For each view it looks up the id
 * in the source view, casts the view into the holder's field, keeps its own reference to it and
 * attaches a debouncing click listener that forwards to the holder's onClick. The constructor has
 * to run before unbind, and unbind works only once, because it clears the stored target and throws
 * on a second call. The separate view references let unbind detach the listeners after the
 * holder's fields have been nulled.
 */
package com.telvolio.screens.helpers.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

import me.grantland.widget.AutofitTextView;

public class PaymentsMethodsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PaymentsMethodsAdapter.ItemHolder target;

  private View tvValueView;

  private View ivSelectedView;

  private View ivCardIconView;

  private View ivDeleteView;

  public PaymentsMethodsAdapter$ItemHolder_ViewBinding(PaymentsMethodsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this field-and-method description when the id is absent, so a
    // layout that lacks any of the four views fails here, at binding time, and not on a later tap.
    view = Utils.findRequiredView(source, R.id.tvValue, "field 'tvValue' and method 'onClick'");
    target.tvValue = Utils.castView(view, R.id.tvValue, "field 'tvValue'", AutofitTextView.class);
    tvValueView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // reaches the holder's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alianza.passenger.R.id.ivSelected, "field 'ivSelected' and method 'onClick'");
    target.ivSelected = Utils.castView(view, com.alianza.passenger.R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    ivSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alianza.passenger.R.id.ivCardIcon, "field 'ivCardIcon' and method 'onClick'");
    target.ivCardIcon = Utils.castView(view, com.alianza.passenger.R.id.ivCardIcon, "field 'ivCardIcon'", ImageView.class);
    ivCardIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alianza.passenger.R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, com.alianza.passenger.R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentsMethodsAdapter.ItemHolder target = this.target;
    // The first unbind nulls target, so this check turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.ivSelected = null;
    target.ivCardIcon = null;
    target.ivDelete = null;

    // Listeners are removed through the saved view references because the holder's fields were
    // nulled just above.
    tvValueView.setOnClickListener(null);
    tvValueView = null;
    ivSelectedView.setOnClickListener(null);
    ivSelectedView = null;
    ivCardIconView.setOnClickListener(null);
    ivCardIconView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
