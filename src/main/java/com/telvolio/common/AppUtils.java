/*
 * Gathers static helpers that the Android screens of a passenger app call directly: connectivity
 * checks and toast feedback, intents for sharing, mail, browsing and picking images, date and time
 * formatting, distance and unit math, Picasso image loading, and locale and system UI changes. The
 * class keeps no fields. Persistent state lives in AppPrefs: several methods read the saved
 * coordinates, key-check times, settings and vehicle-list versions and the city list from it, and
 * a few write to it. Methods chain only shallowly. openUrlInChrome calls isNetworkAvailable,
 * isVehicleListStale and isNearLocation call distanceMeters, and getNearestPlaceIndex walks
 * getDefaultPlaces. logout runs its teardown calls in a fixed order before it finishes the
 * activity.
 */
package com.telvolio.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Toast;

import com.alianza.passenger.R;
import com.telvolio.PassengerApp;
import com.telvolio.constants.ApiEndpoints;
import com.telvolio.constants.AppKeys;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.data.VehicleListData;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.TlsSocketFactory;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.cloudinary.android.MediaManager;
import com.facebook.AccessToken;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringUtils;

public class AppUtils {
    /**
     * Reports whether the active network is connected or connecting. When the device is offline
     * and shouldShowErrorMessage is true, it also shows the connectivity error toast, so callers
     * that show their own message should pass false.
     */
    public static boolean isNetworkAvailable(Context context, boolean shouldShowErrorMessage) {
        boolean isOnline = false;
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isOnline = true;
        }
        if(!isOnline && shouldShowErrorMessage){
            AppUtils.showShortToast(context, context.getString(R.string.error_internet_connectivity));
        }
        return isOnline;
    }

    /**
     * Any exception from building or showing the toast is printed and swallowed, so a call from a
     * thread without a Looper does not crash the caller.
     */
    public static void showShortToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swallows exceptions the same way as showShortToast, but uses the long display duration.
     */
    public static void showLongToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the fixed accent color used by the tinting helpers below; the catch branch yields
     * the same value.
     */
    public static int getAccentColor(){
        try{
            return Color.parseColor("#F9CE32");
        }catch(NullPointerException nuLL){
            return Color.parseColor("#F9CE32");
        }
    }

    /**
     * SRC_IN keeps the drawable's alpha shape and replaces its colors, so an icon on a transparent
     * background comes out as a solid silhouette in tintColor.
     */
    public static Drawable tintDrawable(Context context, int drawableId, int tintColor){
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    /**
     * Works like tintDrawable with getAccentColor as the tint; tintDrawableAccent below does
     * exactly the same.
     */
    public static Drawable tintDrawableDefault(Context context, int drawableId){
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setColorFilter(new PorterDuffColorFilter(getAccentColor(), PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    public static Drawable tintDrawableAccent(Context context, int drawableId){
        Drawable drawable = context.getResources().getDrawable(drawableId);
        drawable.setColorFilter(new PorterDuffColorFilter(getAccentColor(), PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    /**
     * Layer 2 of a rating bar's progress LayerDrawable is the filled-star progress layer, so only
     * filled stars take the accent. The cast throws ClassCastException if the progress drawable is
     * not a LayerDrawable.
     */
    public static void tintRatingBar(Context context, RatingBar ratingBar) {
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getAccentColor(), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The view's background must already be a GradientDrawable, such as a shape drawable, or the
     * cast throws. strokeWidth is in pixels, and the shape is changed in place as well as
     * returned.
     */
    public static GradientDrawable setBackgroundStroke(View view, int strokeWidth){
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        shape.setStroke(strokeWidth,getAccentColor());
        return shape;
    }

    /**
     * Matches the whole string against the platform email pattern; email must be non-null, since
     * the matcher rejects null.
     */
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Targets a single package with a plain-text send intent. When that package is not installed,
     * startActivity throws ActivityNotFoundException and the user sees a toast instead.
     */
    public static void shareViaWhatsApp(Context context, String shareText) {
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        try {
            context.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException e) {
            showShortToast(context, context.getString(R.string.application_not_found));
        }
    }

    /**
     * The "sms:" URI names no recipient, so the messaging app opens with only the body prefilled
     * from the sms_body extra.
     */
    public static void shareViaSms(Context context, String message) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("sms:"));
        smsIntent.putExtra("sms_body", message);
        try {
            context.startActivity(smsIntent);
        } catch (ActivityNotFoundException e) {
            showShortToast(context, context.getString(R.string.no_sms_client_error));
        }
    }

    /**
     * EXTRA_EMAIL takes an array even for one address. The chooser offers every app that accepts
     * text/plain, not only mail apps.
     */
    public static void sendEmail(Context context, String to, String subject, String body){
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT   , body);
        try {
            context.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            showShortToast(context, context.getString(R.string.no_email_client_error));
        }
    }

    /**
     * Unlike the text/plain type in sendEmail, the message/rfc822 type narrows the chooser toward
     * mail clients. The subject is fixed and the body is empty.
     */
    public static void sendFeedbackEmail(Context context, String to) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        i.putExtra(Intent.EXTRA_SUBJECT, "Cably Feedback");
        i.putExtra(Intent.EXTRA_TEXT   , "");
        try {
            context.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            showShortToast(context, context.getString(R.string.no_email_client_error));
        }
    }

    /**
     * Blank or null URLs are ignored. No ActivityNotFoundException is caught here, so a URL that
     * no installed app can handle throws to the caller.
     */
    public static void openUrl(String url, Context context) {
        if (!StringUtils.isNotBlank(url)) {
            return;
        }

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Checks run in order. When offline it stops with a toast, and on a blank URL it stops
     * silently. It then opens the URL in one specific browser package and, if that fails, in any
     * app that handles the view intent.
     */
    public static void openUrlInChrome(AppCompatActivity context, String url) {

        if (!isNetworkAvailable(context, true)) {
            return;
        }

        if (!StringUtils.isNotBlank(url)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            try {
                // Clearing the package lets the system resolve any matching handler, such as
                // another browser.
                intent.setPackage(null);
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex2) {
                AppUtils.showShortToast(context, context.getString(R.string.no_browser_found_error));
            }
        }
    }

    /**
     * Parses date as UTC but formats it in the device's default zone, since formatterNew has no
     * zone set, so the result is a local-time rendering. On a ParseException the input is returned
     * unchanged.
     */
    public static String convertDateFormat(String date, String fromFormat, String toFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(fromFormat);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat formatterNew = new SimpleDateFormat(toFormat);
        Date newDate = null;
        try {
            newDate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return formatterNew.format(newDate);
    }

    /**
     * Picks the output pattern by how long ago the UTC date was: under one day gives "hh:mm a",
     * under seven days gives "EEE hh:mm a", and anything older gives "dd MMM hh:mm a", all in the
     * device zone. For a time 30 hours ago, diff is 108,000,000 ms. That is at least dayInMillis
     * (86,400,000) but below weekInMillis, so the weekday form is used. A future time gives a
     * negative diff and therefore the time-only form. Unparseable input comes back unchanged.
     */
    public static String formatRelativeDate(String date, String format) {
        String lastTime = date;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date1 = formatter.parse(date);
            long time = date1.getTime();
            long now = System.currentTimeMillis();
            long diff = now - time;
            // Equals 7 × 86,400,000 ms.
            long weekInMillis = 604800000;
            long dayInMillis = 24 * 60 * 60 * 1000;
            if (diff < weekInMillis) {
                if (diff < dayInMillis) {
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                    lastTime = sdf.format(date1);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE hh:mm a");
                    lastTime = sdf.format(date1);
                }
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM hh:mm a");
                lastTime = sdf.format(date1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastTime;
    }

    /**
     * Returns the distance in meters from Location.distanceTo, which measures on the WGS84
     * ellipsoid, widened from float to double. The empty provider name has no effect on the math.
     */
    public static double distanceBetween(LatLng latLngStart, LatLng latLngEnd) {
        Location startPoint = new Location("");
        startPoint.setLatitude(latLngStart.latitude);
        startPoint.setLongitude(latLngStart.longitude);

        Location endPoint = new Location("");
        endPoint.setLatitude(latLngEnd.latitude);
        endPoint.setLongitude(latLngEnd.longitude);

        float distanceInMeters = startPoint.distanceTo(endPoint);
        Log.d("PrevLatLng", "" + latLngStart);
        Log.d("NewLatLng", "" + latLngEnd);
        Log.d("DistanceLatLng", "" + distanceInMeters);
        return distanceInMeters;
    }

    /**
     * Renders the current time in UTC, not device local time.
     */
    public static String getFormattedTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM, hh:mm a");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(System.currentTimeMillis());
    }

    /**
     * Produces ISO 8601 with milliseconds. The 'Z' is a quoted literal, which matches the output
     * only because the formatter zone is set to UTC.
     */
    public static String getUtcTimestamp() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date());
    }

    public static String formatUtcNow(String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(System.currentTimeMillis());
    }

    /**
     * timestamp is in epoch milliseconds. The output carries neither milliseconds nor a zone
     * suffix, although it is in UTC.
     */
    public static String formatIsoTime(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(timestamp);
    }

    /**
     * Tears the session down in a fixed order. It closes any dialog, shows the expiry toast while
     * the activity is still alive, marks the user logged out, calls preserveSession and resets the
     * version check time to 0. Then it disconnects the socket, opens the login screen and signs
     * out of the Facebook SDK if a token exists. Finishing the activity last means back navigation
     * cannot return to it.
     */
    public static void logout(final Activity activity) {

        DialogManager.INSTANCE.dismissDialog();

        AppUtils.showShortToast(activity, activity.getString(R.string.session_expire_error));
        AppPrefs.setLoginStatus(false);

        AppPrefs.preserveSession();
        AppPrefs.setVersionCheckTime(0);

        SocketManager.getInstance().disconnect();
        Navigator.getInstance().navigateToLogin(activity);

        if(AppUtils.isFacebookLoggedIn()){
            com.facebook.login.LoginManager.getInstance().logOut();
        }

        activity.finish();
    }

    /**
     * Any non-null token from AccessToken.getCurrentAccessToken() counts as logged in. Expiry is not checked here.
     */
    public static boolean isFacebookLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            return true;
        }
        return false;
    }

    /**
     * Performs the same conditional sign-out as logout, without the rest of the teardown.
     */
    public static void logoutFacebook() {
        if (isFacebookLoggedIn()) {
            com.facebook.login.LoginManager.getInstance().logOut();
        }
    }

    /**
     * A null map is ignored, so this can be called before the map is ready. It turns off indoor
     * maps and the compass, toolbar and my-location button.
     */
    public static void disableMapControls(GoogleMap mGoogleMap){

        if (mGoogleMap == null) {
            return;
        }
        mGoogleMap.setIndoorEnabled(false);
        mGoogleMap.getUiSettings().setCompassEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setCompassEnabled(false);
    }

    /**
     * One month after the given date (month counted from 0, as Calendar and DatePicker do), at
     * the current time of day.
     */
    public static long getOneMonthLaterMillis(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Clears every notification this app has posted; exceptions are printed and swallowed.
     */
    public static void cancelAllNotifications(Context context) {
        try {
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Multiplies by display density and adds 0.5, so a later cast to int rounds instead of
     * truncating. With density 1.5, 5 dp gives 8.0, which casts to 8.
     */
    public static float dpToPx(Resources resources, float dp){
        final float scale = resources.getDisplayMetrics().density;
        float pixels = (dp * scale + 0.5f);
        return pixels;
    }

    /**
     * Divides by density and truncates toward zero; with density 3.0, 100 px gives 33.
     */
    public static int pxToDp(Resources resources, float px){
        float density = resources.getDisplayMetrics().density;
        return (int) (px / density);
    }

    /**
     * densityDpi / 160 is the density factor, and the product is rounded; at 480 dpi, 10 dp gives
     * 30.
     */
    public static int dpToPixels(Context context, int dp){
        return Math.round(dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * scaledDensity includes the user's font-size setting, so text sizes follow that preference.
     */
    public static float spToPx(Resources resources, float sp){
        float px = sp * resources.getDisplayMetrics().scaledDensity;
        return px;
    }

    /**
     * Blank, null and non-numeric input are all returned unchanged. Locale.ENGLISH forces a dot as
     * the decimal separator: "3.14159" becomes "3.14" and "2" becomes "2.00".
     */
    public static String formatTwoDecimals(String input){
        if(!StringUtils.isNotBlank(input)){
            return input;
        }
        try{
            double value = Double.parseDouble(input);
            String result = String.format(Locale.ENGLISH,"%.2f", value);
            return result;
        }catch(NumberFormatException e){
        }
        return input;
    }

    /**
     * Builds the MediaManager config from the given values and routes uploads through the app's
     * own base URL under "/cloudinary".
     */
    public static void initCloudinary(Context context,String cloudName, String apiKey, String apiSecret) {

        Map config = new HashMap();
        config.put("cloud_name", cloudName);
        config.put("api_key", apiKey);
        config.put("api_secret", apiSecret);
        config.put("upload_prefix", ApiEndpoints.baseUrl + "/cloudinary");

        // init runs when get returns null or throws IllegalStateException, which is how the
        // library signals that init has not run yet. Once initialization has succeeded, later
        // calls leave the first config in place.
        try {
            if (MediaManager.get() == null) {
                MediaManager.init(context, config);
            }
        }catch (IllegalStateException ise){
            MediaManager.init(context, config);
        }
    }

    /**
     * The fragment's onActivityResult receives request code 23 for the capture result. With no
     * EXTRA_OUTPUT set, the camera app returns its image in the result intent rather than writing
     * it to a file.
     */
    public static void openCamera(Fragment fragment){

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fragment.startActivityForResult(cameraIntent, 23);
    }

    /**
     * Request code 22 identifies the picker result in the fragment's onActivityResult.
     * CATEGORY_OPENABLE limits the choices to content that can be opened as a stream.
     */
    public static void pickImage(Fragment fragment){

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 22);
    }

    /**
     * Acts only when a view in the activity currently has focus, because the window token comes
     * from that view.
     */
    public static void hideKeyboard(Activity activity){
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Unlike hideKeyboard, this works from any context, provided the given view is attached to the
     * window that shows the keyboard.
     */
    public static void hideKeyboardFromView(Context context, View view){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Wraps the file as a body typed multipart/form-data; the file's bytes are read when the body
     * is written, not here.
     */
    public static RequestBody toMultipartBody(File file) {
        MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
        RequestBody body = RequestBody.create(MEDIA_TYPE, file);
        return body;
    }

    /**
     * Returns -1 when the query yields no cursor or no rows. Otherwise it returns the orientation
     * column of the first row, in degrees as stored by the media provider. Any cursor obtained is
     * closed before returning.
     */
    public static int getImageOrientation(Activity activity, Uri uri) {
        String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return -1;
        }
        if (cursor.getCount() == 0) {
            cursor.close();
            return -1;
        }
        cursor.moveToFirst();
        int orientation = cursor.getInt(0);
        cursor.close();
        return orientation;
    }

    /**
     * Matches the whole string against the platform web URL pattern.
     */
    public static boolean isWebUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * The cc address goes into EXTRA_EMAIL alongside to, so both appear as direct recipients.
     */
    public static void sendEmailWithCc(Context context, String to, String cc, String subject, String message){
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL  , new String[]{to,cc});

        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        try {
            context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }catch (ActivityNotFoundException e){
            showShortToast(context, context.getString(R.string.no_email_client_error));
        }
    }

    /**
     * Treats AppPrefs' directions-key flag as a toggle. When the flag is unset, it is set and the
     * key is returned. When it is set, the key is returned until isSyncExpired reports a check
     * time of 0 or at least 36 hours old. At that point the flag is cleared and "" is returned, so
     * the following call returns the key again. With an expired check time, three calls give key,
     * "", key.
     */
    public static String getGoogleApiKey() {
        if(AppPrefs.isDirectionsApiKeyRequired()) {
            if(isSyncExpired()){
                AppPrefs.setDirectionsApiKeyRequired(false);
                AppUtils.logMessage("google api: ", " False Set");
                return "";
            }else{
                AppUtils.logMessage("google api: ", AppKeys.googleApiKey);
                return AppKeys.googleApiKey;
            }
        }else if(!AppPrefs.isDirectionsApiKeyRequired()){
            AppUtils.logMessage("google api: ", " called once");
            AppPrefs.setDirectionsApiKeyRequired(true);
            return AppKeys.googleApiKey;
        }
        AppUtils.logMessage("google api: ", " Empty");
        return "";
    }

    /**
     * True when the stored API-key check time was never set (0) or is at least 36 hours old. 1000
     * × 60 × 60 × 36 is 129,600,000 ms, which fits in an int.
     */
    public static boolean isLocationExpired() {
        long lastCheckTime = AppPrefs.getApiKeyCheckTime();
        if (lastCheckTime == 0 || (System.currentTimeMillis() - lastCheckTime >= 1000 * 60 * 60 * 36)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the same 36-hour test as isLocationExpired, but against the directions-key check time.
     */
    private static boolean isSyncExpired() {
        long lastCheckTime = AppPrefs.getDirectionsApiKeyCheckTime();
        if (lastCheckTime == 0 || (System.currentTimeMillis() - lastCheckTime >= 1000 * 60 * 60 * 36)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each suffix is removed wherever it occurs, only with its leading ", " and only in exact
     * case. Input failing StringUtils.isNotBlank becomes "".
     */
    public static String shortenAddress(String address){
        if(StringUtils.isNotBlank(address)) {

            address = address.replace(", Pakistan","");
            address = address.replace(", Punjab","");
            address = address.replace(", Sindh","");
            address = address.replace(", Islamabad Capital Territory","");
            address = address.replace(", Islamic Republic of Pakistan","");
            return address;
        }else{
            return "";
        }
    }

    /**
     * Builds "lat,lng" from the saved coordinates using default double-to-string formatting.
     */
    public static String getLatLngString(Context context) {
        return AppPrefs.getLatitude() + "," + AppPrefs.getLongitude();
    }

    /**
     * Reads the current language from the first configured locale on N and later, or from the
     * legacy field before that. Nothing changes when the requested language is empty or already
     * current, ignoring case. Otherwise the new locale is applied to the activity's resources, so
     * strings loaded afterward use it; views already inflated keep their old text.
     */
    public static void setAppLocale(Activity activity, String language){

        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale;
        String currentLanguage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        currentLanguage = locale.getLanguage();

        if(!language.equals("") && !currentLanguage.equalsIgnoreCase(language)){
            locale = new Locale(language);
            // Locale.setDefault changes the process-wide default. Formatters created later without
            // an explicit locale, such as the SimpleDateFormat instances in this class, then use
            // it.
            Locale.setDefault(locale);
            configuration.locale = locale;
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        }
    }

    /**
     * URLs that pass StringUtils.contains against the store prefix open with a plain view intent. All
     * others go through openUrlInChrome, which also checks connectivity first.
     */
    public static void openAppUpdatePage(AppCompatActivity context) {
        String url = AppPrefs.getSettings().getSettings().getAppUpdateUrl();
        if(StringUtils.contains(url, "http://play.google.com/store/apps/details?id=")){
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                AppUtils.showShortToast(context, context.getString(R.string.google_play_not_found));
            }
        }
        else{
            AppUtils.openUrlInChrome(context, url);
        }
    }

    /**
     * The context must be an AppCompatActivity or the cast throws. The flags replace the decor
     * view's current visibility flags, hiding both the status bar and the navigation bar.
     */
    public static void hideSystemUi(Context context) {
        ((AppCompatActivity) context).getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN );
    }

    /**
     * Setting only HIDE_NAVIGATION replaces earlier flags, so a FULLSCREEN flag set by
     * hideSystemUi is cleared and the status bar shows again.
     */
    public static void hideNavigationBar(Context context){
        ((AppCompatActivity) context).getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION );
    }

    /**
     * The network country is tried first, and the SIM country replaces it when StringUtils.isBlank holds
     * for it. Returns null when no telephony service is available.
     */
    public static String getSimCountry(Context context) {
        TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        if (tm != null) {
            String countryIso = tm.getNetworkCountryIso();
            if (StringUtils.isBlank(countryIso)) {
                countryIso = tm.getSimCountryIso();
            }
            return countryIso;
        }
        return null;
    }

    /**
     * Returns the package's versionName, or "" if the package manager cannot find the package.
     */
    public static String getAppVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        String version = "";
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Turns an 11-digit number with a leading 0 into the 92 country-code form by dropping the 0:
     * "0" plus ten digits becomes "92" plus those ten digits. Any other length or first digit, and
     * blank or null input, comes back unchanged.
     */
    public static String toInternationalNumber(String phoneNumber) {
        if(StringUtils.isNotBlank(phoneNumber)){
            if(phoneNumber.length() != 11 || !phoneNumber.startsWith("0")){
                return phoneNumber;
            }
            return "92" + phoneNumber.substring(1);
        }
        return phoneNumber;
    }

    /**
     * Returns false at the first failing check, after setting that check's error on the field and
     * focusing it. The field counts as empty only if the country code and trimmed number are blank
     * together. Fewer than 8 characters after trimming fails the length check, and text beginning
     * with "0" is rejected.
     */
    public static boolean validatePhone(Context context, FontEditText editTextPhone, CountryCodePicker codePicker){
        if(StringUtils.isBlank(codePicker.getSelectedCountryCode() + editTextPhone.getText().toString().trim())){
            editTextPhone.setError(context.getResources().getString(R.string.error_phone_number_1));
            editTextPhone.requestFocus();
            return false;
        }

        if(editTextPhone.getText().toString().trim().length() < 8){
            editTextPhone.setError(context.getResources().getString(R.string.error_number_length));
            editTextPhone.requestFocus();
            return false;
        }

        if(editTextPhone.getText().toString().startsWith("0")){
            editTextPhone.setError(context.getResources().getString(R.string.error_number_invalid));
            editTextPhone.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Non-blank input that starts with "1" loses one leading character, and any other input loses
     * two, so "92" plus ten digits leaves the ten digits. Blank or null input gives "".
     */
    public static String stripCountryPrefix(String mobile){
        if(StringUtils.isNotBlank(mobile)) {
            if (mobile.startsWith("1")) {
                return mobile.substring(1);
            } else {
                return mobile.substring(2);
            }
        }else{
            return "";
        }
    }

    /**
     * Returns the key directly, without touching the toggle flag that getGoogleApiKey uses.
     */
    public static String getApiKey(){
        return AppKeys.googleApiKey;
    }

    /**
     * The vehicle list is stale when either saved version is blank, when the two differ ignoring
     * case, or when the saved location is more than 30,000 m from the one stored with the list.
     * Because || short-circuits, the distance check runs only when both versions are present and
     * equal.
     */
    public static boolean isVehicleListStale(){
        String savedSettingsVersion = AppPrefs.getSettingsVersion();
        String savedVehicleListVersion = AppPrefs.getVehicleListVersion();
        if(!StringUtils.isNotBlank(savedSettingsVersion) || !StringUtils.isNotBlank(savedVehicleListVersion)
                || !savedVehicleListVersion.equalsIgnoreCase(savedSettingsVersion)
                || distanceMeters(AppPrefs.getLatitude(), AppPrefs.getLongitude(), AppPrefs.getVehicleListData().getLat(), AppPrefs.getVehicleListData().getLng()) > 30000){
            return true;
        }
        return false;
    }

    /**
     * Returns Location.distanceTo in meters; the provider string has no effect on the distance.
     */
    public static float distanceMeters(double latFrom, double longFrom, double  latTo, double longTo){
        Location startPoint = new Location("gps");
        startPoint.setLatitude(latFrom);
        startPoint.setLongitude(longFrom);

        Location endPoint = new Location("gps");
        endPoint.setLatitude(latTo);
        endPoint.setLongitude(longTo);

        float distanceInMeters = startPoint.distanceTo(endPoint);
        return distanceInMeters;
    }

    /**
     * Appends the file name to the base URL without encoding, so names must already be URL-safe.
     */
    public static String getFilePath(String fileName) {
        String fullPath = ApiEndpoints.baseUrl + "/files/" + fileName;
        return fullPath;
    }

    /**
     * Scales by 100, rounds half up and scales back: 1.2345 becomes 123.45, which rounds to 123
     * and gives 1.23.
     */
    public static double roundToTwoDecimals(double value) {
        return Math.round(value*100)/100.0d;
    }

    public static double roundToOneDecimal(double value) {
        return Math.round(value*10)/10.0d;
    }

    /**
     * Double.parseDouble throws NumberFormatException on non-numeric text. "10" gives 6.21371
     * miles, which rounds to "6.21".
     */
    public static String convertKmToMiles(String distance){
        double kilometers = Double.parseDouble(distance);
        double miles = kilometers * 0.621371;
        return "" + roundToTwoDecimals(miles);
    }

    /**
     * Blank or null URLs leave the view untouched, with no placeholder set. fit() waits until the
     * view has been measured, and centerInside scales the image to fit within the view without
     * cropping.
     */
    public static void loadImage(Context context, ImageView view, String URL) {
        if (StringUtils.isNotBlank(URL)) {
            Picasso.get().load(URL)
                    .placeholder(R.drawable.no_image_place_holder_2)
                    .fit()
                    .centerInside()
                    .into(view);
        }
    }

    /**
     * Unlike loadImage, this passes the URL to Picasso without a blank check; the callback only
     * logs success or failure.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView view, int placeholder, String URL) {
        Picasso.get().load(URL)
                .fit()
                .centerInside()
                .placeholder(placeholder)
                .into(view, new Callback() {
                    @Override
                    public void onSuccess() {
                        logMessage("Picasso", "onSuccess");
                    }

                    @Override
                    public void onError(Exception e) {
                        logMessage("Picasso", "onError");
                    }
                });
    }

    /**
     * Unlike centerInside in the other loaders, centerCrop fills the view and crops the overflow;
     * blank URLs are skipped.
     */
    public static void loadCroppedImage(AppCompatImageView view, int placeholder, String URL) {
        if (StringUtils.isNotBlank(URL)) {
            Picasso.get().load(URL)
                    .fit()
                    .centerCrop()
                    .placeholder(placeholder)
                    .into(view, new Callback() {
                        @Override
                        public void onSuccess() {
                            logMessage("Picasso", "onSuccess");
                        }

                        @Override
                        public void onError(Exception e) {
                            logMessage("Picasso", "onError");
                        }
                    });
        }
    }

    /**
     * Resolves a string resource by name at run time through getIdentifier. An unknown name gives
     * id 0, and the method then returns "".
     */
    public static String getStringByName(String name){
        int resourceId = PassengerApp.getAppContext().getResources().getIdentifier(name, "string", PassengerApp.getAppContext().getPackageName());
        if(resourceId != 0){
            return PassengerApp.getAppContext().getString(resourceId);
        }
        return "";
    }

    // Limits the text length
    public static void setMaxLength(FontEditText editText, int maxLength){
        // setFilters replaces every filter already on the field, so any earlier input filters are
        // dropped.
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    // Scroll to bottom
    private static void scrollToBottom(final ScrollView scrollView) {
        // fullScroll runs 600 ms later, after the layout passes queued by then have measured the
        // content.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 600);
    }

    // Scroll to bottom
    public static void scrollToBottomOnLayout(final ScrollView scrollView) {
        // Scrolls once after the delay, then again on each global layout in which the visible
        // frame is more than 15% shorter than the root view. The listener is never removed, so
        // each call adds another one.
        scrollToBottom(scrollView);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                scrollView.getWindowVisibleDisplayFrame(r);

                // For a 2000 px root whose visible frame ends at 1200 px, heightDiff is 800. That
                // is above the 300 px threshold, so the view scrolls.
                int heightDiff = scrollView.getRootView().getHeight() - r.bottom;

                if(heightDiff > scrollView.getRootView().getHeight() * 0.15) {

                    // if more than 15% of the screen, its probably a keyboard
                    scrollToBottom(scrollView);
                }
            }
        });
    }

    /**
     * True when the point lies less than 2 m from the saved location.
     */
    public static boolean isNearLocation(double latitude, double longitude){
        double distanceMeters = AppUtils.distanceMeters(latitude, longitude, AppPrefs.getLatitude(), AppPrefs.getLongitude());
        if(distanceMeters < 2){
            return true;
        }
        return false;
    }

    /**
     * From KitKat on, any LOCATION_MODE other than OFF counts as enabled, and a missing setting
     * gives false. On older versions, a non-empty allowed-providers list counts as enabled.
     */
    public static boolean isLocationEnabled(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Returns the getDefaultPlaces index of the place closest to the saved location, or 0 for an
     * empty list. A length of 0 means no distance has been recorded yet, so the first place always
     * sets it.
     */
    public static int getNearestPlaceIndex(){
        LatLng startLatLng = new LatLng(AppPrefs.getLatitude(), AppPrefs.getLongitude());
        double length = 0;
        int selectedPosition = 0;
        ArrayList<PlacesResult> defaultPlaces = getDefaultPlaces();
        for(int i=0;i<defaultPlaces.size();i++){
            float lineLength = AppUtils.distanceMeters(startLatLng.latitude, startLatLng.longitude, defaultPlaces.get(i).latitude, defaultPlaces.get(i).longitude);
            if(length == 0 || lineLength < length){
                length = lineLength;
                selectedPosition = i;
            }
        }
        return selectedPosition;
    }

    /**
     * Returns the cities from AppPrefs when there are any. Otherwise three fallback places are
     * appended to that same list object and returned in the order added, at indices 0, 1 and 2.
     */
    public static ArrayList<PlacesResult> getDefaultPlaces(){
        ArrayList<PlacesResult> defaultPlaces = AppPrefs.getAvailableCities();
        if(defaultPlaces.size() > 0){
            return defaultPlaces;
        }
        PlacesResult rawalpindi = new PlacesResult("Rawalpindi","",33.598881,73.043982);
        PlacesResult lahore = new PlacesResult("Lahore","",31.55460000,74.35720000);
        PlacesResult karachi = new PlacesResult("Karachi","", 24.8615, 67.0099);
        defaultPlaces.add(karachi);
        defaultPlaces.add(lahore);
        defaultPlaces.add(rawalpindi);
        return defaultPlaces;
    }

    /**
     * On API 19 and lower, the context's factory is wrapped in TlsSocketFactory. If that
     * constructor throws, the error is printed and null is returned, so callers must handle a null
     * factory. Higher API levels use the context's factory as is.
     */
    public static SSLSocketFactory getSslSocketFactory(SSLContext sslContext) {
        SSLSocketFactory sslSocketFactory = null;
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                sslSocketFactory = new TlsSocketFactory(sslContext.getSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }else {
            sslSocketFactory = sslContext.getSocketFactory();
        }
        return sslSocketFactory;
    }

    public static boolean isFeatureEnabled(){
        return true;
    }

    /**
     * On O and later, this builds the channel and registers it on every call, then returns its id.
     * Creating a channel with an existing id does not override settings the user has changed.
     * Older versions, which have no channels, get a fixed string.
     */
    public static String createNotificationChannelId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) PassengerApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence name = "Skyline Notification Channel";
            String id = "csncloud_p_channel_id";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(
                    new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            return channel.getId();
        }

        return "FG_NOTI" + "_CSNCloud_P";
    }

    /**
     * When Play services are missing or unusable and the problem is user-resolvable, shows the
     * library's resolution dialog, whose result returns to the activity with request code 2404.
     * Otherwise it only logs.
     */
    public static void checkGooglePlayServices(Activity context) {
        GoogleApiAvailability gApi = GoogleApiAvailability.getInstance();
        int result = gApi.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            if (gApi.isUserResolvableError(result)) {
                gApi.getErrorDialog(context, result, 2404 /*PLAY_SERVICES_RESOLUTION_REQUEST*/).show();
            }
            AppUtils.logMessage("GooglePlayService", "false");
        }else{
            AppUtils.logMessage("GooglePlayService", "true");
        }
    }

    /**
     * A saved latitude or longitude of exactly 0 counts as no location; the location screen then
     * opens and false is returned. hasLocation runs the same test without navigating.
     */
    public static boolean ensureLocation(Context context) {
        if (AppPrefs.getLatitude() == 0 || AppPrefs.getLongitude() == 0) {
            Navigator.getInstance().openLocationScreen(context);
            return false;
        }
        return true;
    }

    /**
     * Compares fully qualified class names. On Android O and later, getRunningServices lists only
     * the caller's own services.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches from index 1 for a name matching the saved one, ignoring case. Index 0 is therefore
     * the default when the list is null, has one item, the saved name is blank, or no later item
     * matches.
     */
    public static int getSelectedVehicleIndex(ArrayList<VehicleListData> vehicleListData) {
        int selectedVehicle = 0;
        String savedSelectedVehicle = AppPrefs.getSelectedVehicle();
        if (vehicleListData != null && vehicleListData.size() > 1 && StringUtils.isNotBlank(savedSelectedVehicle)) {
            for (int i = 1; i < vehicleListData.size(); i++) {
                if(savedSelectedVehicle.equalsIgnoreCase(vehicleListData.get(i).getName())){
                    selectedVehicle = i;
                    break;
                }
            }
        }
        return selectedVehicle;
    }

    /**
     * Interpolates along the shorter arc between two angles in degrees; for inputs in [0, 360) the
     * result stays in [0, 360). For start 350 and end 10, difference is 20, so fraction 0.5 gives
     * (350 + 10 + 360) % 360 = 0. For start 10 and end 350, difference is 340, which is over 180,
     * so it becomes −20. Fraction 0.5 then gives 0 again, turning backward through 0.
     */
    public static float interpolateAngle(final float fraction, final float startAngle, final float endAngle) {
        float difference = (endAngle - startAngle + 360) % 360;

        float rotationDirection = (difference > 180) ? -1 : 1;

        // turn the short way round when the clockwise difference exceeds half a circle
        if (rotationDirection <= 0) {
            difference = difference - 360;
        }

        return (startAngle + (difference * fraction) + 360) % 360;
    }

    public static String getBuildVersion() {
        return "5.1";
    }

    public static boolean hasLocation(){
        if(AppPrefs.getLatitude() == 0 || AppPrefs.getLongitude() == 0){
            return false;
        }
        return true;
    }

    public static void logMessage(String tag, String message) {
    }

    public static void trackEvent(Context context, String eventName) {
    }

    public static void trackScreen(Context context, String screenName) {
    }
}
