/*
 * Binds the PIN-change screen's views into the activity's fields and sends save-button taps to the
 * activity's onClick. The constructor fills the fields and attaches the listener. A single unbind
 * call then clears the fields, detaches the listener and drops both stored references, so the
 * activity's view fields are only usable between construction and unbind.
 */
package com.telvolio.screens.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontButton;
import com.telvolio.screens.helpers.widgets.FontEditText;

public class ChangePinCodeActivity_ViewBinding implements Unbinder {
    private ChangePinCodeActivity activity;
    /**
     * Kept so unbind can remove the click listener from the same view it was attached to.
     */
    private View saveBtnView;

    public ChangePinCodeActivity_ViewBinding(ChangePinCodeActivity activity, View view) {
        this.activity = activity;
        activity.tvOldPin = Utils.findRequiredViewAsType(view, R.id.tvOldPin, "field 'tvOldPin'", FontEditText.class);
        activity.tvNewPin = Utils.findRequiredViewAsType(view, R.id.tvNewPin, "field 'tvNewPin'", FontEditText.class);
        // Looked up once and then cast, so one view object serves as both the saveBtn field and
        // the click target.
        View view2 = Utils.findRequiredView(view, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
        activity.saveBtn = Utils.castView(view2, R.id.saveBtn, "field 'saveBtn'", FontButton.class);
        saveBtnView = view2;
        // The debouncing listener ignores taps that arrive in quick succession and passes the rest
        // to the activity's onClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.toolbarLine = Utils.findRequiredViewAsType(view, R.id.toolbarLine, "field 'toolbarLine'", FontButton.class);}

            @Override
            public void unbind() {
                ChangePinCodeActivity changePinCodeActivity = this.activity;
                // The activity reference is nulled on the first unbind, so a second call reaches
                // this check and throws.
                if (changePinCodeActivity == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                this.activity = null;
                changePinCodeActivity.tvOldPin = null;
                changePinCodeActivity.tvNewPin = null;
                changePinCodeActivity.saveBtn = null;
                changePinCodeActivity.toolbarLine = null;
                // Clearing the listener drops the anonymous class's hold on the activity, so the
                // view no longer keeps it reachable.
                this.saveBtnView.setOnClickListener(null);
                this.saveBtnView = null;

    }
}
