/*
 * Drives the passenger app through its login screen against the backend and checks both what the
 * app shows and stores and what the backend's control endpoints report. Each test seeds accounts
 * or settings through AppDriver, taps through the real screens, and follows the activity that
 * opens next. The private helpers share one login sequence, one way to wait for an alert dialog
 * and one lookup of the server-side user. Because preferences survive between methods, the @Before
 * step clears the session before each test.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.hbb20.CountryCodePicker;
import com.telvolio.AppDriver;
import com.telvolio.screens.activities.ForgotPasswordActivity;
import com.telvolio.screens.activities.LoginActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.activities.NumberVerificationActivity;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.network.rest.SocketManager;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs: log in with phone + PIN, with Facebook, forgot password, log out (drawer and forced on 401). */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /** Each job starts on a freshly installed app (the methods share the app's preferences). */
    @Before
    public void freshInstall() {
        // Runs before every method, whatever order JUnit picks, so no stored login from an earlier
        // test decides which screen the app opens.
        AppPrefs.clearSession();
    }

    /** Types the number (under the picked country) and PIN and taps Login. */
    private static void logIn(Activity login, String country, String number, String pin) {
        ((CountryCodePicker) login.findViewById(R.id.ccpLogin)).setCountryForNameCode(country);
        ((TextView) login.findViewById(R.id.phoneNumberEt)).setText(number);
        ((TextView) login.findViewById(R.id.pinCodeTv)).setText(pin);
        // The result of the tap is read by the caller, either from the next activity
        // (AppDriver.next) or from a dialog (waitForDialog).
        login.findViewById(R.id.loginBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a frame
    }

    /**
     * Polls for up to 20 s until the latest dialog is a showing AlertDialog and the screen's
     * visible texts, joined with "|", contain the given text. It then returns that dialog so the
     * caller can press one of its buttons.
     */
    private static AlertDialog waitForDialog(Activity screen, String text) {
        AppDriver.waitUntil("a dialog with " + text, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && String.join("|", AppDriver.visibleTexts(screen)).contains(text), 20000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the backend's record for a full international number, such as 61 followed by the local
     * AU number, so tests can compare the server's token_id with the one the app saved.
     */
    private static JSONObject serverUser(String phone) throws Exception {
        return new JSONObject(AppDriver.backend("/control/user?phone=" + phone));
    }

    @Test
    public void logsInWithPhoneAndPin() throws Exception {
        AppDriver.register("61412000101", "246810");
        Activity login = AppDriver.loginScreen();
        // The eye toggle clears the PIN field's transformation method, so a null value means the
        // PIN is shown as plain text.
        login.findViewById(R.id.ivShowPassword).performClick();
        assertNull("the eye shows the PIN", ((TextView) login.findViewById(R.id.pinCodeTv)).getTransformationMethod());
        shadowOf(Looper.getMainLooper()).idle();
        logIn(login, "AU", "412000101", "246810");
        Activity home = AppDriver.next(login, 30000);
        assertTrue(home.toString() + AppDriver.visibleTexts(login), home instanceof MainActivity);
        assertTrue(AppPrefs.isLoginStatus());
        // AU plus 412000101 is stored as the full number 61412000101, which shows that the country
        // code is prepended.
        assertEquals("61412000101", AppPrefs.getUser().getActualPhone());
        assertEquals(serverUser("61412000101").getString("token_id"), AppPrefs.getUser().getToken_id());
    }

    @Test
    public void loginFollowsTheServerCodes() {
        AppDriver.register("61412000102", "111111");
        AppDriver.register("61412000103", "111111");
        // Both accounts are registered normally and then switched to blocked and inactive through
        // the backend, so the login call gets those status answers.
        AppDriver.backend("/control/user?phone=61412000102&status=blocked");
        AppDriver.backend("/control/user?phone=61412000103&status=inactive");
        Activity login = AppDriver.loginScreen();
        logIn(login, "AU", "412000102", "111111");
        // The blocked dialog is recognised by the number it contains and dismissed with its
        // negative button, which leaves the login screen open for the next attempt.
        waitForDialog(login, "+61200000000").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        logIn(login, "AU", "412000103", "111111");
        waitForDialog(login, login.getString(R.string.dialog_account_status_msg)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A wrong PIN on the blocked account still shows the blocked dialog, so the account status
        // is reported before the PIN is checked.
        logIn(login, "AU", "412000102", "222222");
        assertNotNull(waitForDialog(login, "+61200000000"));
        AppDriver.backend("/control/user?phone=61412000102&status=active");
        logIn(login, "AU", "412000102", "222222");
        // Once the account is active again, the wrong PIN gives the invalid-PIN dialog, and its
        // positive button leads to the forgot-password screen.
        waitForDialog(login, "Invalid PIN code").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.next(login, 5000) instanceof ForgotPasswordActivity);
        // A number with no account sends the user to phone verification instead of showing an
        // error.
        logIn(login, "AU", "412000199", "111111");
        assertTrue(AppDriver.next(login, 20000) instanceof NumberVerificationActivity);
    }

    @Test
    public void loginChecksTheFieldsBeforeSending() {
        Activity login = AppDriver.loginScreen();
        TextView phone = login.findViewById(R.id.phoneNumberEt), pin = login.findViewById(R.id.pinCodeTv);
        // Each row holds the phone, the PIN, which field must carry the error, and the expected
        // error text. For example, the seven-digit 4120001 expects the length error, and
        // 0412000100, with a leading zero, expects the invalid-number error.
        String[][] cases = {{"", "123456", "phone", login.getString(R.string.error_field_empty)},
                {"4120001", "123456", "phone", login.getString(R.string.error_number_length)},
                {"0412000100", "123456", "phone", login.getString(R.string.error_number_invalid)},
                {"412000100", "", "pin", login.getString(R.string.error_password_min_length)},
                {"412000100", "12345", "pin", login.getString(R.string.error_password_length)}};
        for (String[] c : cases) {
            // Errors are cleared before each case so that an error left by the previous row cannot
            // satisfy the assertion.
            phone.setError(null);
            pin.setError(null);
            logIn(login, "AU", c[0], c[1]);
            assertEquals(c[0] + "/" + c[1], c[3], String.valueOf((c[2].equals("phone") ? phone : pin).getError()));
        }
        AppDriver.waitUntil("requests to settle", () -> true, 1000);
        // No activity was started, so none of the five rejected inputs moved the app off the login
        // screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logsInWithFacebook() throws Exception {
        // Registers an account directly through the API with a Facebook uid, so the Facebook
        // button finds an existing account.
        AppDriver.post("/api/passenger/register", "phone=61412000105&pin_code=135790&fname=Sam&lname=Rivera&fb_uid=10000000000001");
        Activity login = AppDriver.loginScreen();
        login.findViewById(R.id.login_button).performClick();
        Activity home = AppDriver.next(login, 30000);
        assertTrue(home instanceof MainActivity);
        assertEquals("61412000105", AppPrefs.getUser().getActualPhone());
        // The app stores the Facebook id it logged in with, and it matches the uid registered
        // above.
        assertEquals("10000000000001", AppPrefs.getFbUserId());
        assertEquals(serverUser("61412000105").getString("token_id"), AppPrefs.getUser().getToken_id());
    }

    @Test
    public void forgotPasswordShowsTheServerAnswer() throws Exception {
        AppDriver.register("61412000106", "123123");
        Activity login = AppDriver.loginScreen();
        login.findViewById(R.id.forgotPassTv).performClick();
        Activity forgot = AppDriver.next(login, 5000);
        ((CountryCodePicker) forgot.findViewById(R.id.ccp)).setCountryForNameCode("AU");
        ((TextView) forgot.findViewById(R.id.phoneNumberEt)).setText("412000107");
        forgot.findViewById(R.id.sendBtn).performClick();
        // An unknown number gets the server's message shown on the screen itself, not a dialog.
        AppDriver.waitUntil("the server's answer", () -> AppDriver.visibleTexts(forgot).contains("No account with this phone number"), 20000);
        ((TextView) forgot.findViewById(R.id.phoneNumberEt)).setText("412000106");
        forgot.findViewById(R.id.sendBtn).performClick();
        waitForDialog(forgot, forgot.getString(R.string.dialogforgotpass_msg)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(forgot.isFinishing());
        // The backend's control endpoint returns the PIN it issued, and the still-open login
        // screen is used to prove that this PIN works.
        String pin = new JSONObject(AppDriver.backend("/control/code?phone=61412000106")).getString("code");
        logIn(login, "AU", "412000106", pin);
        assertTrue(AppDriver.next(login, 30000) instanceof MainActivity);
    }

    @Test
    public void logsOutFromTheDrawer() throws Exception {
        // the drawer's header loads its background from the settings
        AppDriver.backend("/control/settings?menu_bg_img_p=" + System.getProperty("alianza.server.url") + "/files/menu.png");
        Activity home = AppDriver.signIn("5550001108", "112233");
        ((DrawerLayout) home.findViewById(R.id.drawerMainActivity)).openDrawer(Gravity.START);
        RecyclerView menu = home.findViewById(R.id.recyclerView);
        // The last menu entry is the one tapped to log out, and RecyclerView binds it only after
        // it scrolls into view. The wait below polls until its view holder exists.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        AppDriver.waitUntil("the drawer", () -> menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1) != null, 5000);
        menu.findViewHolderForAdapterPosition(menu.getAdapter().getItemCount() - 1).itemView.performClick();
        waitForDialog(home, home.getString(R.string.dialoglogout_msg)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity login = AppDriver.next(home, 20000);
        assertTrue(login instanceof LoginActivity);
        assertFalse(AppPrefs.isLoginStatus());
        // The signIn helper is given the local US number, while the server keys the user by the
        // number with the country code 1 in front.
        assertFalse(serverUser("15550001108").has("token_id"));
        assertNull(AppPrefs.getUser().get_id());
        // Logging out also disconnects the shared socket, not just the stored preferences.
        assertFalse(SocketManager.getInstance().isConnected());
        // logging in again opens Home on the settings kept from before
        logIn(login, "US", "5550001108", "112233");
        assertTrue(AppDriver.next(login, 30000) instanceof MainActivity);
    }

    @Test
    public void logsOutWhenACallAnswers401() {
        Activity home = AppDriver.signIn("5550001109", "445566");
        // Logs the same user in again directly through the API while the app keeps its old token.
        // By the test's name, the app's next call is expected to be answered with 401.
        AppDriver.post("/api/passenger/login", "phone=15550001109&pin_code=445566");
        // Reopens MainActivity with CALL_PENDING_API set so that it makes a call with the stored
        // token. A 401 answer is expected to send the app back to login with the session cleared.
        Activity again = AppDriver.start(new Intent(home, MainActivity.class).putExtra("CALL_PENDING_API", true));
        Activity login = AppDriver.next(again, 20000);
        assertTrue(login instanceof LoginActivity);
        assertFalse(AppPrefs.isLoginStatus());
        assertNull(AppPrefs.getUser().get_id());
    }
}
