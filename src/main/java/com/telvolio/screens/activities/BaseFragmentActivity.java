package com.telvolio.screens.activities;

import android.widget.TextView;

import com.alianza.passenger.R;

/**
 * Base of the fragment-hosting forms (payment methods, sign-up): the toolbar action text button
 * on top of BaseActivity's toolbar and fragment helpers.
 */
public class BaseFragmentActivity extends BaseActivity {

    /** Text and visibility of the right toolbar button (tvRight). */
    public void setToolbarAction(String text, boolean visible) {
        ((TextView) findViewById(R.id.tvRight)).setText(text);
        setMenuVisible(visible);
    }

    public void setToolbarButtonVisible(boolean visible) {
        setMenuVisible(visible);
    }

    /** Text of the sign-up toolbar action (tvNextSignup); its click is bound by the screen. */
    public void setToolbarActionText(String text) {
        ((TextView) findViewById(R.id.tvNextSignup)).setText(text);
    }
}
