/*
 * Binder that finds the empty-state layout, loader and image of TripHistoryFragment in the
 * inflated layout and assigns them to its package-visible fields; unbind sets them back to null.
 */
package com.telvolio.screens.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

public class TripHistoryFragment_ViewBinding implements Unbinder {
    private TripHistoryFragment target;

    public TripHistoryFragment_ViewBinding(TripHistoryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type.
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIv'", LinearLayout.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
        target.ivNodata = Utils.findRequiredViewAsType(source, R.id.ivNodata, "field 'ivNodata'", ImageView.class);
    }

    @Override
    public void unbind() {
        TripHistoryFragment target = this.target;
        // A second unbind call throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDataIv = null;
        target.loader = null;
        target.ivNodata = null;
    }
}
