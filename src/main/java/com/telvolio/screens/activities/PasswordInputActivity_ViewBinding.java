/*
 * Binds a PasswordInputActivity to its layout. It stores the password EditText in mPasswordEt and
 * sends taps on Next and back to onClick through debouncing listeners. It keeps both clickable
 * views so that unbind can remove their listeners and clear the field. A second unbind throws,
 * because the target is cleared on the first call.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;

public class PasswordInputActivity_ViewBinding implements Unbinder {
    private PasswordInputActivity target;
    private View tvNextView;
    private View ivBackBtnView;

    public PasswordInputActivity_ViewBinding(final PasswordInputActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the field name if et_profile1_password is absent or is not an EditText.
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_profile1_password, "field 'mPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
        tvNextView = view;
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
    }

    @Override
    public void unbind() {
        PasswordInputActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPasswordEt = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivBackBtnView.setOnClickListener(null);
        ivBackBtnView = null;
    }
}
