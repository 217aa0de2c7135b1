/*
 * Binds a NumberVerificationActivity to its layout. tvNextSignup is both a field and a click
 * target, so it is looked up once and then cast to FontTextView. toolbarLine is stored as a plain
 * View, and unbind clears both fields and the listener.
 */
package com.telvolio.screens.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class NumberVerificationActivity_ViewBinding implements Unbinder {
    private NumberVerificationActivity target;
    private View tvNextSignupView;

    public NumberVerificationActivity_ViewBinding(final NumberVerificationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvNextSignup, "field 'tvNextSignup' and method 'onClick'");
        // castView fails with the field name if the view found under this id is not a
        // FontTextView.
        target.tvNextSignup = Utils.castView(view, R.id.tvNextSignup, "field 'tvNextSignup'", FontTextView.class);
        tvNextSignupView = view;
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
        NumberVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNextSignup = null;
        target.toolbarLine = null;

        tvNextSignupView.setOnClickListener(null);
        tvNextSignupView = null;
    }
}
