/*
 * Tests the signed-in passenger's profile, PIN, support, refer-and-earn and tariff screens,
 * checking both the UI and the user record the backend keeps, through AppDriver's backend and post
 * calls. home and toHome are also used by other test classes: home signs in with the shared PIN,
 * and toHome waits for the MainActivity intent and starts it. drawer opens the side drawer on that
 * home screen, taps a row by adapter position and returns the screen the tap starts. Each test
 * signs in with its own number, so one test's server-side changes cannot affect another.
 * Preferences are reset before each test and the event bus is left after it.
 */
package com.telvolio.jobs;

import static com.telvolio.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.helpers.AppPrefs;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile, change PIN, language, support, refer and earn, vehicle tariff. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** A fresh install with a location fix (the test methods share the app's preferences). */
    @Before
    public void freshDevice() {
        // After the reset, every queued started-activity intent is drained, so next and toHome see
        // only intents this test causes.
        AppDriver.freshDevice();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The screens of a finished test stay alive in Robolectric; they must not act on this test's events (a 401 logs out). */
    @After
    public void leave() {
        leaveEventBus();
    }

    /**
     * Signs in and returns the home screen. The splash stays registered after it finishes (Robolectric destroys no
     * finished screen), so the login screen's start can make it open a second login screen: skip those.
     */
    static Activity home(String number) {
        // Every account here uses the PIN 123456; toHome accepts whatever screen signIn returns
        // and goes on to MainActivity when needed.
        return toHome(signIn(number, "123456"));
    }

    static Activity toHome(Activity a) {
        // When signIn already ended on the home screen, no intent is waited for.
        if (a instanceof MainActivity) return a;
        Intent[] home = new Intent[1];
        // Each poll takes one started intent and keeps it only when it targets MainActivity,
        // discarding others such as the extra login screens; the one-element array carries the
        // match out of the lambda, and the wait allows 30 seconds.
        waitUntil("the home screen", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) home[0] = i;
            return home[0] != null;
        }, 30000);
        // start builds the home screen from the captured intent, since Robolectric does not launch
        // started activities by itself.
        return start(home[0]);
    }

    /** Opens the drawer and taps its row (0 is the header's edit icon); returns the screen it starts. */
    static Activity drawer(Activity main, int position) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // a late login screen from the splash
        ((MainActivity) main).drawerLayout.openDrawer(Gravity.START, false);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // A row's view holder stays null until the row is laid out, so the list is scrolled to it
        // and then polled for up to 5 seconds.
        list.scrollToPosition(position);
        waitUntil("drawer row " + position, () -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        // Row 0 is the drawer header: its tap goes to the header's edit icon, while any other
        // position clicks the whole row.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (position == 0 ? row.findViewById(R.id.editImage) : row).performClick();
        // Returns the screen started from main within 5 seconds of the tap.
        return next(main, 5000);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String user(String phone) {
        // Returns the backend's JSON for that account; callers pass the sign-in number with a
        // leading 1, as the server keys it.
        return backend("/control/user?phone=" + phone);
    }

    @Test
    public void profileEditPhotoAndSave() {
        Activity main = home("5550150001");
        Activity profile = drawer(main, 0);
        // The stored first name shows in upper case on the profile.
        assertTrue(visibleTexts(profile).toString(), visibleTexts(profile).contains("5550150001") && visibleTexts(profile).contains("ANA"));
        // The first tap on tvRight comes before any field is typed; the later taps submit and run
        // the field checks.
        profile.findViewById(R.id.tvRight).performClick();
        type(profile, R.id.et_profile1_name, "maria");
        type(profile, R.id.et_profile1_lname, "gomez");
        type(profile, R.id.et_profile1_email, "maria@example.com");
        type(profile, R.id.et_profile1_address, "1 george st");
        // the screen's field checks: 2 to 15 letters in the first name, letters only in names, a valid e-mail; nothing is sent until they pass
        type(profile, R.id.et_profile1_name, "m");
        profile.findViewById(R.id.tvRight).performClick();
        // "m" is one letter, below the two-letter minimum, so the error lands on the first-name
        // field.
        assertEquals("First name must be 2 to 15 letters", String.valueOf(((TextView) profile.findViewById(R.id.et_profile1_name)).getError()));
        type(profile, R.id.et_profile1_name, "maria");
        // The digit makes the last name fail the letters-only check.
        type(profile, R.id.et_profile1_lname, "g0mez");
        profile.findViewById(R.id.tvRight).performClick();
        assertEquals(profile.getString(R.string.name_alphabetic_error), String.valueOf(((TextView) profile.findViewById(R.id.et_profile1_lname)).getError()));
        type(profile, R.id.et_profile1_lname, "gomez");
        type(profile, R.id.et_profile1_email, "maria@");
        profile.findViewById(R.id.tvRight).performClick();
        assertEquals(profile.getString(R.string.error_email_format), String.valueOf(((TextView) profile.findViewById(R.id.et_profile1_email)).getError()));
        // The server still holds the old first name, proving none of the failed submits reached
        // it.
        assertTrue(user("15550150001").contains("\"fname\":\"Ana\""));
        type(profile, R.id.et_profile1_email, "maria@example.com");
        // a new photo: camera from the picture sheet, handed back as the camera app would
        profile.findViewById(R.id.imageViewProfile).performClick();
        // clickText searches the window of the latest dialog, the picture sheet, for the camera
        // option's text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.profile_sheet_camera));
        // The started intent is checked by action only, as the camera capture request.
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        // The bitmap goes back in the "data" extra, where a capture intent without an output file
        // returns its thumbnail.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Waits for the upload's loading dialog to close; loadingShows ignores bottom sheets, so
        // the picture sheet does not count.
        waitUntil("the upload", () -> !loadingShows(), 20000);
        profile.findViewById(R.id.tvRight).performClick();
        // The server stores names upper-cased, so the typed "maria" appears as "MARIA".
        waitUntil("the profile on the server", () -> user("15550150001").contains("MARIA"), 20000);
        String saved = user("15550150001");
        // The photo must be saved as an http URL whose path contains /files/.
        assertTrue(saved, saved.contains("\"lname\":\"GOMEZ\"") && saved.contains("maria@example.com") && saved.contains("1 GEORGE ST")
                && saved.matches("(?s).*\"pImg\":\"http[^\"]*/files/[^\"]+\".*"));
        // The local user copy holds the same upper-cased names the server stored.
        assertEquals("MARIA GOMEZ", AppPrefs.getUser().getFname() + " " + AppPrefs.getUser().getLname());
        // back home: the drawer header shows the new name
        profile.finish();
        ((MainActivity) main).drawerLayout.closeDrawer(Gravity.START, false); // Robolectric draws no frame to end the slide
        ((MainActivity) main).drawerLayout.openDrawer(Gravity.START, false);
        // Reopening the drawer rebinds its header, which should now show the saved name.
        waitUntil("the drawer header", () -> visibleTexts(main).contains("MARIA GOMEZ"), 5000);
    }

    @Test
    public void changePin() {
        Activity main = home("5550150002");
        Activity profile = drawer(main, 0);
        profile.findViewById(R.id.tv_updatepassword_fp).performClick();
        waitUntil("the change-PIN screen", () -> profile.findViewById(R.id.updatepasswordBtn_fcp) != null, 5000);
        TextView confirm = profile.findViewById(R.id.et_profile1_confirmpassword);
        // Confirmation differs from the new PIN, so this fails on the device with an error on the
        // confirm field.
        pin(profile, "123456", "654321", "654320");
        assertEquals(profile.getString(R.string.error_field_confirmpassword), String.valueOf(confirm.getError()));
        // A wrong old PIN with a matching pair reaches the server, which refuses it.
        pin(profile, "111111", "654321", "654321");
        waitUntil("the wrong-PIN message", () -> "Old PIN is incorrect".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // A login with the would-be new PIN still gets 403, so the refused change stored nothing.
        assertTrue(post("/api/passenger/login", "phone=15550150002&pin_code=654321").contains("\"code\":403"));
        pin(profile, "123456", "654321", "654321");
        waitUntil("the PIN change", () -> "PIN changed".equals(ShadowToast.getTextOfLatestToast()), 20000);
        // The change-PIN button disappearing shows the screen went back to the profile view.
        waitUntil("back on the profile", () -> profile.findViewById(R.id.updatepasswordBtn_fcp) == null, 5000);
        // After the accepted change, a login with the new PIN returns 200.
        assertTrue(post("/api/passenger/login", "phone=15550150002&pin_code=654321").contains("\"code\":200"));
    }

    private static void pin(Activity a, String old, String pin, String repeat) {
        type(a, R.id.et_profile1_existingpassword, old);
        type(a, R.id.et_profile1_newpassword, pin);
        type(a, R.id.et_profile1_confirmpassword, repeat);
        // Idling the main looper before the click keeps it from landing in the same frame as the
        // previous tap.
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        a.findViewById(R.id.updatepasswordBtn_fcp).performClick();
    }

    @Test
    public void customerSupport() {
        // Drawer row 7 opens customer support.
        Activity support = drawer(home("5550150003"), 7);
        support.findViewById(R.id.btnSubmitFeedback).performClick();
        // An empty message gives a toast and starts nothing.
        assertEquals(support.getString(R.string.customersupportactivity_toast_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(support).getNextStartedActivity());
        type(support, R.id.etSupportMessage, "My driver was late");
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        support.findViewById(R.id.btnSubmitFeedback).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, the way a chooser does.
        Intent mail = shadowOf(support).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("My driver was late", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Idled again so the call tap is not dropped after the mail tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        support.findViewById(R.id.customerSupportCallBtn).performClick();
        Intent call = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+61200000000", call.getDataString());
    }

    @Test
    public void referAndEarn() {
        // Drawer row 5 opens refer and earn.
        Activity promo = drawer(home("5550150004"), 5);
        // The regex pulls out promo_code's value; if the key is missing, replaceAll finds no match
        // and returns the whole JSON, and the next assertion fails.
        String code = user("15550150004").replaceAll("(?s).*\"promo_code\":\"([^\"]*)\".*", "$1");
        // The screen must show the code, the value "5" and the "$" sign.
        assertTrue(visibleTexts(promo).toString(), visibleTexts(promo).containsAll(java.util.Arrays.asList(code, "5", "$")));
        String message = "Ride with Alianza: use my code " + code + " on your first ride";
        int[] icons = {R.id.ivSms, R.id.ivWhatsApp, R.id.ivTwitter, R.id.ivFacebook};
        // Parallel to icons: null means the share intent targets no package, as for SMS and
        // Facebook.
        String[] packages = {null, "com.whatsapp", "com.twitter.android", null};
        for (int i = 0; i < icons.length; i++) {
            promo.findViewById(icons[i]).performClick();
            Intent share = shadowOf(promo).getNextStartedActivity();
            assertEquals(packages[i], share.getPackage());
            // SMS carries its text in "sms_body", the others in EXTRA_TEXT; startsWith lets text
            // follow the message.
            assertTrue(share.toString(), String.valueOf(share.getExtras().getString(i == 0 ? "sms_body" : Intent.EXTRA_TEXT)).startsWith(message));
        }
        // A long press copies exactly the share message, with nothing after it.
        promo.findViewById(R.id.tvPromoValue).performLongClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) promo.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(message, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void vehicleTariff() {
        Activity main = home("5550150005");
        RecyclerView vehicles = main.findViewById(R.id.rvVehicleTypes);
        // Row 1's view holder appears only once at least two vehicle types are loaded and laid
        // out.
        waitUntil("the vehicle list", () -> vehicles.findViewHolderForAdapterPosition(1) != null, 20000);
        vehicles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.icInfo).performClick();
        Activity tariff = next(main, 5000);
        // The tariff screen lists the type name, the bag count and four prices, checked in any
        // order.
        assertTrue(visibleTexts(tariff).toString(), visibleTexts(tariff).containsAll(java.util.Arrays.asList("Premium", "3 bags", "$ 5.00", "$ 2.50", "$ 0.60", "$ 15.00")));
    }

    static boolean loadingShows() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // True only for a showing latest dialog that is not a BottomSheetDialog; with no dialog
        // yet, it is false.
        return d != null && d.isShowing() && !(d instanceof android.support.design.widget.BottomSheetDialog);
    }

    static void clickText(View root, String text) {
        // Text must match exactly; return leaves only this branch, so siblings elsewhere are still
        // searched and every matching view gets clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) clickText(((android.view.ViewGroup) root).getChildAt(i), text);
    }
}
