/*
 * Shows the list of payment methods. The screen sets its toolbar title and a done action, adds
 * PaymentMethodsListFragment to contentFrame, and tints the line under the toolbar with the accent
 * color.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.screens.fragments.PaymentMethodsListFragment;

public class PaymentActivity extends BaseFragmentActivity {

    @BindView(R.id.toolbarLine)
    View toolbarLine;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_fragment);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.add_card_payment_method));
        setToolbarAction(getString(R.string.common_done), true);
        addFragment(new PaymentMethodsListFragment(), getString(R.string.add_card_payment_method), R.id.contentFrame);

        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());

    }
}
