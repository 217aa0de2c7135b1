/*
 * Verifies the user's phone number with a short code inside NumberVerificationActivity. The code
 * arrives either by SMS, where a receiver live between onResume and onPause pulls the first
 * four-digit word and submits it at once, or by typing and calling submitCode. Both paths and the
 * resend button use accountApi with verificationCallback: success marks the number verified,
 * navigates on and finishes the activity, while an error code restarts the countdown. The
 * 60-second countdown clears the input and hides the resend button until it ends. activity and
 * navigator are set in onCreateView and accountApi in onViewCreated, before the receiver is
 * registered.
 */
package com.telvolio.screens.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.apache.commons.lang.StringUtils;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.constants.AppKeys;
import com.telvolio.screens.activities.NumberVerificationActivity;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class CodeVerificationFragment extends Fragment {

    @BindView(R.id.verificationCodeEt_1)
    FontEditText verificationCodeEt;
    @BindView(R.id.resendCodeBtn)
    FontTextView resendCodeBtn;

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.counterTv)
    FontTextView counterTv;
    /**
     * At most one timer runs: startCountDown cancels the previous one before creating the next.
     */
    private CountDownTimer countDownTimer;
    /**
     * Counts 100 ms ticks toward the next whole second.
     */
    private int tickCounter = 0;
    /**
     * Shown on counterTv; startCountDown sets it to 60 before any tick, so the initial 45 never
     * reaches the screen.
     */
    private int secondsRemaining = 45;
    private Navigator navigator;
    private ApiService accountApi;
    private NumberVerificationActivity activity;
    private Unbinder unbinder;

    @BindView(R.id.titleMsg)
    AutoFitFontTextView titleMsg;

    // Listener for SMS verification code
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the action of the filter registered in onResume.
            if(intent.getAction().equalsIgnoreCase("android.provider.Telephony.SMS_RECEIVED"))
            {
                try {
                    SmsMessage sms = null;

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                        // Only the first message part is read, so a code split into a later part
                        // is not found.
                        sms = Telephony.Sms.Intents.getMessagesFromIntent(intent)[0];
                    }

                    else{

                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {

                            // On older releases the raw "pdus" extra is decoded directly, again
                            // taking only the first entry.
                            Object[] pdusObjArray = (Object[])bundle.get("pdus");

                            if (pdusObjArray != null) {
                                sms = SmsMessage.createFromPdu((byte[]) pdusObjArray[0]);
                            }
                        }
                    }

                    if(sms != null) {
                        // Stored in a static field on AppKeys; an empty result means no code was
                        // found and nothing is submitted.
                        AppKeys.lastSmsVerificationCode = extractCode(sms.getMessageBody());
                        if (!AppKeys.lastSmsVerificationCode.isEmpty()) {
                            verificationCodeEt.setText(AppKeys.lastSmsVerificationCode);
                            DialogManager.INSTANCE.showLoadingDialog(activity);
                            accountApi.verifyCode(activity, verificationCallback, AppKeys.lastSmsVerificationCode);
                        }
                    }
                }catch(Exception e){
                    // A failure while reading the message is only logged; the user can still type
                    // the code.
                    e.printStackTrace();
                }
            }
        }
    };

    // Returns the first four-digit word of the message, or an empty string
    private String extractCode(String message) {
        String codeResponse = "";
        // Splits on single spaces only: "Your code is 4821" yields "4821", but "Code 4821, thanks"
        // yields "" because "4821," is five characters.
        for(String s : message.split(" ")){
            if(s.length() == 4 && s.matches("\\d+")){
                codeResponse = s;
                break;
            }
        }
        return codeResponse;
    }

    /**
     * Shared by verifyCode and requestVerificationCode, so the same handlers answer both a
     * verification and a resend.
     */
    private ApiResponseListener verificationCallback = new ApiResponseListenerAdapter() {

        @Override
        public void onSuccess () {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    AppUtils.showShortToast(activity, getString(R.string.numberverified_toast_txt));
                    navigator.navigateAfterVerification(activity);
                    AppPrefs.setPhoneNumberVerified(true);
                    activity.finish();
                }
            });
        }

        @Override
        public void onErrorCode (final int code) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.INSTANCE.dismissDialog();
                    // The bindings may already be cleared by onDestroyView when this runs; it
                    // returns before touching the views.
                    if (resendCodeBtn == null) {
                        return;
                    }
                    startCountDown();
                    tickCounter = 0;
                    // The resend button stays hidden until the restarted timer's onFinish shows it
                    // again.
                    resendCodeBtn.setVisibility(View.GONE);
                    AppUtils.showShortToast(activity, getString(R.string.resendcode_toast_txt));
                }
            });
        }

        @Override
        public void onStringResult (final String message) {
            // Unlike the other handlers this one is not posted through runOnUiThread, and it shows
            // nothing once the fragment has no view.
            if(activity != null && getView() != null){
                DialogManager.INSTANCE.dismissDialog();
                AppUtils.showShortToast(activity, message);
            }
        }
    };



    private boolean validateCode() {

        // Only blankness is checked; length and digits are left to the server.
        if (StringUtils.isBlank(verificationCodeEt.getText().toString())) {
            verificationCodeEt.setError(getString(R.string.error_field_empty_pincode));
            verificationCodeEt.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Clears any typed code, replaces any running timer and restarts the counter from 60 seconds.
     */
    private void startCountDown() {
        clearCodeInput();
        cancelCountDown();
        tickCounter = 0;
        secondsRemaining = 60;
        // 60000 ms at a 100 ms interval; every tenth tick lowers secondsRemaining, so the first
        // update shows "0:59" and 9 shows as "0:09".
        countDownTimer = new CountDownTimer(60000, 100) {
            @Override
            public void onFinish() {

                secondsRemaining = 0;
                // When time runs out the resend button appears and the toolbar is reset, and the
                // counter is hidden.
                resendCodeBtn.setVisibility(View.VISIBLE);
                activity.setToolbar(getString(R.string.tb_title_enter_verification), getString(R.string.common_next));
                counterTv.setVisibility(View.GONE);
            }
            @Override
            public void onTick(long millisUntilFinished) {
                tickCounter++;

                // Ten ticks of 100 ms make one second
                if (tickCounter == 10) {
                    tickCounter = 0;
                    secondsRemaining--;
                    counterTv.setText("0:"+ (secondsRemaining < 10 ? "0" : "") + secondsRemaining);
                }

                // Made visible on every tick, so it reappears after onFinish hid it in an earlier
                // run.
                counterTv.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    private void clearCodeInput(){
        // Guarded because onDestroyView calls this after the bindings are cleared.
        if(verificationCodeEt != null) {
            verificationCodeEt.getText().clear();
        }
    }

    private void cancelCountDown(){
        if(countDownTimer != null){
            countDownTimer.cancel();
            // Nulling it lets a later cancel skip the call and shows that no timer is live.
            countDownTimer = null;
        }
    }

    private void requestResendCode() {
        if (AppUtils.isNetworkAvailable(activity, true)) {
            DialogManager.INSTANCE.showLoadingDialog(activity);
            // Resends to the phone number held in AppPrefs, not to anything typed on this screen.
            accountApi.requestVerificationCode(activity, verificationCallback, AppPrefs.getPhoneNumber());
        }
    }

    @OnClick(R.id.resendCodeBtn)
    public void onClick(View view) {
        if (view.getId() == R.id.resendCodeBtn) {
            requestResendCode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.code_verification_fragment, container, false);
        // Binding must precede the line below that tints resendCodeBtn.
        unbinder = ButterKnife.bind(this, v);

        // Casting here fixes the host to NumberVerificationActivity; the callbacks and the
        // receiver all call through this reference.
        activity = (NumberVerificationActivity) getActivity();
        navigator = Navigator.getInstance();
        resendCodeBtn.setBackgroundDrawable(AppUtils.tintDrawableDefault(activity, R.drawable.button_background_green_round));

        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unbind has no null guard, so a second onDestroyView on the same binding throws.
        unbinder.unbind();
        // Cancelling the timer stops onTick and onFinish from writing to views that are no longer
        // bound.
        cancelCountDown();
        clearCodeInput();
    }


    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so SMS codes are picked up only while this
        // screen is in the foreground.
        getActivity().unregisterReceiver(smsReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, filter);
        verificationCodeEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard on the code field each time the screen resumes.
        imm.showSoftInput(verificationCodeEt, InputMethodManager.SHOW_IMPLICIT);

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        accountApi = new ApiService();

        activity.setToolbarTitle(getString(R.string.tb_title_enter_verification));
        ivIcon.setImageDrawable(AppUtils.tintDrawableAccent(activity,R.drawable.smartphone));

        clearCodeInput();
        // Returns false so the touch is still handled normally after focus is forced.
        verificationCodeEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                verificationCodeEt.setFocusableInTouchMode(true);
                verificationCodeEt.setFocusable(true);
                verificationCodeEt.requestFocus();
                return false;
            }
        });

        verificationCodeEt
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(
                            TextView v,
                            int actionId,
                            KeyEvent event) {
                        // Any editor action only hides the keyboard and is consumed; it does not
                        // submit the code.
                        AppUtils.hideKeyboardFromView(activity, verificationCodeEt);
                        return true;
                    }
                });

        verificationCodeEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence verificationStr,
                                      int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence verificationStr,
                                          int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        // The countdown starts as soon as the view is set up, which also clears the field.
        startCountDown();

    }


    /**
     * Manual submission path: checks the network and blankness, then sends the trimmed text with
     * the same callback as the SMS path.
     */
    public void submitCode() {
        if (!AppUtils.isNetworkAvailable(activity, true)) {
            return;
        }


        if (validateCode()) {
            DialogManager.INSTANCE.showLoadingDialog(activity);
            accountApi.verifyCode(activity, verificationCallback, verificationCodeEt.getText()
                    .toString().trim());
        }
    }

}
