package com.telvolio.screens.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.data.ScheduleTripsData;
import com.telvolio.models.data.TripHistoryData;
import com.telvolio.screens.activities.BaseActivity;
import com.telvolio.screens.activities.BookingActivity;
import com.telvolio.screens.activities.ConfirmDropOffAddressActivity;
import com.telvolio.screens.activities.CustomerSupportActivity;
import com.telvolio.screens.activities.FeedbackActivity;
import com.telvolio.screens.activities.ForgotPasswordActivity;
import com.telvolio.screens.activities.HistoryDetailActivity;
import com.telvolio.screens.activities.LanguageActivity;
import com.telvolio.screens.activities.LoginActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.activities.NumberVerificationActivity;
import com.telvolio.screens.activities.PasswordInputActivity;
import com.telvolio.screens.activities.PaymentActivity;
import com.telvolio.screens.activities.ProfileActivity;
import com.telvolio.screens.activities.ReferralPromoActivity;
import com.telvolio.screens.activities.RegisterActivity;
import com.telvolio.screens.activities.RideCategoryActivity;
import com.telvolio.screens.activities.RideLaterActivity;
import com.telvolio.screens.activities.ScheduleDetailActivity;
import com.telvolio.screens.activities.ServiceTypeActivity;
import com.telvolio.screens.activities.TarrifVehicleActivity;
import com.telvolio.screens.activities.TripHistoryActivity;
import com.telvolio.screens.activities.WalletHistoryActivity;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.services.LocationService;

/**
 * Opens the app's screens with the extras and request codes they read. Singleton.
 */
public class Navigator {
    private static final Navigator INSTANCE = new Navigator();

    public static Navigator getInstance() {
        return INSTANCE;
    }

    private static void start(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }

    /** Intent that starts the screen as the only one in a new task. */
    private static Intent newTask(Context context, Class<?> screen) {
        return new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /* ---------- start, login, sign-up ---------- */

    /** Nothing to prepare before the splash moves on; kept as the splash's first step. */
    public void init(Activity activity) {
    }

    /** Status bar in the accent colour. */
    public void applyTheme(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) activity.getWindow().setStatusBarColor(AppUtils.getAccentColor());
    }

    /** Registration screen: the same accent theme as the other entry screens. */
    public void attach(Activity activity) {
        applyTheme(activity);
    }

    public void openLogin(Context context) {
        context.startActivity(newTask(context, LoginActivity.class));
    }

    public void navigateToLogin(Activity activity) {
        openLogin(activity);
    }

    /** From the phone check: the number exists → password step; 409 at verification → login. */
    public void openLoginScreen(Activity activity) {
        if (activity instanceof NumberVerificationActivity) openLogin(activity);
        else start(activity, PasswordInputActivity.class);
    }

    /** Sign-up starts with verifying the phone number. */
    public void openSignupScreen(Activity activity) {
        start(activity, NumberVerificationActivity.class);
    }

    public void navigateToRegister(Activity activity) {
        openSignupScreen(activity);
    }

    public void navigateToSignup(Activity activity) {
        openSignupScreen(activity);
    }

    /** Phone verified → the registration form. */
    public void navigateAfterVerification(Activity activity) {
        start(activity, RegisterActivity.class);
    }

    public void navigateToForgotPassword(Activity activity) {
        start(activity, ForgotPasswordActivity.class);
    }

    /** Ends the session if the user is no longer logged in. */
    public void checkSession(Activity activity) {
        if (!AppPrefs.isLoginStatus()) AppUtils.logout(activity);
    }

    /* ---------- home ---------- */

    /**
     * Home as the only screen. With checkPendingTrip, home asks for a running trip (CALL_PENDING_API)
     * and resumes it.
     */
    public void openHome(Context context, boolean checkPendingTrip) {
        context.startActivity(newTask(context, MainActivity.class).putExtra("CALL_PENDING_API", checkPendingTrip));
    }

    public void navigateToHome(Context context, boolean checkPendingTrip) {
        openHome(context, checkPendingTrip);
    }

    public void navigateAfterFeedback(Context context, boolean checkPendingTrip) {
        openHome(context, checkPendingTrip);
    }

    public void navigateBack(Context context, boolean checkPendingTrip) {
        openHome(context, checkPendingTrip);
    }

    public void navigateAfterCancel(Context context, boolean checkPendingTrip) {
        openHome(context, checkPendingTrip);
    }

    public void navigateAfterReschedule(Context context) {
        openHome(context, false);
    }

    public void onLoginSuccess(Activity activity) {
        openHome(activity, true);
    }

    /** Home's onResume/onPause hooks; home needs nothing from the navigator there. */
    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    /** Back from the location settings with location on: close the GPS dialog and track again. */
    public void onLocationEnabled(Activity activity) {
        DialogManager.INSTANCE.dismissGpsDialog();
        activity.startService(new Intent(activity, LocationService.class));
    }

    /** No location yet: the system's location settings. */
    public void openLocationScreen(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /* ---------- booking and trips ---------- */

    /** Ride options for the pickup; mode is "request" or "ride_later". */
    public void openBooking(Activity activity, PlacesResult pickUp, String mode) {
        activity.startActivity(new Intent(activity, RideCategoryActivity.class)
                .putExtra("ACTIVITY_SELECTION", mode).putExtra("SELECTED_PICK_UP", pickUp));
    }

    /** Ride later with the chosen points; dropOff and its address may be null. */
    public void startRide(Activity activity, LatLng pickUp, LatLng dropOff, String pickUpAddress, String dropOffAddress) {
        activity.startActivity(new Intent(activity, RideLaterActivity.class).putExtra("PICK_UP", pickUp).putExtra("DROP_OFF", dropOff)
                .putExtra("PICK_UP_ADDRESS", pickUpAddress).putExtra("DROP_OFF_ADDRESS", dropOffAddress));
    }

    /** The running trip (read from AppPrefs.getTripStatus). */
    public void openTripScreen(Activity activity) {
        start(activity, BookingActivity.class);
    }

    public void openFeedbackScreen(Activity activity) {
        start(activity, FeedbackActivity.class);
    }

    public void openFeedback(Activity activity) {
        openFeedbackScreen(activity);
    }

    /** New drop-off during the trip; answered with request code 103. */
    public void openDropOffSearch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ConfirmDropOffAddressActivity.class).putExtra("from", 101), 103);
    }

    public void openPaymentMethods(Activity activity) {
        start(activity, PaymentActivity.class);
    }

    public void showVehicleInfo(Context context, Bundle bundle) {
        context.startActivity(new Intent(context, TarrifVehicleActivity.class).putExtras(bundle));
    }

    public void openScheduledTrip(Activity activity, ScheduleTripsData trip) {
        activity.startActivity(new Intent(activity, ScheduleDetailActivity.class).putExtra("SCHEDULE_TRIP_DETAILS", trip));
    }

    public void openServiceTypeSelection(Activity activity) {
        start(activity, ServiceTypeActivity.class);
    }

    public void openTripDetails(Activity activity, TripHistoryData trip) {
        activity.startActivity(new Intent(activity, HistoryDetailActivity.class).putExtra("TRIP_DETAILS", trip));
    }

    /* ---------- drawer ---------- */

    public void openEditProfile(Activity activity) {
        start(activity, ProfileActivity.class);
    }

    public void openTripHistory(Activity activity) {
        start(activity, TripHistoryActivity.class);
    }

    public void openWalletHistory(Activity activity) {
        start(activity, WalletHistoryActivity.class);
    }

    public void openReferralPromo(Activity activity) {
        start(activity, ReferralPromoActivity.class);
    }

    /** Language; RESULT_OK is handled by BaseActivity (re-applies the language). */
    public void openLanguage(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LanguageActivity.class), BaseActivity.LANGUAGE_REQUEST);
    }

    public void openCustomerSupport(Activity activity) {
        start(activity, CustomerSupportActivity.class);
    }
}
