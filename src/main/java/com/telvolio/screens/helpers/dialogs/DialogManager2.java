package com.telvolio.screens.helpers.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.CalendarData;
import com.telvolio.models.data.DynamicUrl;
import com.telvolio.models.data.LanguageDataModel;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Enum singleton for the app's message, confirm, choice and loading dialogs. It holds one dialog
 * at a time: each show call dismisses the previous one. Button listeners run after the dialog is
 * closed and get the button's view.
 */
public enum DialogManager2 {

    INSTANCE;
    private Dialog dialog;

    /** Chosen number of days and start time of a multi-day booking. */
    public interface BookingCallback {
        void onBooked(CalendarData calendarData, int bookingDays, String startTime);
    }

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
        AlertDialog alert = builder.create();
        show(alert);
        wire(alert, AlertDialog.BUTTON_POSITIVE, positive);
        wire(alert, AlertDialog.BUTTON_NEGATIVE, negative);
    }

    private void wire(final AlertDialog alert, int which, final OnClickListener listener) {
        final View button = alert.getButton(which);
        if (button == null) return;
        button.setOnClickListener(v -> {
            alert.dismiss();
            if (listener != null) listener.onClick(v);
        });
    }

    private AlertDialog.Builder builder(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false);
    }

    /* ---------------- loading ---------------- */

    /** Non-cancelable loader (the same layout as DialogManager's). */
    public void showLoadingDialog(Context context) {
        Dialog loading = new Dialog(context, R.style.actionSheetTheme);
        loading.setContentView(R.layout.loading);
        loading.setCancelable(false);
        show(loading);
    }

    public void show(Context context) {
        showLoadingDialog(context);
    }

    public void showProgress(Context context) {
        showLoadingDialog(context);
    }

    public void showProgressDialog(Context context) {
        showLoadingDialog(context);
    }

    public void showSnackbar(Activity activity, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /* ---------------- messages ---------------- */

    public void showMessageDialog(Context context, String message, OnClickListener okListener) {
        showMessageDialog(context, null, message, okListener);
    }

    public void showMessageDialog(Context context, String title, String message, OnClickListener okListener) {
        show(builder(context, title, message).setPositiveButton(R.string.common_ok, null), okListener, null);
    }

    /** As above; toastMessage is shown as a toast when the dialog is confirmed. */
    public void showMessageDialog(final Context context, String title, String message, final String toastMessage, final OnClickListener okListener) {
        showMessageDialog(context, title, message, v -> {
            AppUtils.showShortToast(context, toastMessage);
            okListener.onClick(v);
        });
    }

    /** Message whose OK answers through the callback (with an empty string). */
    public void showMessageDialog(Context context, final StringCallback callback, String title, String message) {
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
        String amount = "flat".equalsIgnoreCase(valueType) ? AppPrefs.getCurrencySymbol() + value : value + "%";
        showMessageDialog(context, context.getString(R.string.dialog_promosuccess_title), context.getString(R.string.dialog_promosuccess_msg) + " " + amount, null);
    }

    /** A denied permission: OK opens the app's settings, answered with requestCode. */
    public void showPermissionDialog(final Activity activity, final int requestCode, String title, String message) {
        show(builder(activity, title, message).setPositiveButton(R.string.common_ok, null).setNegativeButton(R.string.common_cancel, null),
                v -> activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)), requestCode), null);
    }

    /* ---------------- input and choices ---------------- */

    /** Comment for the driver, prefilled with the current one; OK hands back the text. */
    public void showFeedbackDialog(Context context, String comment, final StringCallback callback) {
        final EditText input = new EditText(context);
        input.setText(comment);
        show(new AlertDialog.Builder(context).setTitle(R.string.dialogfeedback_title).setView(input)
                .setPositiveButton(R.string.common_ok, null).setNegativeButton(R.string.common_cancel, null),
                v -> callback.onStringReceived(input.getText().toString()), null);
    }

    /** Picks one of the cancellation reasons; the choice is handed back. */
    public void showCancelReasonDialog(Context context, final StringCallback callback) {
        final String[] reasons = context.getResources().getStringArray(R.array.cancel_reasons);
        show(new AlertDialog.Builder(context).setTitle(R.string.select_cancellation_reason)
                .setItems(reasons, (d, which) -> callback.onStringReceived(reasons[which]))
                .setNegativeButton(R.string.common_cancel, null), null, null);
    }

    /** Picks the app language; it is stored and the screen is recreated in it. */
    public void showLanguageDialog(final Activity activity, final ArrayList<LanguageDataModel> languages) {
        String[] titles = new String[languages.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = languages.get(i).getLanguageTitle();
        show(new AlertDialog.Builder(activity).setTitle(R.string.dialog_fullscreen_language_title).setCancelable(false)
                .setItems(titles, (d, which) -> {
                    AppPrefs.setLatestLanguage(languages.get(which).getLanguageCode());
                    AppPrefs.setLanguageUpdated(true);
                    AppUtils.setAppLocale(activity, languages.get(which).getLanguageCode());
                    activity.recreate();
                }), null, null);
    }

    /** Picks the server (base URL) to use; it is stored and handed back. */
    public void showServerConfigDialog(Context context, final StringCallback callback) {
        final List<String> urls = DynamicUrl.getLocalBuildsUrlList();
        show(new AlertDialog.Builder(context).setCancelable(false)
                .setItems(urls.toArray(new String[0]), (d, which) -> {
                    DynamicUrl url = AppPrefs.getBaseUrl();
                    url.setBaseUrl(urls.get(which));
                    AppPrefs.setBaseUrl(url);
                    callback.onStringReceived(urls.get(which));
                }), null, null);
    }

    public void showDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int year, int month, int day, DialogInterface.OnCancelListener cancelListener) {
        DatePickerDialog picker = new DatePickerDialog(context, listener, year, month, day);
        picker.setOnCancelListener(cancelListener);
        show(picker);
    }

    /** Number of days (2 to 30) of a multi-day booking, starting today at startTime. */
    public void showBookingDaysDialog(Context context, final BookingCallback callback, OnClickListener cancelListener, final String startTime) {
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
