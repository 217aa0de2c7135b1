/*
 * Collects a phone number for verification. The user picks a country in a CountryCodePicker and
 * types the local number, which is checked, confirmed in a dialog and then sent through ApiService
 * to request a verification code. onCreateView binds views and keeps the picker's code in
 * countryCode; onViewCreated then prepares the input field and creates the service, so submission
 * depends on both having run. The shared listener receives the server's reply, sends a 409 to the
 * login screen and otherwise replaces this screen with CodeVerificationFragment.
 */
package com.telvolio.screens.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.screens.activities.NumberVerificationActivity;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.NoMaskPasswordTransformation;
import com.hbb20.CountryCodePicker;
import org.apache.commons.lang.StringUtils;

public class NumberVerificationFragment extends Fragment {
  @BindView(R.id.phoneNumberEt) FontEditText phoneNumberEt;

  @BindView(R.id.mainScrollView) ScrollView mainScrollView;

  @BindView(R.id.customSpinner) Spinner customSpinner;
  @BindView(R.id.ccp) CountryCodePicker ccp;

  /**
   * Set from getActivity in onCreateView; the cast requires this fragment to be hosted by
   * NumberVerificationActivity.
   */
  private NumberVerificationActivity activity;
  private Unbinder binding;

  private ApiService verifier;
  private CodeVerificationFragment codeFragment;

  /**
   * Country calling code without a plus sign; the default is overwritten in onCreateView and again
   * on each picker selection.
   */
  private String countryCode = "1";

  public NumberVerificationFragment() {
    new View.OnClickListener() {
      @Override public void onClick(View view) {
        submitPhoneNumber();
      }
    };
  }

  private void setUpPhoneInput() {

    // Preselect the country from the SIM
    String simCountry = AppUtils.getSimCountry(activity);
    applyCountry(simCountry);

    phoneNumberEt.setTransformationMethod(new NoMaskPasswordTransformation());

    phoneNumberEt.requestFocus();

    phoneNumberEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Flags a leading zero as soon as it is typed, but only shows an error; the number is
        // actually rejected later by isPhoneNumberValid.
        if (StringUtils.isNotBlank(phoneNumberEt.getText().toString()) && phoneNumberEt.getText()
            .toString()
            .startsWith("0")) {
          phoneNumberEt.setError(getString(R.string.error_number_invalid));
          phoneNumberEt.requestFocus();
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    PhoneNumberFormattingTextWatcher phoneNumberFormattingTextWatcher1 =
        new PhoneNumberFormattingTextWatcher();

    verifier = new ApiService();

    phoneNumberEt.setOnTouchListener(new View.OnTouchListener() {
      // Restores focusability, which the success path in listener turns off, and returns false so
      // the touch is still handled normally.
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {

        phoneNumberEt.setFocusable(true);
        phoneNumberEt.setFocusableInTouchMode(true);
        return false;
      }
    });

    phoneNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        boolean handled = false;
        // Only the Done action is consumed and submits; other editor actions return false and keep
        // their default behaviour.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          handled = true;

          submitPhoneNumber();
        }
        return handled;
      }
    });

    AppUtils.scrollToBottomOnLayout(mainScrollView);
  }

  /**
   * Checks length before the leading zero, so "0123" reports the length error; a text of 8 or more
   * characters not starting with 0 passes.
   */
  private boolean isPhoneNumberValid() {

    if (phoneNumberEt.getText().toString().length() < 8) {
      phoneNumberEt.setError(getString(R.string.error_number_length));
      phoneNumberEt.requestFocus();
      return false;
    } else if (phoneNumberEt.getText().toString().startsWith("0")) {
      phoneNumberEt.setError(getString(R.string.error_number_invalid));
      phoneNumberEt.requestFocus();
      return false;
    }

    return true;
  }

  /**
   * StringUtils.isBlank is true for null, empty or whitespace, so any of these selects US;
   * otherwise the picker is set from the SIM country.
   */
  public void applyCountry(String simCountry) {
    if (!StringUtils.isBlank(simCountry) && simCountry != "") {
      ccp.setCountryForNameCode(AppUtils.getSimCountry(activity));
    } else {
      ccp.setCountryForNameCode("US");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.phone_number_verification_fragment, container, false);

    binding = ButterKnife.bind(this, view);

    activity = (NumberVerificationActivity) getActivity();

    Navigator.getInstance();
    AppPrefs.getUser();

    countryCode = ccp.getSelectedCountryCode();

    ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
      @Override public void onCountrySelected() {
        countryCode = ccp.getSelectedCountryCode();
      }
    });

    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setUpPhoneInput();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After unbind the bound fields are null; the getView checks in listener keep late replies
    // from touching them.
    binding.unbind();
  }

  /**
   * Each callback posts its work with runOnUiThread, since views, toasts and dialogs belong to the
   * UI thread, and skips it when the activity or view is gone.
   */
  private ApiResponseListener listener = new ApiResponseListenerAdapter() {
    @Override public void onErrorCode(final int errorCode) {

      if (activity != null && getView() != null) {
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {
            // 409: the number is already registered
            if (errorCode == 409) {
              DialogManager.INSTANCE.dismissDialog();
              AppUtils.showShortToast(activity,
                  getString(R.string.phonenumber_toast_txt_exists));
              Navigator.getInstance().openLoginScreen(activity);

              activity.finish();
            } else {
              codeFragment = null;
              codeFragment = new CodeVerificationFragment();

              phoneNumberEt.setFocusable(false);
              phoneNumberEt.setFocusableInTouchMode(false);
              phoneNumberEt.clearFocus();
              DialogManager.INSTANCE.dismissDialog();
              AppUtils.showShortToast(activity,
                  getString(R.string.verification_code_sent));
              activity.showFragment(2, codeFragment);
              activity.replaceFragment(codeFragment, getString(R.string.toolbar_title_phone_verification),
                  R.id.contentFrame);
            }
          }
        });
      }
    }

    // A string result only closes the loading dialog and shows the message; it does not move to
    // the next screen.
    @Override public void onStringResult(final String message) {

      if (activity != null && getView() != null) {
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {

            DialogManager.INSTANCE.dismissDialog();
            AppUtils.showShortToast(activity, message);
          }
        });
      }
    }
  };

  public void submitPhoneNumber() {
    // The network check runs first, so validation errors appear only when a connection is
    // available.
    if (!AppUtils.isNetworkAvailable(activity, true) || !isPhoneNumberValid()) {
      return;
    }

    AppUtils.hideKeyboardFromView(activity, phoneNumberEt);

    // The stored form has no plus sign: countryCode "44" and text "12345678" give "4412345678",
    // while the dialog shows "+4412345678".
    AppPrefs.setPhoneNumber(countryCode + (phoneNumberEt.getText().toString()));
    AppPrefs.setCountryCode(countryCode);

    DialogManager.INSTANCE.showPhoneVerificationDialog(activity,
        "+" + countryCode + (phoneNumberEt.getText().toString()), new View.OnClickListener() {
          @Override public void onClick(View view) {
            DialogManager.INSTANCE.dismissDialog();
            DialogManager.INSTANCE.showLoadingDialog(activity);

            // The number is read from the field again when confirm is tapped, so it uses whatever
            // the field holds at that moment.
            verifier.requestVerificationCode(activity, listener,
                countryCode + (phoneNumberEt.getText().toString()));
          }
        });
  }
}
