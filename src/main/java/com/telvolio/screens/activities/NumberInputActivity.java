/*
 * Collects a phone number with a country picker and asks the server whether an account exists for
 * it. The number must be at least eight characters and must not start with 0. It is then stored
 * with the picker's country code prefixed, a loading dialog is shown, and apiListener handles the
 * reply by opening login, offering signup, or tracking the message. Submission starts from the
 * Next button or the keyboard's Done action.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.response.PhoneNumberCheckResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.NoMaskPasswordTransformation;
import com.hbb20.CountryCodePicker;

import org.apache.commons.lang.StringUtils;

public class NumberInputActivity extends BaseActivity {

	@BindView(R.id.phoneNumberEt)
	FontEditText phoneNumberEt;

	@BindView(R.id.ccp)
	CountryCodePicker countryPicker;
	@BindView(R.id.customSpinner)
	Spinner customSpinner;
	private NumberInputActivity activity;
	private ApiService tripRepository;
	/**
	 * Replaced in onCreate with the picker's selected code and again on every country change.
	 */
	private String countryCode = "1";

	/**
	 * Sets input's listeners, touch events etc.
	 * */
	private void setupInputs() {
		// Preselects the picker from the SIM's country.
		setDefaultCountry(AppUtils.getSimCountry(activity));
		phoneNumberEt.setTransformationMethod(new NoMaskPasswordTransformation());
		phoneNumberEt.requestFocus();
		phoneNumberEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				// A leading 0 only shows a warning while typing. validatePhone enforces the rule
				// at submit.
				if (StringUtils.isNotBlank(phoneNumberEt.getText().toString()))
					if (phoneNumberEt.getText().toString().startsWith("0")) {
						phoneNumberEt.setError(getString(R.string.error_number_invalid));
						phoneNumberEt.requestFocus();
					}

			}
		});

		PhoneNumberFormattingTextWatcher tw = new PhoneNumberFormattingTextWatcher();

		tripRepository = new ApiService();
		phoneNumberEt.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {

				// Touching the field makes it focusable again. Returning false lets the field's
				// normal touch handling run as well.
				phoneNumberEt.setFocusable(true);
				phoneNumberEt.setFocusableInTouchMode(true);

				return false;
			}
		});
		phoneNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done submits and consumes the action. Other actions fall through to default
				// handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {

					submitNumber();

					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Checks any validation errors occur in input fields or not. If validation errors
	 * occur this method also sets errors on specified input field with specific error.
	 * */
	private boolean validatePhone() {
		// Counts every character in the field, including any spaces or dashes typed. For example,
		// 5551234 (7 characters) fails and 55512345 (8) passes.
		if (phoneNumberEt.getText().toString().length() < 8) {
			phoneNumberEt.setError(getString(R.string.error_number_length));
			phoneNumberEt.requestFocus();
			return false;
		}
		if (phoneNumberEt.getText().toString().startsWith("0")) {
			phoneNumberEt.setError(getString(R.string.error_number_invalid));
			phoneNumberEt.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * A blank or null argument falls back to US. Otherwise the picker is set from the SIM country,
	 * read again through AppUtils.getSimCountry.
	 */
	public void setDefaultCountry(String defaultCountry) {

		if (StringUtils.isBlank(defaultCountry)) {
			defaultCountry = "";
		}

		if (defaultCountry.equals("")) {
			countryPicker.setCountryForNameCode("US");
		} else {
			countryPicker.setCountryForNameCode(AppUtils.getSimCountry(activity));
		}


	}

	/**
	 * One handler for three views, told apart by id: Next submits, back runs the base back
	 * handling, and the cross clears the number.
	 */
	@OnClick({R.id.ivBackBtn, R.id.tvNext, R.id.ivCrossIcon})
	void onClick(View view) {
		switch (view.getId()) {

			case R.id.tvNext:
				submitNumber();
				break;
			case R.id.ivBackBtn:
				super.onBackPressed();
				break;
			case R.id.ivCrossIcon:
				phoneNumberEt.setText("");
				break;
		}
	}
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_number_input);


		ButterKnife.bind(this);
		activity = this;
		AppPrefs.getUser();
		// Read once after binding and kept in step by the listener below, so submitNumber uses the
		// picker's current code.
		countryCode = countryPicker.getSelectedCountryCode();

		countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
			@Override
			public void onCountrySelected() {
				countryCode = countryPicker.getSelectedCountryCode();
			}
		});
		setupInputs();

	}
	private ApiResponseListener apiListener = new ApiResponseListenerAdapter() {
		@Override
		public void onPhoneNumberChecked(PhoneNumberCheckResponse response) {
			// The loading dialog shown by submitNumber is dismissed before any branch runs.
			DialogManager.INSTANCE.dismissDialog();

			// On success, an existing account goes to login and a new number first shows the
			// signup dialog, which opens signup on click. A failed check only passes the message
			// to trackScreen.
			if (response.isSuccess()) {
				if (response.isExist()) {
					Navigator.getInstance().openLoginScreen(activity);
				} else {
					DialogManager.INSTANCE.showSignupDialog(activity, new View.OnClickListener() {
						@Override
						public void onClick(View view) {

							Navigator.getInstance().openSignupScreen(activity);
						}
					});
				}
			}else{
				AppUtils.trackScreen(activity,response.getMessage());
			}
		}

		@Override
		public void onStringResult(String message) {
			// Error replies also dismiss the loading dialog, then log and track the message before
			// the adapter's default handling.
			DialogManager.INSTANCE.dismissDialog();
			AppUtils.logMessage("NumberInputDialog",message);
			AppUtils.trackScreen(activity,message);

			super.onStringResult(message);
		}
	};

	public void submitNumber() {
		// Does nothing offline or on invalid input. The stored number is the code followed by the
		// field text, e.g. code 1 and 5551234567 give 15551234567, and that stored value is read
		// back and sent to the check.
		if (AppUtils.isNetworkAvailable(activity,true)) {
			// validate
			if (validatePhone()) {
				AppUtils.hideKeyboardFromView(activity, phoneNumberEt);
				AppPrefs.setPhoneNumber(countryCode+phoneNumberEt.getText().toString());
				AppPrefs.setCountryCode(countryCode);

				DialogManager.INSTANCE.showLoadingDialog(activity);

				tripRepository.checkPhoneNumber(activity, AppPrefs.getPhoneNumber(), apiListener);
			}
		}
	}


}
