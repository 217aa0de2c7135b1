/*
 * Asks for a password and uses it to log in. On a tap of Next, validateInput checks the field. A
 * valid value goes into a request as the pin code, a progress dialog opens, and ApiService sends
 * the request with loginCallback. The callback closes the dialog on the UI thread. On success it
 * saves the sorted vehicle list, the login flag and the user, then opens the home screen.
 * Otherwise it picks a dialog from the response code. Tapping the right-hand icon in the field
 * switches the text between masked and plain.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.VehicleListData;
import com.telvolio.models.request.LoginWithFBRequest;
import com.telvolio.models.response.LoginResponse;
import com.telvolio.models.response.VehicleListResponse;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.dialogs.DialogManager;

import org.apache.commons.lang.StringUtils;

import java.util.Collections;

public class PasswordInputActivity extends AppCompatActivity {

    @BindView(R.id.et_profile1_password)
    EditText mPasswordEt;

    private PasswordInputActivity activity;
    /**
     * Starts false and flips on each tap of the icon, so it tells the listener which state to
     * switch to next.
     */
    private boolean passwordVisible;

    // Toggles password visibility when the drawable at the right edge is tapped.
    private View.OnTouchListener eyeTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
                // icon. For a field 600 px wide with a 48 px icon, only taps at x of 552 or more
                // toggle. The check needs a right drawable to be set.
                if (event.getX() >= (mPasswordEt.getWidth() - mPasswordEt
                        .getCompoundDrawables()[2].getBounds().width())) {
                    if (passwordVisible) {
                        passwordVisible = false;
                        mPasswordEt.setTransformationMethod(new PasswordTransformationMethod());
                        mPasswordEt.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.eye_unselect, 0);
                    } else {
                        passwordVisible = true;
                        // A null transformation method shows the text as typed.
                        mPasswordEt.setTransformationMethod(null);
                        mPasswordEt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                AppUtils.tintDrawableAccent(activity, R.drawable.eye_select), null);
                    }
                    mPasswordEt.requestFocus();
                    // Moves the cursor after the last character, so typing goes on at the end
                    // after the switch.
                    mPasswordEt.setSelection(mPasswordEt.getText().length());
                    // Returning true uses up this tap, so the field does not also handle it as a
                    // normal touch. Other touches return false and behave as usual.
                    return true;
                }
            }
            return false;
        }
    };


    private void attachTouchListener() {
        mPasswordEt.setOnTouchListener(eyeTouchListener);
    }

    private boolean validateInput() {
        // isBlank treats empty and all-whitespace text as missing, so six spaces give the
        // empty-field error, not the length error.
        if (StringUtils.isBlank(mPasswordEt.getText().toString())) {
            showFieldError(mPasswordEt, getString(R.string.error_field_empty));
            return false;
        } else if (!StringUtils.isBlank(mPasswordEt.getText().toString()) && mPasswordEt.getText().toString().length() < 6) {
            showFieldError(mPasswordEt, getString(R.string.error_password_min_length));
            return false;
        }
        return true;
    }

    @OnClick({R.id.ivBackBtn, R.id.tvNext})
    void onClick(View v) {
        int id = v.getId();
        // Any id other than back and Next is ignored.
        if (id != R.id.ivBackBtn) {
            if (id == R.id.tvNext) {
                if (validateInput()) {
                    // Only the pin code is set on this request.
                    LoginWithFBRequest loginWithFBRequest = new LoginWithFBRequest();
                    loginWithFBRequest.setPinCode(mPasswordEt.getText().toString());
                    // The dialog opened here is closed in both callback paths.
                    DialogManager.INSTANCE.showProgressDialog(activity);
                    new ApiService().login(activity, loginWithFBRequest, loginCallback);
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_input);
        activity = this;
        ButterKnife.bind(this);
        attachTouchListener();
    }

    private ApiResponseListener loginCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onLogin(final LoginResponse loginResponse) {
            // Dialog and navigation work is posted to the UI thread because it touches views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    if (loginResponse.isSuccess()) {
                        VehicleListResponse data = new VehicleListResponse();
                        data.setData(loginResponse.getVehicle_data());
                        // The list is sorted only when present, but it is saved either way.
                        if (data.getData() != null) {
                            Collections.sort(data.getData(), VehicleListData.SortOrder);
                        }
                        AppPrefs.saveVehicleList(data);
                        AppPrefs.setLoginStatus(true);
                        AppPrefs.saveUser(loginResponse.getUser());
                        if (loginResponse.isFBLinked()) {
                            AppUtils.showLongToast(activity, getString(R.string.fb_account_linked));
                        }
                        Navigator.getInstance().openHome(activity, true);
                        // Finishing after opening home removes this screen from the back stack.
                        activity.finish();
                    } else if (loginResponse.getCode() == 900) {
                        DialogManager.INSTANCE.showSupportDialog(activity, loginResponse.getSupport());
                    } else if (loginResponse.getCode() == 600) {
                        DialogManager.INSTANCE.showErrorDialog(activity);
                    } else {
                        // Any other failure shows the server message, and confirming it opens the
                        // login screen.
                        DialogManager.INSTANCE.showMessageDialog(activity, loginResponse.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.INSTANCE.dismissDialog();
                                Navigator.getInstance().openLogin(activity);
                            }
                        });
                    }
                }
            });
        }

        @Override
        public void onStringResult(String failureMessage) {
            AppUtils.trackScreen(activity, failureMessage);
            AppUtils.logMessage("PassswordInputActivity", failureMessage);
            // The failure message is tracked and logged, the progress dialog closes and an
            // error dialog is shown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    DialogManager.INSTANCE.showErrorDialog(activity);
                }
            });
        }
    };


    /**
     * Shows the message on the field and moves focus there, so the user sees which input to
     * correct.
     */
    private void showFieldError(EditText editText, String message) {
        editText.setError(message);
        editText.requestFocus();
    }
}
