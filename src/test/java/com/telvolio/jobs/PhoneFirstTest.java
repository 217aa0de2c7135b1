/*
 * Covers the phone-number step. A Facebook sign-in the server doesn't know leads to number
 * verification. A registered AU number then leads to PIN entry, where a wrong PIN shows the
 * server's error. The right PIN reaches MainActivity and links the Facebook id, so logging in with
 * it returns the phone. An unregistered number shows a sign-up dialog, and accepting it opens
 * verification with the full number saved. Before each test the session is cleared and the device
 * is set up again.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.hbb20.CountryCodePicker;
import com.telvolio.AppDriver;
import com.telvolio.screens.activities.LoginActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.activities.NumberInputActivity;
import com.telvolio.screens.activities.NumberVerificationActivity;
import com.telvolio.screens.activities.PasswordInputActivity;
import com.telvolio.screens.helpers.AppPrefs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: phone first: a known number asks for the PIN, then logs in and links Facebook; an unknown one offers sign-up. */
@RunWith(RobolectricTestRunner.class)
public class PhoneFirstTest {

    @Before
    public void freshInstall() {
        // Test methods share the app's statics, so the saved session from an earlier test is
        // cleared.
        AppPrefs.clearSession();
        AppDriver.device();
    }

    /** Opens the phone step as Navigator would, types the (AU) number and taps Next. */
    private static Activity submitNumber(String number) {
        Activity input = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NumberInputActivity.class));
        ((CountryCodePicker) input.findViewById(R.id.ccp)).setCountryForNameCode("AU");
        ((TextView) input.findViewById(R.id.phoneNumberEt)).setText(number);
        input.findViewById(R.id.tvNext).performClick();
        // Idling the main looper runs the work the click posted before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return input;
    }

    @Test
    public void knownPhoneLogsInWithThePinAndLinksFacebook() {
        // Stored with country code 61; the screen gets AU plus "412000301", which combine into
        // this number, as the phone assertion below expects.
        AppDriver.register("61412000301", "246810");
        // Facebook sign-in of an account the server doesn't know yet: the app keeps its user id and offers registration
        Activity login = AppDriver.next(AppDriver.launch(), 30000);
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.login_button).performClick();
        assertTrue(AppDriver.next(login, 20000) instanceof NumberVerificationActivity);
        Activity password = AppDriver.next(submitNumber("412000301"), 20000);
        assertTrue(password instanceof PasswordInputActivity);
        ((TextView) password.findViewById(R.id.et_profile1_password)).setText("135790");
        password.findViewById(R.id.tvNext).performClick();
        // 135790 differs from the registered 246810, so the server rejects it.
        AppDriver.waitUntil("the server's answer to a wrong PIN", () -> AppDriver.visibleTexts(password).contains("Invalid PIN code"), 20000);
        ((TextView) password.findViewById(R.id.et_profile1_password)).setText("246810");
        password.findViewById(R.id.tvNext).performClick();
        assertTrue(AppDriver.next(password, 20000) instanceof MainActivity);
        assertEquals(password.getString(R.string.fb_account_linked), ShadowToast.getTextOfLatestToast());
        assertEquals("61412000301", AppPrefs.getUser().getActualPhone());
        // Logging in with the Facebook id alone returns this phone, which shows the server linked
        // the two.
        assertTrue(AppDriver.post("/api/passenger/login-facebook", "fb_uid=10000000000001").contains("61412000301"));
    }

    @Test
    public void unknownPhoneOffersSignUp() {
        Activity input = submitNumber("412000302");
        AppDriver.waitUntil("the sign-up offer", () -> AppDriver.visibleTexts(input).contains(input.getString(R.string.dialog_signup_msg)), 20000);
        // No screen opens until the user answers the dialog.
        assertNull(shadowOf(input).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.next(input, 5000) instanceof NumberVerificationActivity);
        // The saved number has the country code 61 added to the typed national number.
        assertEquals("61412000302", AppPrefs.getPhoneNumber());
        // the cross clears the number
        input.findViewById(R.id.ivCrossIcon).performClick();
        // The cross empties the number field.
        assertEquals("", ((TextView) input.findViewById(R.id.phoneNumberEt)).getText().toString());
    }
}
