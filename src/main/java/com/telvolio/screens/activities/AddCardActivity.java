/*
 * Opens a payment page, addressed by the current user's id, in Chrome as soon as the screen is
 * created. This screen stays behind, with only a back button that finishes it.
 */
package com.telvolio.screens.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.dialogs.DialogManager;

public class AddCardActivity extends BaseActivity {

    @BindView(R.id.ivBackBtnAdd)
    ImageView ivBackBtnAdd;

    @OnClick(R.id.ivBackBtnAdd)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackBtnAdd:
                finish();
                break;
        }
    }

    AddCardActivity activity;
    /**
     * Starts as the base URL plus a fixed path ending in an empty id parameter, and onCreate
     * appends the user's id once. Each new instance starts again from the value without an id.
     */
    String paymentUrl = com.telvolio.constants.ApiEndpoints.baseUrl + "/png/au.com.gateway.Demo/pcw4/payment_init1.php?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        activity = this;
        // Binding must follow setContentView so that the back button already exists.
        ButterKnife.bind(activity);
        paymentUrl = paymentUrl + AppPrefs.getUser().get_id();
        DialogManager.INSTANCE.show(activity);
        // Open the payment page in Chrome
        Intent intent = new Intent();
        // Limiting the intent to the Chrome package keeps other browsers from handling it.
        intent.setPackage("com.android.chrome");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(paymentUrl));
        activity.startActivity(intent);
    }
}
