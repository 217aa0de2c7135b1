/*
 * Runs the phone-and-PIN sign-in screen, plus a Facebook login path and buttons for password
 * reset, registration, a demo-request email and showing the PIN. Both login paths end in
 * loginListener. On success it stores the sorted vehicle list, the login flag and the user in
 * AppPrefs and opens the home screen. On failure the response code routes to signup, a customer
 * support dialog, an account status dialog, or a message that leads to password reset. onCreate
 * binds the views, wires Facebook and styles the screen. onResume rechecks location services and,
 * until a language has been set, shows a language dialog. Facebook results arrive through
 * onActivityResult, which forwards them to callbackManager.
 */
package com.telvolio.screens.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.LanguageDataModel;
import com.telvolio.models.data.User;
import com.telvolio.models.data.VehicleListData;
import com.telvolio.models.response.LoginResponse;
import com.telvolio.models.response.VehicleListResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.telvolio.screens.helpers.widgets.NoMaskPasswordTransformation;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.hbb20.CountryCodePicker;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginActivity extends BaseActivity {
    private LoginActivity activity;

    @BindView(R.id.ccpLogin)
    CountryCodePicker ccpLogin;
    @BindView(R.id.phoneNumberEt)
    FontEditText phoneNumberEt;
    @BindView(R.id.pinCodeTv)
    FontEditText pinCodeTv;
    @BindView(R.id.forgotPassTv)
    FontTextView forgotPassTv;
    @BindView(R.id.loginBtn)
    FontTextView loginBtn;
    @BindView(R.id.registerBtn)
    FontTextView registerBtn;
    @BindView(R.id.requestDemoBtn)
    FontTextView requestDemoBtn;
    @BindView(R.id.login_button)
    LoginButton loginButton;
    @BindView(R.id.ivShowPassword)
    ImageView ivShowPassword;
    @BindView(R.id.topView)
    View topView;

    private Resources resources;

    private ArrayList<LanguageDataModel> languages;

    private ApiService apiService;
    private CallbackManager callbackManager;
    private Navigator navigator;
    private boolean showPassword = false;
    /**
     * Set to 16 in setupViews and applied there as the phone field's maximum length.
     */
    int phoneMaxLength;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        ButterKnife.bind(this);
        activity = LoginActivity.this;
        apiService = new ApiService();
        resources = getResources();

        phoneNumberEt.setTransformationMethod(new NoMaskPasswordTransformation());

        navigator = Navigator.getInstance();
        // AppUtils.logoutFacebook is called here, again on every resume, and before opening
        // signup.
        AppUtils.logoutFacebook();
        setupFacebookLogin();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkLocationService();
        AppUtils.logoutFacebook();

        // The list is recreated before each showing because loadLanguages appends to it. Reusing
        // it would duplicate the entries on every resume until a language is set.
        if (!AppPrefs.isLanguageUpdated()) {
            languages = new ArrayList<>();
            showLanguageChooser();
        }
    }

    public void setupFacebookLogin() {
        // The login button requests only the "email" and "public_profile" read permissions.
        List<String> permissionNeeds = new ArrayList<>();
        permissionNeeds.add("email");
        permissionNeeds.add("public_profile");
        callbackManager = CallbackManager.Factory.create();
        loginButton.setReadPermissions(permissionNeeds);
        loginButton.registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // A null result is ignored. The token and user id go to AppPrefs before
                        // the server login, which receives only the Facebook user id.
                        if (loginResult != null) {
                            AppPrefs.setFbAccessToken(loginResult.getAccessToken().getToken());
                            AppPrefs.setFbUserId(loginResult.getAccessToken().getUserId());
                            AppUtils.logMessage("LoginActivity", "UserID = " + loginResult.getAccessToken().getUserId());
                            loginWithFacebook(loginResult.getAccessToken().getUserId());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error are only logged. No progress dialog is open yet on this
                        // path, so there is nothing to dismiss.
                        AppUtils.logMessage("FB Login", "onCancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        AppUtils.logMessage("FB Login", exception.toString());
                    }
                });
    }

    private ApiResponseListener loginListener = new ApiResponseListenerAdapter() {
        @Override
        public void onStringResult(String response) {
            // A plain-text reply is shown as a toast. Only this exact text, compared ignoring
            // case, sets the continue-with-Facebook flag and opens registration.
            DialogManager.INSTANCE.dismissDialog();
            AppUtils.showShortToast(activity, response);
            if (response.equalsIgnoreCase("User account doesn't exists. Please signup first")) {
                AppPrefs.setContinueWithFacebook(true);
                Navigator.getInstance().navigateToRegister(activity);
            }
        }

        @Override
        public void onLogin(final LoginResponse loginResponse) {
            // Runs through runOnUiThread, so the dialogs and navigation below happen on the main
            // thread whatever thread delivers the callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    if (loginResponse.isSuccess()) {
                        // The vehicle data from the login response is wrapped in a
                        // VehicleListResponse so that saveVehicleList can store it. It is sorted
                        // with VehicleListData.SortOrder only when it is present, because
                        // Collections.sort would throw on a null list.
                        VehicleListResponse vehicleListResponse = new VehicleListResponse();
                        vehicleListResponse.setData(loginResponse.getVehicle_data());

                        if (vehicleListResponse.getData() != null) {
                            Collections.sort(vehicleListResponse.getData(), VehicleListData.SortOrder);
                        }

                        AppPrefs.saveVehicleList(vehicleListResponse);
                        // The login flag and the user are saved before navigating. Finishing the
                        // activity removes the login screen, so Back from home does not return
                        // here.
                        AppPrefs.setLoginStatus(true);
                        AppPrefs.saveUser(loginResponse.getUser());
                        navigator.navigateToHome(activity, true);
                        activity.finish();
                    } else {
                        // Routing by code: 404 goes to signup, 900 shows the customer support
                        // dialog with the support value from settings, and 600 shows the account
                        // status dialog. Any other failure shows the server message, and its
                        // button opens forgot password.
                        if (loginResponse.getCode() == 404) {
                            navigateToSignup();
                        } else if (loginResponse.getCode() == 900) {
                            DialogManager.INSTANCE.showCustomerSupportDialog(activity,
                                    AppPrefs.getSettings().getSettings().getCustomer_support_p());
                        } else if (loginResponse.getCode() == 600) {
                            DialogManager.INSTANCE.showAccountStatusDialog(activity);
                        } else {
                            DialogManager.INSTANCE.showMessageDialog(activity, loginResponse.getMessage(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.INSTANCE.dismissDialog();
                                    Navigator.getInstance().navigateToForgotPassword(activity);
                                }
                            });
                        }
                    }
                }
            });

        }
    };

    private void loginWithFacebook(String userId) {
        // When isNetworkAvailable returns false, neither the progress dialog nor the request is
        // started.
        if (AppUtils.isNetworkAvailable(activity, true)) {
            DialogManager.INSTANCE.showProgressDialog(activity);
            apiService.loginWithFacebook(activity, userId, loginListener);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which sets an error on that field and
     * focuses it. The phone must be non-empty, at least 8 characters and must not start with "0".
     * The PIN must be non-empty and at least 6 characters. Reaching the end means valid.
     */
    private boolean validateInputs() {
        if (StringUtils.isBlank(phoneNumberEt.getText().toString())) {
            phoneNumberEt.setError(getString(R.string.error_field_empty));
            phoneNumberEt.requestFocus();
            return false;
        }

        if (phoneNumberEt.getText().toString().length() < 8){
            phoneNumberEt.setError(getString(R.string.error_number_length));
            phoneNumberEt.requestFocus();
            return false;
        }

        if (phoneNumberEt.getText().toString().startsWith("0")) {
            phoneNumberEt.setError(getString(R.string.error_number_invalid));
            phoneNumberEt.requestFocus();
            return false;
        }

        if (StringUtils.isBlank(pinCodeTv.getText().toString())) {
            pinCodeTv.setError(getString(R.string.error_password_min_length));
            pinCodeTv.requestFocus();
            return false;
        }

        if (pinCodeTv.getText().toString().length() < 6) {
            pinCodeTv.setError(getString(R.string.error_password_length));
            pinCodeTv.requestFocus();
            return false;
        }

        return true;
    }

    private void checkLocationService() {
        // When location is off, the GPS dialog is shown. Otherwise ensureLocation runs and any GPS
        // dialog left from an earlier resume is dismissed, so turning location on and coming back
        // closes it.
        if (!AppUtils.isLocationEnabled(activity)) {
            DialogManager.INSTANCE.showGpsDialog(activity);
        } else {
            AppUtils.ensureLocation(activity);
            DialogManager.INSTANCE.dismissGpsDialog();
        }
    }

    private void navigateToSignup() {
        // The Facebook session is cleared before leaving for signup, which the 404 code triggers.
        AppUtils.logoutFacebook();
        Navigator.getInstance().navigateToSignup(activity);
    }

    private void setupViews() {
        // The three buttons get the same rounded background tinted with the default color. The
        // forgot-password text and the top bar use the accent color.
        loginBtn.setBackgroundDrawable(AppUtils.tintDrawableDefault(activity, R.drawable.button_background_green_round));
        forgotPassTv.setTextColor(AppUtils.getAccentColor());
        topView.setBackgroundColor(AppUtils.getAccentColor());
        requestDemoBtn.setBackgroundDrawable(AppUtils.tintDrawableDefault(activity, R.drawable.button_background_green_round));
        registerBtn.setBackgroundDrawable(AppUtils.tintDrawableDefault(activity, R.drawable.button_background_green_round));
        navigator.applyTheme(activity);
        setupToolbar(getString(R.string.login_activity_title), false);

        // The phone field is prefilled from the saved user when that user has a non-blank phone.
        // The cursor is then placed at the end of the text.
        User user = AppPrefs.getUser();
        if (user != null && StringUtils.isNotBlank(user.getPhone())) {
            phoneNumberEt.setText(user.getPhone());
        } else
            phoneNumberEt.setText("");
        phoneNumberEt.setSelection(phoneNumberEt.getText().length());


        // Pressing Done on the keyboard while in the PIN field runs the same attemptLogin path as
        // the login button.
        pinCodeTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        phoneMaxLength = 16;

        AppUtils.setMaxLength(phoneNumberEt,phoneMaxLength);

        // The country picker starts from the SIM country, or "US" when that value is blank.
        setCountryCode(AppUtils.getSimCountry(activity));
        phoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Flags a leading 0 while the user types. This only shows an error. Submission is
                // stopped by the same check in validateInputs.
                if(phoneNumberEt.getText().toString().startsWith("0")){
                    phoneNumberEt.setError(getString(R.string.error_number_invalid));
                    phoneNumberEt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.forgotPassTv, R.id.loginBtn, R.id.registerBtn, R.id.requestDemoBtn,R.id.ivShowPassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:
                attemptLogin();
                break;
            case R.id.forgotPassTv:
                Navigator.getInstance().navigateToForgotPassword(activity);
                break;
            case R.id.registerBtn:
                // Clears the continue-with-Facebook flag that onStringResult sets, so registration
                // opened from this button starts with it false.
                AppPrefs.setContinueWithFacebook(false);
                Navigator.getInstance().navigateToRegister(activity);
                break;
            case R.id.requestDemoBtn:
                // Opens an email to fixed sales recipients with a copy address. The subject ends
                // with the company name from AppPrefs, and the body is a blank form of labelled
                // lines for the user to fill in.
                AppUtils.sendEmailWithCc(activity, "sales@demo-company.example", "team@demo-company.example", "Request For Demo " + AppPrefs.getCompanyName(), "Full Name: "+"\n"+
                        "Company Name:" + "\n" +
                        "Email:" + "\n" +
                        "phone #:" + "\n" +
                "Country:" + "\n" +"State:" + "\n" +"City:" + "\n" +"number of Drivers:"
                        + "\n" +"Which system you are currently using:" + "\n" +
                "what is your budget:" + "\n" +"message:");
                break;
            case R.id.ivShowPassword:
                // Each tap flips showPassword. A null transformation shows the PIN as plain text,
                // and PasswordTransformationMethod masks it again. The eye icon is tinted with the
                // accent color only while the PIN is shown.
                showPassword = !showPassword;
                pinCodeTv.setTransformationMethod(showPassword ? null : new PasswordTransformationMethod());
                ivShowPassword.setImageDrawable(showPassword ? AppUtils.tintDrawableAccent(activity, R.drawable.eye_select) : activity.getResources().getDrawable(R.drawable.eye_unselect));
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the PIN.
                pinCodeTv.setSelection(pinCodeTv.getText().toString().length());
                break;
        }

    }

    private void attemptLogin() {
        if (AppUtils.isNetworkAvailable(activity, true)) {
            if (validateInputs()) {
                DialogManager.INSTANCE.showProgressDialog(activity);
                // Sends the picker's country calling code directly followed by the trimmed phone,
                // so "1" and "5551234567" become "15551234567". The PIN is sent untrimmed.
                apiService.login(activity, loginListener, false, ccpLogin.getSelectedCountryCode() + phoneNumberEt.getText().toString().trim(),
                        pinCodeTv.getText().toString());
            }
        }
    }

    public void setCountryCode(String countryCode) {
        // Falls back to "US" when StringUtils.isBlank accepts countryCode or it is empty. Otherwise the
        // SIM country is read again.
        if (StringUtils.isBlank(countryCode) || countryCode.equals("")) {
            ccpLogin.setCountryForNameCode("US");
        } else
            ccpLogin.setCountryForNameCode(AppUtils.getSimCountry(activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to callbackManager is what delivers the Facebook login outcome to the
        // callback registered in setupFacebookLogin.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Expects languages to be the fresh empty list created in onResume, since loadLanguages
     * appends to it.
     */
    public void showLanguageChooser() {
        loadLanguages(languages);
        DialogManager.INSTANCE.showLanguageDialog(LoginActivity.this, languages);

    }

    /**
     * Unlike the language screen, the first entry is always preselected here, whatever language is
     * stored. The same rule holds as there: the names, codes and icons arrays must line up by
     * index, with codes and icons at least as long as names.
     */
    public void loadLanguages(ArrayList<LanguageDataModel> languages) {
        String languageNames[] = resources.getStringArray(R.array.languageNames);
        String languageCodes[] = resources.getStringArray(R.array.languageCodes);
        TypedArray languageIcons = resources.obtainTypedArray(R.array.languageIcons);
        for (int i = 0; i < languageNames.length; i++) {
            LanguageDataModel languageDataModel = new LanguageDataModel();
            if (i == 0) {
                languageDataModel.setSelected(true);
            } else {
                languageDataModel.setSelected(false);
            }
            languageDataModel.setLanguageIcon(ContextCompat.getDrawable(activity, languageIcons.getResourceId(i, 0)));
            languageDataModel.setLanguageTitle(languageNames[i]);
            languageDataModel.setLanguageCode(languageCodes[i]);
            languages.add(languageDataModel);
        }
        // Recycled after the loop, once every icon id has been read.
        languageIcons.recycle();
    }
}
