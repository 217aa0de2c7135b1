/*
 * Binder that looks up the empty-state layout and loader for TripHistoryInProgressFragment and
 * assigns them to its fields, and clears both again in unbind. Each lookup throws if the id is
 * missing or the view has an unexpected type.
 */
package com.telvolio.screens.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

public class TripHistoryInProgressFragment_ViewBinding implements Unbinder {
    private TripHistoryInProgressFragment target;

    public TripHistoryInProgressFragment_ViewBinding(TripHistoryInProgressFragment target, View source) {
        this.target = target;

        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIv'", LinearLayout.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);

    }

    @Override
    public void unbind() {
        TripHistoryInProgressFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDataIv = null;
        target.loader = null;
    }
}
