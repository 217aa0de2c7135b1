/*
 * Shows a support screen where the user either emails a typed message or calls a phone number,
 * both read from AppPrefs settings. onCreate must set the layout and bind the views before it
 * tints the icon and colours the toolbar line and both buttons with the accent colour. The two
 * buttons share one onClick that dispatches on the view id.
 */
package com.telvolio.screens.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.CallHelper;
import com.telvolio.screens.helpers.widgets.FontButton;
import com.telvolio.screens.helpers.widgets.FontEditText;

public class CustomerSupportActivity extends BaseActivity {

    @BindView(R.id.customerSupportCallBtn)
    FontButton callFontButton;
    @BindView(R.id.toolbarLine)
    View toolbarLine;
    @BindView(R.id.btnSubmitFeedback)
    FontButton btnSubmitFeedback;
    @BindView(R.id.etSupportMessage)
    FontEditText etSupportMessage;
    @BindView(R.id.ivCallIcon)
    ImageView ivCallIcon;

    /**
     * Holds this as the Context passed to the helpers. It is set in onCreate before binding.
     */
    private CustomerSupportActivity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer_support);
        activity = this;
        // Binding must follow setContentView because it looks views up in the content just set,
        // and the fields used below stay null until it runs.
        ButterKnife.bind(activity);

        setToolbarTitle(getString(R.string.customer_support_title));

        ivCallIcon.setImageDrawable(AppUtils.tintDrawableAccent(activity, R.drawable.png_support_icon));
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
        callFontButton.setBackgroundColor(AppUtils.getAccentColor());
        btnSubmitFeedback.setBackgroundColor(AppUtils.getAccentColor());

    }

    @OnClick({R.id.btnSubmitFeedback, R.id.customerSupportCallBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmitFeedback:
                // The email is sent only when the StringUtils.isNotBlank check on the text passes. Otherwise a
                // toast is shown and nothing is sent.
                if (org.apache.commons.lang.StringUtils.isNotBlank(etSupportMessage.getText().toString())) {
                    // The untrimmed text is sent, so any surrounding whitespace stays in the body.
                    // A message of only spaces counts as blank and gets the toast instead. The
                    // address is read from settings at click time.
                    AppUtils.sendEmail(activity, AppPrefs.getSettings().getSettings().getCustomer_support_email(), "Support query", etSupportMessage.getText().toString());
                } else {
                    AppUtils.showShortToast(activity, getString(R.string.customersupportactivity_toast_msg));
                }
                break;
            case R.id.customerSupportCallBtn:
                // The number is read from settings when the button is pressed, not cached in
                // onCreate.
                CallHelper.callPhoneNumber(activity, AppPrefs.getSettings().getSettings().getCustomer_support_p());
                break;
        }
    }
}
