/*
 * Shows and dismisses dialogs for any screen from one enum instance, which keeps its dialog
 * references across activities. Three slots are used. mainDialog holds the loading view, the call
 * timer or the update prompt. gpsDialog holds the location prompt. dialog holds the
 * AlertDialog-based messages, confirms and pickers, plus a second loading view. Before a slot is
 * refilled its previous dialog is dismissed; showLoading is the exception and leaves a showing
 * main dialog in place. The call timer drives a DonutProgress and a repeating counter from
 * countDownTimer, and dismissMainDialog cancels that timer.
 */
package com.telvolio.screens.helpers.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.CalendarData;
import com.telvolio.models.data.DynamicUrl;
import com.telvolio.models.data.LanguageDataModel;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.DonutProgress;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.FontButton;
import com.telvolio.screens.helpers.widgets.FontTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Enum singleton. It holds one main dialog (loading, call timer or update) and a separate GPS
 * dialog. Each show call replaces the stored reference, so an earlier dialog must be dismissed
 * first or it can no longer be reached. The message, confirm, choice and loading dialogs further
 * down keep a third dialog of their own.
 */
public enum DialogManager {

    /**
     * This single instance holds all the fields below, so every caller on every screen shares them
     * for as long as the process lives.
     */
    INSTANCE;
    private Dialog mainDialog;
    private Dialog gpsDialog;
    /**
     * The call timer's progress starts at 1800 and drops by 0.1 on each 100 ms tick. showCallTimer
     * resets it.
     */
    private float progress = 1800;
    private CountDownTimer countDownTimer;
    /**
     * tickCount counts ticks up to 10, which is one second. countdownSeconds is the number shown
     * on screen. showCallTimer resets both.
     */
    int tickCount = 0;
    int countdownSeconds = 20;

    private boolean isGpsDialogShowing() {
        return gpsDialog != null && gpsDialog.isShowing();
    }

    /**
     * Exceptions from show() are printed and not rethrown, for example when the context's window
     * can no longer show dialogs.
     */
    private void showMainDialog() {
        try {
            if (mainDialog != null) {
                mainDialog.show();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * The timer is cancelled even when no dialog is showing. Because showCallTimer and
     * showUpdateDialog call this first, replacing the main dialog always stops an old countdown.
     */
    public void dismissMainDialog() {
        try {
            if (mainDialog != null && isMainDialogShowing()) {
                mainDialog.dismiss();
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    public void dismissGpsDialog() {
        try {
            if (gpsDialog != null && isGpsDialogShowing()) {
                gpsDialog.dismiss();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    public boolean isMainDialogShowing() {
        return mainDialog != null && mainDialog.isShowing();
    }

    /**
     * The context must be an Activity, because the button casts it to start the location settings
     * screen for a result.
     */
    public void showGpsDialog(final Context context) {
        dismissGpsDialog();
        gpsDialog = new Dialog(context, R.style.actionSheetTheme);
        gpsDialog.setContentView(R.layout.enable_gps_dialog);
        Button positiveButton = (FontButton) gpsDialog.findViewById(R.id.ivPositive);
        positiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((Activity) context).startActivityForResult(intent, 9090);
                DialogManager.INSTANCE.dismissGpsDialog();
            }
        });
        // The prompt can be cancelled only when AppUtils.ensureLocation returns true. Otherwise
        // back and outside taps leave it open.
        gpsDialog.setCancelable(AppUtils.ensureLocation(context));
        try {
            if (gpsDialog != null) {
                gpsDialog.show();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * A main dialog that is already showing is kept, whatever it is, so a running call timer or
     * update prompt is not replaced by the loader.
     */
    public void showLoading(Context mContext) {
        if (mainDialog != null && mainDialog.isShowing()) {
            return;
        }
        mainDialog = new Dialog(mContext, R.style.actionSheetTheme);
        mainDialog.setContentView(R.layout.loading);
        mainDialog.setCancelable(false);
        showMainDialog();
    }

    /**
     * Closing through cancelTv is left to the caller's listener. The timer's own end reports an
     * empty string through callback and then dismisses the dialog.
     */
    public void showCallTimer(final Context context, OnClickListener listener, final StringCallback callback, final String timerType, String departureLocation, String arrivalLocation) {
        DialogManager.INSTANCE.dismissMainDialog();
        progress = 1800;
        tickCount = 0;
        countdownSeconds = 20;
        mainDialog = new Dialog(context, R.style.actionSheetThemeTimer);
        mainDialog.setContentView(R.layout.call_timer_dialog_new);
        final DonutProgress donutProgress = (DonutProgress) mainDialog.findViewById(R.id.donut_progress);
        donutProgress.setUnfinishedStrokeColor(AppUtils.getAccentColor());
        View toolbar = mainDialog.findViewById(R.id.toolbar);
        final FontTextView counterTv = (FontTextView) mainDialog.findViewById(R.id.counterTv);
        TextView startAddressTv = (AutoFitFontTextView) mainDialog.findViewById(R.id.startAddressTv);
        TextView endAddressTv = (AutoFitFontTextView) mainDialog.findViewById(R.id.endAddressTv);
        ImageView cancelTv = (ImageView) mainDialog.findViewById(R.id.cancelTv);
        toolbar.setBackgroundColor(AppUtils.getAccentColor());
        ImageView imageView = (ImageView) mainDialog.findViewById(R.id.callerBackGround);
        imageView.setImageDrawable(AppUtils.tintDrawableDefault(context, R.drawable.orange_light_circle_bg));
        startAddressTv.setText(departureLocation);
        endAddressTv.setText(arrivalLocation);
        cancelTv.setBackground(AppUtils.tintDrawableDefault(context, R.drawable.background_circle));
        cancelTv.setOnClickListener(listener);
        // Runs 180000 ms with a tick every 100 ms, which is about 1800 ticks over three minutes.
        countDownTimer = new CountDownTimer(180000, 100) {

            public void onTick(long millisUntilFinished) {
                tickCount++;
                // Example: after 10 ticks the counter goes from 20 to 19. It then counts down to
                // 1, and the next step's 0 is replaced by 20, so it repeats every 20 seconds.
                if (tickCount == 10) {//100 ms*10 => 1 seconds
                    tickCount = 0;
                    countdownSeconds--;
                    if (countdownSeconds == 0) {
                        countdownSeconds = 20;
                    }
                    counterTv.setText("" + countdownSeconds);
                }
                if (progress <= 0)
                    countDownTimer.onFinish();
                // Each tick lowers progress by 0.1 and passes the new value to the donut in the
                // same statement.
                donutProgress.setProgress(progress = progress - (float) 0.1);

            }

            public void onFinish() {
                callback.onStringReceived("");
                DialogManager.INSTANCE.dismissMainDialog();
            }
        };
        countDownTimer.start();

        mainDialog.setCancelable(false);
        showMainDialog();
    }

    /**
     * The prompt reuses the confirmation layout with the negative button hidden. Its cancelable
     * setting is left at the Dialog default.
     */
    public void showUpdateDialog(final AppCompatActivity activity) {
        dismissMainDialog();
        mainDialog = new Dialog(activity, R.style.actionSheetTheme);
        mainDialog.setContentView(R.layout.loc_confirmation_dialog);
        TextView textView = (TextView) mainDialog.findViewById(R.id.tvTitle);
        textView.setText(activity.getString(R.string.update_app));
        // The same TextView variable is reused to fill the message view.
        textView = (TextView) mainDialog.findViewById(R.id.tvErrorMessage);
        textView.setText(activity.getString(R.string.update_app_msg));
        Button yesButton = (FontButton) mainDialog.findViewById(R.id.ivPositive);
        FontButton noButton = (FontButton) mainDialog.findViewById(R.id.ivNegative);
        noButton.setVisibility(View.GONE);
        yesButton.setText(activity.getString(R.string.update));
        yesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openAppUpdatePage(activity);
                dismissMainDialog();
            }
        });
        showMainDialog();
    }

    /*
     * The message, confirm, choice and loading dialogs. They hold one dialog at a time: each show
     * call dismisses the previous one. Button listeners run after the dialog is closed and get the
     * button's view.
     */
    private Dialog dialog;

    /** Chosen number of days and start time of a multi-day booking. */
    public interface BookingCallback {
        void onBooked(CalendarData calendarData, int bookingDays, String startTime);
    }

    /**
     * Only the third slot is touched here; mainDialog and gpsDialog are unaffected.
     */
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        dismissDialog();
    }

    /**
     * The reference stays set after dismissal or a failed show, and the isShowing check in
     * dismissDialog keeps later calls harmless.
     */
    private void show(Dialog newDialog) {
        dismissDialog();
        dialog = newDialog;
        try {
            dialog.show();
        } catch (Exception e) {
            // The window of a finished activity can no longer show dialogs.
            e.printStackTrace();
        }
    }

    /** Shows the dialog and wires its buttons (null = button only closes). */
    private void show(AlertDialog.Builder builder, OnClickListener positive, OnClickListener negative) {
        // Buttons set with a null handler still exist. Wiring happens after show because getButton
        // provides them only once the dialog has been shown.
        AlertDialog alert = builder.create();
        show(alert);
        wire(alert, AlertDialog.BUTTON_POSITIVE, positive);
        wire(alert, AlertDialog.BUTTON_NEGATIVE, negative);
    }

    /**
     * The wired listener replaces the builder's own click handling, so it first closes the dialog
     * and then calls the caller's listener with the button view.
     */
    private void wire(final AlertDialog alert, int which, final OnClickListener listener) {
        final View button = alert.getButton(which);
        // A button type the builder never set is null here, so that button gets no wiring.
        if (button == null) return;
        button.setOnClickListener(v -> {
            alert.dismiss();
            if (listener != null) listener.onClick(v);
        });
    }

    /**
     * Every dialog built here cannot be cancelled with back or an outside tap, so only its buttons
     * close it.
     */
    private AlertDialog.Builder builder(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false);
    }

    /* ---------------- loading ---------------- */

    /** Non-cancelable loader (the same layout as showLoading's). */
    public void showLoadingDialog(Context context) {
        // This loader lives in the third slot, separate from showLoading's, so it is closed by
        // dismissDialog or dismiss, not by dismissMainDialog.
        Dialog loading = new Dialog(context, R.style.actionSheetTheme);
        loading.setContentView(R.layout.loading);
        loading.setCancelable(false);
        show(loading);
    }

    /**
     * show, showProgress and showProgressDialog only forward to showLoadingDialog.
     */
    public void show(Context context) {
        showLoadingDialog(context);
    }

    public void showProgress(Context context) {
        showLoadingDialog(context);
    }

    public void showProgressDialog(Context context) {
        showLoadingDialog(context);
    }

    /**
     * The snackbar is anchored on the given view and is not stored in any slot.
     */
    public void showSnackbar(Activity activity, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /* ---------------- messages ---------------- */

    public void showMessageDialog(Context context, String message, OnClickListener okListener) {
        showMessageDialog(context, null, message, okListener);
    }

    public void showMessageDialog(Context context, String title, String message, OnClickListener okListener) {
        // A null okListener leaves OK with nothing to do but close the dialog.
        show(builder(context, title, message).setPositiveButton(R.string.common_ok, null), okListener, null);
    }

    /** As above; toastMessage is shown as a toast when the dialog is confirmed. */
    public void showMessageDialog(final Context context, String title, String message, final String toastMessage, final OnClickListener okListener) {
        // okListener must not be null here, because it is called after the toast without a check.
        showMessageDialog(context, title, message, v -> {
            AppUtils.showShortToast(context, toastMessage);
            okListener.onClick(v);
        });
    }

    /** Message whose OK answers through the callback (with an empty string). */
    public void showMessageDialog(Context context, final StringCallback callback, String title, String message) {
        // callback must not be null; OK always passes it an empty string.
        showMessageDialog(context, title, message, v -> callback.onStringReceived(""));
    }

    public void showPermissionRationaleDialog(Context context, StringCallback callback, String title, String message) {
        showMessageDialog(context, callback, title, message);
    }

    /** Single-button dialog with the caller's button text. */
    public void showRideConfirmedDialog(Context context, String title, String message, String buttonText, OnClickListener listener) {
        show(builder(context, title, message).setPositiveButton(buttonText, null), listener, null);
    }

    /** Yes runs the listener, Cancel only closes. */
    public void showConfirmDialog(Context context, String title, String message, OnClickListener yesListener) {
        showConfirmDialog(context, title, message, yesListener, null);
    }

    public void showConfirmDialog(Context context, String title, String message, OnClickListener yesListener, OnClickListener noListener) {
        show(builder(context, title, message).setPositiveButton(R.string.common_yes, null)
                .setNegativeButton(R.string.common_cancel, null), yesListener, noListener);
    }

    public void showTripCancelDialog(Context context, String title, String message, OnClickListener yesListener) {
        showConfirmDialog(context, title, message, yesListener);
    }

    /** The number to call, with Call (the listener) and Cancel. */
    public void showCallDialog(Context context, String title, String number, OnClickListener callListener) {
        show(builder(context, title, number).setPositiveButton(R.string.customer_support_call, null)
                .setNegativeButton(R.string.common_cancel, null), callListener, null);
    }

    public void showLogoutDialog(Context context, OnClickListener logoutListener) {
        showConfirmDialog(context, context.getString(R.string.dialoglogout_title), context.getString(R.string.dialoglogout_msg), logoutListener);
    }

    /** The number is not registered: OK goes on to sign-up. */
    public void showSignupDialog(Context context, OnClickListener signupListener) {
        showConfirmDialog(context, null, context.getString(R.string.dialog_signup_msg), signupListener);
    }

    /** Confirms the number a code will be sent to. */
    public void showPhoneVerificationDialog(Context context, String phone, OnClickListener okListener) {
        show(builder(context, phone, context.getString(R.string.dialog_phone_verification_msg))
                .setPositiveButton(R.string.common_ok, null).setNegativeButton(R.string.common_cancel, null), okListener, null);
    }

    public void showForgotPasswordDialog(Context context, OnClickListener okListener) {
        showMessageDialog(context, context.getString(R.string.dialogforgotpass_title), context.getString(R.string.dialogforgotpass_msg), okListener);
    }

    /** Login code 600: the account is not active. */
    public void showAccountStatusDialog(Context context) {
        showMessageDialog(context, context.getString(R.string.dialog_account_status_msg), null);
    }

    public void showErrorDialog(Context context) {
        showAccountStatusDialog(context);
    }

    /** Login code 900: blocked account; offers to call customer support at the given number. */
    public void showCustomerSupportDialog(final Context context, final String phone) {
        // The phone number follows the message on a new line. Call opens the dialer with the
        // number filled in through a tel: URI, and ACTION_DIAL does not place the call by itself.
        show(builder(context, context.getString(R.string.customer_support_title), context.getString(R.string.customer_support_msg) + "\n" + phone)
                        .setPositiveButton(R.string.customer_support_call, null).setNegativeButton(R.string.common_cancel, null),
                v -> context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))), null);
    }

    public void showSupportDialog(Context context, String phone) {
        showCustomerSupportDialog(context, phone);
    }

    public void showPaymentFailedDialog(Context context, OnClickListener okListener, OnClickListener cancelListener) {
        show(builder(context, context.getString(R.string.feedback_activity_payment_fail_title), context.getString(R.string.feedback_activity_payment_fail))
                .setPositiveButton(R.string.common_ok, null).setNegativeButton(R.string.common_cancel, null), okListener, cancelListener);
    }

    /** Promo applied: the value as an amount ("flat") or a percentage. */
    public void showPromoSuccessDialog(Context context, String value, String valueType) {
        // Example: valueType "FLAT" with value "5" gives the currency symbol followed by 5. Any
        // other type, including null, gives "5%".
        String amount = "flat".equalsIgnoreCase(valueType) ? AppPrefs.getCurrencySymbol() + value : value + "%";
        showMessageDialog(context, context.getString(R.string.dialog_promosuccess_title), context.getString(R.string.dialog_promosuccess_msg) + " " + amount, null);
    }

    /** A denied permission: OK opens the app's settings, answered with requestCode. */
    public void showPermissionDialog(final Activity activity, final int requestCode, String title, String message) {
        // The package URI opens this app's details page in system settings, and the result comes
        // back to the activity under requestCode.
        show(builder(activity, title, message).setPositiveButton(R.string.common_ok, null).setNegativeButton(R.string.common_cancel, null),
                v -> activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)), requestCode), null);
    }

    /* ---------------- input and choices ---------------- */

    /** Comment for the driver, prefilled with the current one; OK hands back the text. */
    public void showFeedbackDialog(Context context, String comment, final StringCallback callback) {
        // The EditText is read when OK is pressed, so the callback receives the edited text.
        // Cancel passes nothing back.
        final EditText input = new EditText(context);
        input.setText(comment);
        show(new AlertDialog.Builder(context).setTitle(R.string.dialogfeedback_title).setView(input)
                .setPositiveButton(R.string.common_ok, null).setNegativeButton(R.string.common_cancel, null),
                v -> callback.onStringReceived(input.getText().toString()), null);
    }

    /** Picks one of the cancellation reasons; the choice is handed back. */
    public void showCancelReasonDialog(Context context, final StringCallback callback) {
        final String[] reasons = context.getResources().getStringArray(R.array.cancel_reasons);
        // Tapping an item closes the list and passes reasons[which]. There is no positive button,
        // so only the negative one gets wiring.
        show(new AlertDialog.Builder(context).setTitle(R.string.select_cancellation_reason)
                .setItems(reasons, (d, which) -> callback.onStringReceived(reasons[which]))
                .setNegativeButton(R.string.common_cancel, null), null, null);
    }

    /** Picks the app language; it is stored and the screen is recreated in it. */
    public void showLanguageDialog(final Activity activity, final ArrayList<LanguageDataModel> languages) {
        // titles is filled in list order, so the tapped index maps back to the same entry in
        // languages.
        String[] titles = new String[languages.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = languages.get(i).getLanguageTitle();
        show(new AlertDialog.Builder(activity).setTitle(R.string.dialog_fullscreen_language_title).setCancelable(false)
                .setItems(titles, (d, which) -> {
                    // The code is stored and flagged as updated before the locale is applied, then
                    // recreate rebuilds the screen so it is drawn in the new language.
                    AppPrefs.setLatestLanguage(languages.get(which).getLanguageCode());
                    AppPrefs.setLanguageUpdated(true);
                    AppUtils.setAppLocale(activity, languages.get(which).getLanguageCode());
                    activity.recreate();
                }), null, null);
    }

    /** Picks the server (base URL) to use; it is stored and handed back. */
    public void showServerConfigDialog(Context context, final StringCallback callback) {
        // The stored DynamicUrl is read, only its base URL is changed, and it is written back
        // before the caller receives the chosen URL.
        final List<String> urls = DynamicUrl.getLocalBuildsUrlList();
        show(new AlertDialog.Builder(context).setCancelable(false)
                .setItems(urls.toArray(new String[0]), (d, which) -> {
                    DynamicUrl url = AppPrefs.getBaseUrl();
                    url.setBaseUrl(urls.get(which));
                    AppPrefs.setBaseUrl(url);
                    callback.onStringReceived(urls.get(which));
                }), null, null);
    }

    /**
     * The month uses DatePickerDialog's convention of 0 to 11. cancelListener runs on back or an
     * outside tap.
     */
    public void showDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int year, int month, int day, DialogInterface.OnCancelListener cancelListener) {
        DatePickerDialog picker = new DatePickerDialog(context, listener, year, month, day);
        picker.setOnCancelListener(cancelListener);
        show(picker);
    }

    /** Number of days (2 to 30) of a multi-day booking, starting today at startTime. */
    public void showBookingDaysDialog(Context context, final BookingCallback callback, OnClickListener cancelListener, final String startTime) {
        // The limits keep getValue within 2 to 30. On OK the start date is the current moment, and
        // startTime is passed through unchanged.
        final NumberPicker days = new NumberPicker(context);
        days.setMinValue(2);
        days.setMaxValue(30);
        show(new AlertDialog.Builder(context).setView(days).setCancelable(false)
                .setPositiveButton(R.string.common_ok, null).setNegativeButton(R.string.common_cancel, null), v -> {
            CalendarData start = new CalendarData();
            start.setDateString(new Date());
            callback.onBooked(start, days.getValue(), startTime);
        }, cancelListener);
    }
}
