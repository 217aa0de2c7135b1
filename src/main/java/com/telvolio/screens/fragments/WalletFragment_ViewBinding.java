/*
 * Binder that finds the six WalletFragment views in the inflated layout and writes them into the
 * fragment's package-visible fields, then sets every one back to null in unbind. Each typed lookup
 * throws when the id is missing or the view has another class.
 */
package com.telvolio.screens.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

public class WalletFragment_ViewBinding implements Unbinder {
    private WalletFragment target;

    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        this.target = target;

        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIv'", LinearLayout.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
        target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.totalAmountTv, "field 'totalAmountTv'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        // findRequiredView is used here because the field is a plain View, so no type check or
        // cast is needed.
        target.toolbarLine = Utils.findRequiredView(source, R.id.toolbarLine, "field 'toolbarLine'");
    }

    @Override
    public void unbind() {
        WalletFragment target = this.target;
        // A repeated unbind throws instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDataIv = null;
        target.loader = null;
        target.totalAmountTv = null;
        target.llTitle = null;
        target.rlTop = null;
        target.toolbarLine = null;
    }
}
