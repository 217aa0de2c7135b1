/*
 * Binds a NumberInputActivity to its inflated layout. The constructor stores the phone field,
 * spinner and country picker in the activity's fields and sends taps on Next, back and the cross
 * icon to the activity's single onClick, which tells them apart by view id. It keeps each
 * clickable view so that unbind can detach its listener, and it keeps the target so that a second
 * unbind is caught.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.hbb20.CountryCodePicker;

public class NumberInputActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as cleared.
     */
    private NumberInputActivity target;
    /**
     * Kept only so unbind can reach this view and remove its listener.
     */
    private View tvNextView;
    private View ivBackBtnView;
    private View ivCrossIconView;

    public NumberInputActivity_ViewBinding(final NumberInputActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view has another type, so a layout change shows up when the
        // screen opens.
        target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phoneNumberEt, "field 'phoneNumberEt'", FontEditText.class);
        target.customSpinner = Utils.findRequiredViewAsType(source, R.id.customSpinner, "field 'customSpinner'", Spinner.class);
        target.countryPicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
        tvNextView = view;
        // The debouncing listener drops repeat taps that arrive before the first one has been
        // handled, so a quick double tap on Next runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBackBtn, "method 'onClick'");
        ivBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCrossIcon, "method 'onClick'");
        ivCrossIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NumberInputActivity target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNumberEt = null;
        target.customSpinner = null;
        target.countryPicker = null;

        // Clearing the listeners stops the views from holding the anonymous classes, which refer
        // back to the activity.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivBackBtnView.setOnClickListener(null);
        ivBackBtnView = null;
        ivCrossIconView.setOnClickListener(null);
        ivCrossIconView = null;
    }
}
