/*
 * Lets a user request password-reset instructions by phone number. onCreate binds the views with
 * ButterKnife and stores the activity reference and a new ApiService before setupViews runs,
 * because setupViews and onClick both use those fields. setupViews fills in the saved user's
 * number, sets the country from the SIM and adds the editor and text listeners. Tapping send
 * checks the network and the number, shows a loading dialog and posts the country code joined to
 * the number. resetCallback then closes that dialog on the UI thread and either shows a
 * confirmation that finishes the activity or shows a snackbar with the message.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.User;
import com.telvolio.models.response.CommonResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontButton;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.NoMaskPasswordTransformation;
import com.hbb20.CountryCodePicker;

import org.apache.commons.lang.StringUtils;

/**
 * @Description Handles the action to send the reset pass instruction over
 */
public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.phoneNumberEt)
    FontEditText phoneNumberEt;
    @BindView(R.id.sendBtn)
    FontButton sendBtn;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.toolbarLine)
    View toolbarLine;

    @BindView(R.id.mainScrollView)
    ScrollView mainScrollView;

    private ForgotPasswordActivity activity;
    private ApiService resetService;
    private int maxPhoneLength;

    @SuppressWarnings("FieldCanBeLocal")
    private ApiResponseListenerAdapter resetCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onCommonResponse(final CommonResponse response) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    if (response.isSuccess()) {
                        // On success, the confirmation dialog's button closes the dialog and
                        // finishes this activity.
                        DialogManager.INSTANCE.showForgotPasswordDialog(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogManager.INSTANCE.dismissDialog();
                                activity.finish();
                            }
                        });
                    } else {
                        // A failed response keeps the user on the form and shows the response
                        // message in a snackbar anchored to the send button.
                        DialogManager.INSTANCE.showSnackbar(activity, sendBtn, response.getMessage());
                    }
                }
            });


        }

        @Override
        public void onStringResult(final String message) {
            // Like the failure branch above, this dismisses the loading dialog and shows the given
            // text in a snackbar, leaving the form open for another try.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    DialogManager.INSTANCE.showSnackbar(activity, sendBtn, message);
                }
            });
        }
    };

    /**
     * @description Initialises the layout in this activity and add the functionality to the ui component.
     */
    private void setupViews() {
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
        sendBtn.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.button_background_green_round));
        initToolbar(getString(R.string.title_forgot_password),true);

        phoneNumberEt.setTransformationMethod(new NoMaskPasswordTransformation());
        // The number is filled in only when a user is saved and the stored phone is not blank;
        // otherwise the field starts empty.
        User usr = AppPrefs.getUser();
        if(usr!=null && StringUtils.isNotBlank(usr.getPhone()))
            phoneNumberEt.setText(usr.getPhone());

        phoneNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and Next only hide the keyboard, and returning true stops the default
                // editor handling, so a request is sent only from the button.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    AppUtils.hideKeyboardFromView(activity, phoneNumberEt);
                    return true;
                }
                return false;
            }
        });
        maxPhoneLength = 11;
        // The country comes from the SIM, and setCountryCode falls back to US when this is blank.
        String simCountry = AppUtils.getSimCountry(activity);
        setCountryCode(simCountry);

        //TextWatcher
        phoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneNum = phoneNumberEt.getText().toString();
                // Runs on every edit. A leading zero puts an error on the field and refocuses it
                // but leaves the text as typed: "0412" is flagged and "412" is not.
                if (phoneNum.startsWith("0")) {
                    phoneNumberEt.setError(getString(R.string.error_number_invalid));
                    phoneNumberEt.requestFocus();
                }
                if (StringUtils.isNotBlank(phoneNum)) {
                    int length = phoneNum.length();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        AppUtils.scrollToBottomOnLayout(mainScrollView);

    }


    /**
     * Blank input selects US. Any other input sets the picker from AppUtils.getSimCountry again,
     * which is the same source setupViews passes in.
     */
    public void setCountryCode(String simCountry) {
        if (StringUtils.isBlank(simCountry) || simCountry == "") {
            // Set USA by default
            ccp.setCountryForNameCode("US");
        } else {
            ccp.setCountryForNameCode(AppUtils.getSimCountry(activity));
        }
    }

    /**
     * @description Listener on the view
     */
    @OnClick({R.id.sendBtn, R.id.phoneNumberEt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendBtn:
                // The checks run in order, and any failure returns before the loading dialog is
                // shown, so no dialog is left open without a request behind it.
                if (!AppUtils.isNetworkAvailable(activity, true))
                    return;
                if( !AppUtils.validatePhone(activity,phoneNumberEt,ccp))
                    return;

                DialogManager.INSTANCE.showLoadingDialog(activity);

                // The number sent is the picker's country code followed by the trimmed input. For
                // example, code "1" and " 5551234567 " give "15551234567".
                resetService.forgotPassword(activity, resetCallback, ccp.getSelectedCountryCode() + phoneNumberEt.getText().toString().trim());
                break;

            case R.id.phoneNumberEt:
                // A tap on the number field requests focus only when the field does not already
                // have it.
                if(!phoneNumberEt.hasFocus()){
                    phoneNumberEt.requestFocus();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Must run after setContentView so the views exist, and before setupViews, which uses the
        // bound fields.
        ButterKnife.bind(this);
        activity = this;
        resetService = new ApiService();
        setupViews();

    }

}
