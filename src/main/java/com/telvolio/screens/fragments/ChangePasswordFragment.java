/*
 * Lets the user change their account password from inside ProfileActivity by entering the existing
 * password, a new one and a confirmation. A click on the update button checks the network, then
 * runs validateForm, shows a loading dialog and calls accountApi.changePassword with the shared
 * callback. The callback moves onto the UI thread, dismisses the dialog, shows the server's
 * message and leaves the screen only on success. ButterKnife fills the view fields in onCreateView
 * and clears them in onDestroyView, and onViewCreated sets profileActivity and accountApi, so the
 * button handler depends on both steps having run. Each password field gets its own show/hide
 * toggle.
 */
package com.telvolio.screens.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import org.apache.commons.lang.StringUtils;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.response.ChangePinResponse;
import com.telvolio.screens.activities.ProfileActivity;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontButton;
import com.telvolio.screens.helpers.widgets.FontEditText;

public class ChangePasswordFragment extends Fragment{

    /**
     * Set in onViewCreated by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there.
     */
    private ProfileActivity profileActivity;
    private ApiService accountApi;
    private Unbinder unbinder;
    @BindView(R.id.et_profile1_confirmpassword)
    FontEditText fontEditTextConfirmPassword;
    @BindView(R.id.et_profile1_existingpassword)
    FontEditText fontEditTextExistingpassword;
    @BindView(R.id.et_profile1_newpassword)
    FontEditText fontEditTextNewPassword;
    @BindView(R.id.updatepasswordBtn_fcp)
    FontButton updatePasswordBtn;

    /**
     * The API may report back off the main thread, so each handler posts its work through
     * runOnUiThread before touching the dialog or toasts; results not overridden here fall through
     * to the adapter's behaviour.
     */
    private ApiResponseListener callback = new ApiResponseListenerAdapter(){

        @Override
        public void onPinChanged (final ChangePinResponse response){
            profileActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    AppUtils.showShortToast(profileActivity,response.getMessage());
                    // On failure the screen stays open with the typed values intact so the user
                    // can correct and resend.
                    if(response.isSuccess()){
                        profileActivity.onBackPressed();
                    }
                }
            });
        }

        @Override
        public void onStringResult (final String message) {
            profileActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    AppUtils.showShortToast(profileActivity,message);
                }
            });
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure, which gets the error text and
     * focus; e.g. existing "abc" with new left blank reports the blank new field, because both
     * blank checks run before either length check.
     */
    private boolean validateForm(){


        if (StringUtils.isBlank(fontEditTextExistingpassword.getText().toString())) {
            fontEditTextExistingpassword.setError(getString(R.string.error_field_empty_oldpassword));
            fontEditTextExistingpassword.requestFocus();
            return false;
        }

        if (StringUtils.isBlank(fontEditTextNewPassword.getText().toString())) {
            fontEditTextNewPassword.setError(getString(R.string.error_field_empty_newpassword));
            fontEditTextNewPassword.requestFocus();
            return false;
        }

        // Length is measured on the untrimmed text: whitespace-only input is already rejected
        // above, but "  ab  " (6 chars) passes this minimum of 6.
        if (fontEditTextExistingpassword.getText().toString().length()<6){
            fontEditTextExistingpassword.setError(getString(R.string.error_password_length));
            fontEditTextExistingpassword.requestFocus();
            return false;
        }

        if (fontEditTextNewPassword.getText().toString().length()<6){
            fontEditTextNewPassword.setError(getString(R.string.error_password_length));
            fontEditTextNewPassword.requestFocus();
            return false;
        }

        if (StringUtils.isBlank(fontEditTextConfirmPassword.getText().toString())) {
            fontEditTextConfirmPassword.setError(getString(R.string.error_field_empty_retrypassword));
            fontEditTextConfirmPassword.requestFocus();
            return false;
        }

        // Exact, case-sensitive match of untrimmed strings, so "secret1" against "secret1 " fails
        // here.
        if(!fontEditTextNewPassword.getText().toString().equals(fontEditTextConfirmPassword.getText().toString())){
            fontEditTextConfirmPassword.setError(getString(R.string.error_field_confirmpassword));
            fontEditTextConfirmPassword.requestFocus();
            return false;
        }
        return true;
    }

    @OnClick(R.id.updatepasswordBtn_fcp)
    public void onClick(View view){
        if(view.getId() == R.id.updatepasswordBtn_fcp){
            // Returns before validation, so no loading dialog is opened when no connection is
            // reported.
            if (!AppUtils.isNetworkAvailable(profileActivity, true)) {
                return;
            }

            if(validateForm()){
                // The dialog opened here is closed by whichever callback handler answers the
                // request.
                DialogManager.INSTANCE.showLoadingDialog(profileActivity);
                // Sends the raw, untrimmed existing and new values; the confirmation field is only
                // checked locally and never sent.
                accountApi.changePassword(profileActivity,fontEditTextExistingpassword.getText().toString(),fontEditTextNewPassword.getText().toString(),callback);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Binding assigns every @BindView field from this layout; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a repeated onDestroyView from calling unbind twice, which
        // the generated binding rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        profileActivity = (ProfileActivity) getActivity();
        profileActivity.setToolbarTitle(getString(R.string.title_change_password), true);
        accountApi = new ApiService();
        // Button tint and the toolbar title above are set per view creation, since the view is
        // rebuilt each time.
        updatePasswordBtn.setBackground(AppUtils.tintDrawableDefault(profileActivity, R.drawable.button_green));

        setupPasswordToggle(fontEditTextExistingpassword);
        setupPasswordToggle(fontEditTextNewPassword);
        setupPasswordToggle(fontEditTextConfirmPassword);
        profileActivity.setMenuVisible(false);
    }

    // Tapping the drawable at the end of the field toggles password visibility
    private void setupPasswordToggle(FontEditText editText) {
        // Each field gets its own listener instance with its own passwordVisible flag, so the
        // three fields toggle independently, all starting hidden.
        editText.setOnTouchListener(new View.OnTouchListener() {
            private boolean passwordVisible;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event is tested; e.g. a 600 px wide field with a 48 px icon
                // toggles on releases at X 552 or more.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the end (right) drawable. A release
                    // counts as a tap on the icon when its X within the field is within one icon
                    // width of the field's right edge.
                    if(event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                        // When currently visible, masking is restored; a null transformation
                        // method shows the plain text.
                        editText.setTransformationMethod(passwordVisible ? new PasswordTransformationMethod() : null);
                        if (passwordVisible) {
                            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_smart_object_copy, 0);
                        } else {
                            // The visible state uses an accent-tinted eye icon, the hidden state
                            // the plain drawable resource.
                            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.tintDrawableAccent(profileActivity,R.drawable.eye_select), null);
                        }
                        passwordVisible = !passwordVisible;
                        // Consuming the release keeps the icon tap from also being handled as a
                        // tap in the text; every other event returns false so normal editing is
                        // unaffected.
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
