/*
 * Runs a two-step phone verification in the contentFrame container: NumberVerificationFragment
 * asks for the number and CodeVerificationFragment asks for the code. The toolbar's Next view does
 * not act on its own; it calls submit on whichever fragment is showing. Back from the code step
 * resets the toolbar to its registration title and Next label before the default back handling
 * runs.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.screens.fragments.CodeVerificationFragment;
import com.telvolio.screens.fragments.NumberVerificationFragment;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class NumberVerificationActivity extends BaseToolbarActivity {

    @BindView(R.id.tvNextSignup)
    FontTextView tvNextSignup;
    @BindView(R.id.toolbarLine)
    View toolbarLine;
    /**
     * Always the same object as this; it is set in onCreate before any handler can use it.
     */
    private NumberVerificationActivity activity;

    @Override
    public void onBackPressed() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The toolbar is only reset when leaving the code step, because that step is the one that
        // changes it.
        if (f instanceof CodeVerificationFragment) {
            updateToolbar(getString(R.string.numberverification_toolbar_title_register), getString(R.string.common_next));
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tvNextSignup})
    public void onClick(View view) {
        if (view.getId() == R.id.tvNextSignup) {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
            // With any other fragment, or none, in the container, the tap does nothing.
            if (f instanceof NumberVerificationFragment) {
                ((NumberVerificationFragment) f).submitPhoneNumber();
            } else if (f instanceof CodeVerificationFragment) {
                ((CodeVerificationFragment) f).submitCode();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_phone_number_verification);
        // Binding has to come before the toolbarLine use below, since the field is null until
        // then.
        ButterKnife.bind(activity);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        replaceFragment(new NumberVerificationFragment(), getString(R.string.toolbar_title_mobile_otp), R.id.contentFrame);
        setupToolbar(getString(R.string.numberverification_toolbar_title_register), true);
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
    }
}
