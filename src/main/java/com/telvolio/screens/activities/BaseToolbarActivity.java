package com.telvolio.screens.activities;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alianza.passenger.R;

/**
 * Base of the phone verification steps: title plus the "Next" action (tvNextSignup) in the
 * toolbar, and the step fragments.
 */
public class BaseToolbarActivity extends BaseActivity {
    /** Sets the title and the text of the toolbar action. */
    public void updateToolbar(String title, String actionText) {
        setToolbarTitle(title);
        ((TextView) findViewById(R.id.tvNextSignup)).setText(actionText);
    }

    public void setToolbar(String title, String actionText) {
        updateToolbar(title, actionText);
    }

    /**
     * Called before each step's fragment is put in by replaceFragment. Nothing is left to do here:
     * each step fragment sets its own title and action text when its view is created.
     */
    public void showFragment(int step, Fragment fragment) {
    }
}
