/*
 * Drives sign-up from the login screen: phone verification by typed or SMS-delivered code, the
 * registration form with its validation, photo, terms and referral, and registration started from
 * Facebook. The helpers chain into one path: sendCode confirms a US number, sentCode reads the
 * issued code from the backend, verifiedRegistration types it, and next starts whichever activity
 * the app requested. Robolectric only records started intents, so next drains them and starts the
 * matching one itself. Sessions are cleared before each method because the app's preferences
 * outlive a single test.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsMessage;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.screens.activities.LoginActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.activities.NumberVerificationActivity;
import com.telvolio.screens.activities.RegisterActivity;
import com.telvolio.screens.helpers.AppPrefs;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: verify a phone by SMS code, register (form, photo, terms, referral), register with Facebook. */
@RunWith(RobolectricTestRunner.class)
public class AccountSignUpTest {

    /** Each job starts on a freshly installed app (the methods share the app's preferences). */
    @Before
    public void freshInstall() {
        AppPrefs.clearSession();
    }

    /** The next screen of the expected kind (screens left from earlier methods may reopen the login screen meanwhile). */
    private static Activity next(Class<? extends Activity> expected) {
        // A one-element array lets the lambda record the match, since a lambda can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        // Each poll drains every recorded intent and keeps the last one whose component is the
        // expected class, so intents for other screens, such as a reopened login screen, are
        // discarded.
        AppDriver.waitUntil(expected.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) found[0] = i;
            return found[0] != null;
        }, 20000);
        // The intent is only recorded by Robolectric, so the screen has to be started explicitly
        // here.
        return AppDriver.start(found[0]);
    }

    /**
     * Replaces the text of the view with the given id, which must be a TextView.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets a frame pass (ButterKnife takes one click per frame). */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the phone step: types the (US) number, confirms it, waits for the code step. */
    private static void sendCode(Activity verify, String number) {
        // The number is typed without country code. The app then asks for confirmation in a
        // dialog, which the next lines accept.
        type(verify, R.id.phoneNumberEt, number);
        tap(verify, R.id.tvNextSignup);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The first code field exists only after the screen switches to the code step, so its
        // presence marks that the send finished.
        AppDriver.waitUntil("the code step", () -> verify.findViewById(R.id.verificationCodeEt_1) != null, 20000);
    }

    /**
     * Asks the backend which verification code it issued for a full number, for example
     * 15550002001.
     */
    private static String sentCode(String phone) throws Exception {
        return new JSONObject(AppDriver.backend("/control/code?phone=" + phone)).getString("code");
    }

    /**
     * Fetches the backend's stored user record for a full number, which the tests use to check
     * what registration saved.
     */
    private static JSONObject serverUser(String phone) throws Exception {
        return new JSONObject(AppDriver.backend("/control/user?phone=" + phone));
    }

    /** Login → Register → phone verified by typing the sent code → the registration form. */
    private static Activity verifiedRegistration(Activity verify, String number) throws Exception {
        // For example, the local number 5550002004 is looked up as 15550002004, because US numbers
        // carry the country code 1.
        sendCode(verify, number);
        type(verify, R.id.verificationCodeEt_1, sentCode("1" + number));
        tap(verify, R.id.tvNextSignup);
        return next(RegisterActivity.class);
    }

    /** The SMS as the platform broadcasts it: SMS_RECEIVED with the message's PDU (service centre + TPDU). */
    private static void receiveSms(String text) {
        // getSubmitPdu with a null service centre yields only the TPDU. The copy leaves byte 0 at
        // zero, the 3GPP service-centre length, which means no service-centre address precedes the
        // TPDU.
        byte[] tpdu = SmsMessage.getSubmitPdu(null, "+15550000000", text, false).encodedMessage, pdu = new byte[tpdu.length + 1];
        System.arraycopy(tpdu, 0, pdu, 1, tpdu.length);
        // The broadcast carries the extras the platform uses for a received SMS: an array of PDUs
        // and the 3gpp format.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));
    }

    @Test
    public void verifiesThePhoneByTheSmsCode() throws Exception {
        Activity login = AppDriver.loginScreen();
        tap(login, R.id.registerBtn);
        Activity verify = next(NumberVerificationActivity.class);
        sendCode(verify, "5550002001");
        View resend = verify.findViewById(R.id.resendCodeBtn);
        assertEquals(View.GONE, resend.getVisibility());
        // The resend button is hidden after a code is sent. Advancing the main looper's clock by
        // 61 s is enough for it to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        AppDriver.backend("/control/code?phone=15550002001");
        tap(verify, R.id.resendCodeBtn);
        // The button hides again once the new code has been sent, which marks the end of the
        // resend.
        AppDriver.waitUntil("the code sent again", () -> resend.getVisibility() == View.GONE, 20000);
        // The code arrives only inside the SMS text, so reaching the registration screen shows
        // that the app extracted it from the message.
        receiveSms("Alianza code " + sentCode("15550002001") + " expires in 10 minutes");
        next(RegisterActivity.class);
        // The verified number is saved with its country code.
        assertEquals("15550002001", AppPrefs.getPhoneNumber());
    }

    @Test
    public void verificationTurnsBackAWrongCodeAndAKnownPhone() throws Exception {
        AppDriver.register("15550002002", "123456");
        Activity login = AppDriver.loginScreen();
        tap(login, R.id.registerBtn);
        Activity verify = next(NumberVerificationActivity.class);
        sendCode(verify, "5550002003");
        // Picks 2222 when the issued code is 1111 and 1111 otherwise, so the typed code always
        // differs from the real one.
        type(verify, R.id.verificationCodeEt_1, sentCode("15550002003").equals("1111") ? "2222" : "1111");
        tap(verify, R.id.tvNextSignup);
        AppDriver.waitUntil("the server's answer", () -> "Invalid verification code".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertFalse(verify.isFinishing());
        // The login screen is still alive behind the verification screen, so its register button
        // starts a second attempt.
        tap(login, R.id.registerBtn);
        Activity again = next(NumberVerificationActivity.class);
        type(again, R.id.phoneNumberEt, "5550002002");
        tap(again, R.id.tvNextSignup);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A number that already has an account sends the user back to login with the exists toast
        // instead of sending a code.
        assertTrue(AppDriver.next(again, 20000) instanceof LoginActivity);
        assertEquals(again.getString(R.string.phonenumber_toast_txt_exists), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersWithPhotoTermsAndReferral() throws Exception {
        Activity login = AppDriver.loginScreen();
        tap(login, R.id.registerBtn);
        Activity register = verifiedRegistration(next(NumberVerificationActivity.class), "5550002004");
        // Each row gives a field's id name, the error-string name expected when Next is tapped,
        // and the value to fill in afterwards. The email appears twice: after "ana.lopez" fills
        // the empty field, the next tap must report the format error before the valid address is
        // typed.
        String[][] form = {{"et_profile1_name", "error_first_name_empty", "Ana"}, {"et_profile1_lname", "error_last_name_empty", "Lopez"},
                {"et_profile1_email", "error_email_empty", "ana.lopez"}, {"et_profile1_email", "error_email_format", "ana.lopez@example.com"},
                {"et_profile1_password", "error_pass_empty", "135790"}, {"et_profile1_address", "error_address_empty", "1 George St, Sydney"}};
        for (String[] field : form) {
            tap(register, R.id.tvNextSignup);
            // Ids and strings are looked up by name at run time through getIdentifier, so the
            // table can hold plain names instead of R constants.
            TextView view = register.findViewById(register.getResources().getIdentifier(field[0], "id", register.getPackageName()));
            assertEquals(register.getString(register.getResources().getIdentifier(field[1], "string", register.getPackageName())), String.valueOf(view.getError()));
            view.setText(field[2]);
            // The error is cleared so that only the next tap can set it again for the row it
            // concerns.
            view.setError(null);
        }
        tap(register, R.id.tvNextSignup);
        // With every field valid, a missing photo is the next thing that blocks sign-up.
        assertEquals(register.getString(R.string.upload_image), ShadowToast.getTextOfLatestToast());
        // the photo, picked from the gallery: the picker answers with a content Uri of the media store
        tap(register, R.id.rlProfilePic);
        // The picker options are found by their text inside the dialog's window, using the
        // depth-first clickText helper.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), register.getString(R.string.profile_sheet_gallery));
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A small 40 by 30 PNG is enough for the app to decode and upload.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(register.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // One row whose every int is 0 answers the app's orientation query, so the image is not
        // rotated.
        shadowOf(register.getContentResolver()).setCursor(photo, new BaseCursor() { // its orientation: 0 degrees
            public int getCount() { return 1; }
            public boolean moveToFirst() { return true; }
            public int getInt(int column) { return 0; }
            public void close() { }
        });
        // Returns the gallery result for the intent the app started, as the picker would.
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        View progress = register.findViewById(R.id.progressBar);
        // The progress bar is hidden again when the upload finishes.
        AppDriver.waitUntil("the photo upload", () -> progress.getVisibility() == View.GONE, 20000);
        tap(register, R.id.tvNextSignup);
        // Without the terms accepted, Next leaves the form open.
        assertFalse("terms not accepted yet", register.isFinishing());
        // terms and privacy links open the settings' pages
        TextView links = register.findViewById(R.id.privacyPolicyTv);
        // Clicks every link span in the terms text. The links open view intents, which are
        // collected below.
        for (ClickableSpan link : ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)) link.onClick(links);
        java.util.List<String> opened = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (Intent.ACTION_VIEW.equals(i.getAction())) opened.add(i.getDataString());
        // Sorting makes the check independent of the order in which the spans were clicked.
        java.util.Collections.sort(opened);
        assertEquals(java.util.Arrays.asList("https://www.example.com/privacy", "https://www.example.com/terms"), opened);
        tap(register, R.id.termConditionImageview);
        type(register, R.id.et_profile1_referralcode, "REF1001");
        tap(register, R.id.tvNextSignup);
        next(MainActivity.class);
        JSONObject user = serverUser("15550002004");
        assertEquals("Ana", user.getString("fname"));
        assertEquals("ana.lopez@example.com", user.getString("email"));
        assertEquals("REF1001", user.getString("referred_by"));
        // The uploaded photo's URL is served by the same backend under /files/.
        assertTrue(user.getString("pImg"), user.getString("pImg").startsWith(System.getProperty("alianza.server.url") + "/files/"));
        assertEquals(user.getString("token_id"), AppPrefs.getUser().getToken_id());
    }

    @Test
    public void registersWithFacebook() throws Exception {
        Activity login = AppDriver.loginScreen();
        tap(login, R.id.login_button);
        Activity verify = next(NumberVerificationActivity.class);
        // Facebook login with no matching account sends the user to verification with this toast.
        assertEquals("User account doesn't exists. Please signup first", ShadowToast.getTextOfLatestToast());
        Activity register = verifiedRegistration(verify, "5550002005");
        TextView name = register.findViewById(R.id.et_profile1_name);
        android.widget.ImageView picture = register.findViewById(R.id.imageViewProfile);
        // the placeholder shows from the start; the Facebook picture (scaled to 400 px) replaces it as its upload starts
        AppDriver.waitUntil("the Facebook profile and its uploaded picture", () -> "Sam".equals(name.getText().toString())
                && picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 400
                && register.findViewById(R.id.progressBar).getVisibility() == View.GONE, 20000);
        // The email comes from the Facebook profile, so the form is partly prefilled and only the
        // password and address are typed.
        assertEquals("sam.rivera@example.com", ((TextView) register.findViewById(R.id.et_profile1_email)).getText().toString());
        type(register, R.id.et_profile1_password, "975310");
        type(register, R.id.et_profile1_address, "2 Pitt St, Sydney");
        tap(register, R.id.termConditionImageview);
        tap(register, R.id.tvNextSignup);
        next(MainActivity.class);
        JSONObject user = serverUser("15550002005");
        assertEquals("Rivera", user.getString("lname"));
        assertTrue(user.getString("pImg"), user.getString("pImg").startsWith(System.getProperty("alianza.server.url") + "/files/"));
        // A later Facebook login by the same uid returns a record that contains the new phone,
        // which shows the uid was linked on registration.
        assertTrue(AppDriver.post("/api/passenger/login-facebook", "fb_uid=10000000000001").contains("15550002005"));
    }

    /**
     * Searches depth-first for the first TextView whose text equals the given string, clicks it
     * and returns performClick's result. A false result lets the search continue with the
     * remaining children.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
