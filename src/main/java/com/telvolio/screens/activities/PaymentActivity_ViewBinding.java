/*
 * Binds only the toolbarLine view of a PaymentActivity. It sets no click listeners, so unbind just
 * clears that field and marks the binding as used.
 */
package com.telvolio.screens.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        this.target = target;

        target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLine = null;
    }
}
