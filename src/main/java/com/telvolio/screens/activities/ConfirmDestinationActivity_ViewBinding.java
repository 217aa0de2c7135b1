/*
 * Connects ConfirmDestinationActivity to its layout. The constructor looks up four required views
 * by id, casts them and assigns them to the activity's fields. It also attaches a debouncing click
 * listener to the confirm button that calls the activity's onClick. unbind nulls those fields and
 * detaches the listener, and it may succeed only once.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class ConfirmDestinationActivity_ViewBinding implements Unbinder {
    private ConfirmDestinationActivity target;

    private View confirmBtnView;

    public ConfirmDestinationActivity_ViewBinding(final ConfirmDestinationActivity target, View source) {
        this.target = target;

        target.addressTv = Utils.findRequiredViewAsType(source, R.id.tvFromName, "field 'addressTv'", FontTextView.class);
        target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tvFromAddress, "field 'tvFromAddress'", FontTextView.class);
        View view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", FontTextView.class);
        // The button view is kept so that unbind can remove its click listener.
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmDestinationActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressTv = null;
        target.tvFromAddress = null;
        target.confirmBtn = null;
        target.timeTv = null;

        // Clearing the listener drops the anonymous class's reference to the activity.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
