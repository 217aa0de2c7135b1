/*
 * Binds WalletHistoryActivity's eight annotated fields to views under the source view. Each field
 * is looked up by id, and every field except toolbarLine is also checked against its type. No
 * click listeners are set, so unbind only nulls the fields. unbind works only once: a second call
 * throws IllegalStateException.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class WalletHistoryActivity_ViewBinding implements Unbinder {
    private WalletHistoryActivity target;

    public WalletHistoryActivity_ViewBinding(WalletHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIv'", LinearLayout.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
        target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmountTv, "field 'totalAmountTv'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currencyTv, "field 'currencyTv'", FontTextView.class);
        // toolbarLine is a plain View, so it is looked up without a type check.
        target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
        target.ivNodata = Utils.findRequiredViewAsType(source, R.id.ivNodata, "field 'ivNodata'", ImageView.class);
    }

    @Override
    public void unbind() {
        WalletHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat unbind call fails at the check above.
        this.target = null;

        target.noDataIv = null;
        target.loader = null;
        target.totalAmountTv = null;
        target.llTitle = null;
        target.rlTop = null;
        target.currencyTv = null;
        target.toolbarLine = null;
        target.ivNodata = null;
    }
}
