/*
 * Binds TripHistoryActivity's views under a layout root. The constructor looks up each required
 * view by id, casts the two text views to FontTextView, and writes all five into the activity's
 * fields. Clicks on both text views go to the activity's onClick through debouncing listeners.
 * Those two views are also kept here so that unbind can detach their listeners. unbind clears the
 * fields and listeners and works only once: a second call throws IllegalStateException.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class TripHistoryActivity_ViewBinding implements Unbinder {
    private TripHistoryActivity target;

    private View tvHistoryView;

    private View tvInProgressView;

    public TripHistoryActivity_ViewBinding(TripHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onClick'");
        target.tvHistory = Utils.castView(view, R.id.tvHistory, "field 'tvHistory'", FontTextView.class);
        tvHistoryView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, then calls the activity's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvInProgress, "field 'tvInProgress' and method 'onClick'");
        target.tvInProgress = Utils.castView(view, R.id.tvInProgress, "field 'tvInProgress'", FontTextView.class);
        tvInProgressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
        target.enableSchedule = Utils.findRequiredViewAsType(source, R.id.enableSchedule, "field 'enableSchedule'", LinearLayout.class);
        target.disableSchedule = Utils.findRequiredViewAsType(source, R.id.disableSchedule, "field 'disableSchedule'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TripHistoryActivity target = this.target;
        // target is nulled right after this check, which is what makes a repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHistory = null;
        target.tvInProgress = null;
        target.toolbarLine = null;
        target.enableSchedule = null;
        target.disableSchedule = null;

        // The listeners hold references to target, so they are removed along with the fields.
        tvHistoryView.setOnClickListener(null);
        tvHistoryView = null;
        tvInProgressView.setOnClickListener(null);
        tvInProgressView = null;
    }
}
