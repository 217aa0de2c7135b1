/*
 * Exercises ride-later booking and scheduled-trip management under Robolectric with the default
 * time zone forced to Asia/Kolkata, UTC+5:30, so each local time on screen is checked against the
 * UTC instant the backend stores. Tests sign in through a private signIn that registers the
 * account and logs in from the launcher. They move between screens with AppDriver.next or, where a
 * screen must be paused and resumed around another, with the controller open keeps. The pickers
 * are driven directly: pickTime calls the time picker's listener and pickDate sets and confirms
 * the platform date dialog. click waits a moment before each tap, and tap lays out a RecyclerView
 * at a fixed size so its view holders exist.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static com.telvolio.AppDriver.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import com.google.firebase.messaging.RemoteMessage;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.screens.fragments.ScheduleTripFragment;
import com.telvolio.services.MyFirebaseMessagingService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapProbe;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.telvolio.AppDriver;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.activities.RideCategoryActivity;
import com.telvolio.screens.activities.RideLaterActivity;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.util.Calendar;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ride later, and the scheduled trips (list, reschedule, change vehicle, cancel, alerts), on a phone at UTC+5:30. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScheduleTest {

    /**
     * A fresh start: the screens of an earlier test (finished, but never destroyed under Robolectric) leave the event
     * bus, the socket goes; a fresh install whose location service has a fix (taps work again there).
     */
    @Before
    public void freshStart() {
        // Set before anything reads the default zone, so formatting and Calendar arithmetic use
        // UTC+5:30 throughout.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        AppDriver.leaveEventBus();
        // The socket is dropped so one from an earlier test does not carry into this one.
        if (SocketManager.getInstance().isConnected()) SocketManager.getInstance().disconnect();
        AppDriver.freshDevice();
    }

    @After
    public void backToTheMachinesZone() {
        // Null restores the JVM's startup default for later test classes.
        TimeZone.setDefault(null);
    }

    @Test
    public void rideLater() {
        // The private signIn registers the number with a leading 1 on the backend, then logs in.
        Activity home = signIn("55503010", "123456");
        assertEquals(MainActivity.class, home.getClass());
        TextView address = home.findViewById(R.id.tvAddress);
        RecyclerView vehicles = home.findViewById(R.id.rvVehicleTypes);
        // Row 1 must exist before tap, so this waits for more than one vehicle type as well as the
        // pickup address.
        AppDriver.waitUntil("the pickup and the vehicle types", () -> address.getText().toString().equals("Martin Pl, Sydney")
                && vehicles.getAdapter() != null && vehicles.getAdapter().getItemCount() > 1, 10000);
        // Selects row 1, which the ride-later screen later names Premium.
        tap(vehicles, 1);
        click(home, R.id.tvRideLater);
        Activity booking = next(home, 10000);
        assertTrue(booking instanceof RideCategoryActivity);

        // Drop-off on the map pin screen, moved as a drag would, then confirmed.
        click(booking, R.id.dropOffTv);
        Activity pin = next(booking, 10000);
        pinAt(pin, -33.8915, 151.2767, "Campbell");
        AppDriver.waitUntil("the drop-off", () -> ((TextView) booking.findViewById(R.id.dropOffTv)).getText().toString().contains("Campbell"), 10000);

        click(booking, R.id.bookingBtn);
        Activity later = next(booking, 10000);
        assertTrue(later instanceof RideLaterActivity);
        assertEquals("Premium", ((TextView) later.findViewById(R.id.tvServiceType)).getText().toString());

        // The day after tomorrow in the day list, 09:45 pm on the time picker.
        tap(later.findViewById(R.id.rvCalendarDays), 2);
        RecyclerView days = later.findViewById(R.id.rvCalendarDays);
        // Index 2 is not the last cell, so its arrow must be hidden.
        assertEquals("only the last cell shows the arrow", View.GONE, days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.arrowImage).getVisibility());
        click(later, R.id.tvTime);
        pickTime(later, 21, 45);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // %tF gives yyyy-MM-dd, matching the start of tvCurrentTime.
        String date = String.format("%tF", day);
        // 21:45 shows on a 12-hour clock as "09:45 pm".
        assertEquals(date + " 09:45 pm", ((TextView) later.findViewById(R.id.tvCurrentTime)).getText().toString());

        book(later);
        AppDriver.waitUntil("the confirmation", () -> AppDriver.visibleTexts(later).contains(later.getString(R.string.scheduletrip_ride_confirmed)), 10000);
        // The confirmation uses dd-MM-yyyy and an upper-case PM.
        assertTrue(AppDriver.visibleTexts(later).contains(String.format("Your booking for %td-%<tm-%<tY at 09:45 PM has been scheduled.", day)));
        // 21:45 at UTC+5:30 is 16:15 UTC on the same date, which is how the server stores it.
        assertTrue(AppDriver.backend("/api/passenger/trips?token_id=" + AppPrefs.getUser().getToken_id()).contains(String.format("%tFT16:15:00.000Z", day)));
        // OK on the confirmation dialog returns to the home screen and finishes the ride-later
        // screen.
        ok(later);
        assertTrue(next(later, 5000) instanceof MainActivity);
        assertTrue(later.isFinishing());
    }


    @Test
    public void scheduledTrips() throws Exception {
        Activity home = signIn("55503020", "123456");
        String token = AppPrefs.getUser().getToken_id();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Scheduled for 10:30 am GMT tomorrow, which is 16:00 at UTC+5:30, hence the 04:00 PM in
        // the list.
        AppDriver.post("/api/passenger/ride-later", "token_id=" + token + "&pLat=-33.8731&pLng=151.2068&pAddr=Town%20Hall%20Station&eLat=-33.8915&eLng=151.2767"
                + "&eAddr=Bondi%20Beach%20Inn&vType=Economy&from=app&scDate=" + String.format("%tF", tomorrow) + "%2010%3A30%20am%20GMT%2B00");

        // The list (drawer "My rides", schedule tab), then the trip.
        RecyclerView list = tabList(fromDrawer(home), ScheduleTripFragment.class, 1);
        assertEquals(String.format("%1$td %1$tB %1$tY 04:00 PM", tomorrow), rowText(list, R.id.dateTv));
        tap(list, 0);
        // open builds the screen the row tap started and keeps its controller for the pause and
        // resume below.
        ActivityController<?> detail = open();
        Activity trip = detail.get();
        assertEquals("Bondi Beach Inn", ((TextView) trip.findViewById(R.id.endAddressTv)).getText().toString());
        click(trip, R.id.tvRight);

        // New date and time: the date picker, then the time picker.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 3);
        click(trip, R.id.timeTv);
        // The time field opens the date dialog first and then the time picker.
        pickDate(later);
        pickTime(trip, 8, 15);
        // New drop-off on the pin screen (104).
        click(trip, R.id.endAddressTv);
        // The trip screen is paused while the pin screen is active and resumed after it confirms.
        detail.pause();
        Activity pin = next(trip, 5000);
        // Code 104 is the one whose pin result is kept as the drop-off reschedule.
        assertEquals(104, pin.getIntent().getIntExtra("from", 0));
        pinAt(pin, -33.8832, 151.2070, "Eddy Ave");
        detail.resume();
        // Another vehicle type.
        click(trip, R.id.tvServiceType);
        detail.pause();
        Activity types = next(trip, 5000);
        RecyclerView rows = types.findViewById(R.id.serviceTypeRV);
        AppDriver.waitUntil("the vehicle types", () -> rows.getAdapter().getItemCount() > 1, 10000);
        // rowText reads row 0: if it is Economy, row 1 is tapped, otherwise row 0, so the new type
        // always differs.
        tap(rows, "Economy".equals(rowText(rows, R.id.serviceTypeName)) ? 1 : 0);
        click(types, R.id.updateServiceType);
        detail.resume();
        String vehicle = ((TextView) trip.findViewById(R.id.tvServiceType)).getText().toString();
        assertNotEquals("Economy", vehicle);

        click(trip, R.id.reScheduleTrip);
        AppDriver.waitUntil("the reschedule", () -> AppDriver.visibleTexts(trip).contains(trip.getString(R.string.scheduletrip_reschedule_trip)), 10000);
        // OK on the reschedule dialog returns to the home screen.
        ok(trip);
        home = next(trip, 5000);
        assertTrue(home instanceof MainActivity);
        String stored = AppDriver.backend("/api/passenger/trips?token_id=" + token);
        // 08:15 at UTC+5:30 is 02:45 UTC on the same date, so the stored time must read that way.
        assertTrue(stored, stored.contains("\"vType\":\"" + vehicle + "\"") && stored.contains(String.format("%tFT02:45:00.000Z", later)));

        list = tabList(fromDrawer(home), ScheduleTripFragment.class, 1);
        // The list shows the local time, 08:15 AM, three days ahead.
        assertEquals(String.format("%1$td %1$tB %1$tY 08:15 AM", later), rowText(list, R.id.dateTv));
        assertTrue(rowText(list, R.id.endAddressTv).startsWith("Eddy Ave"));

        // Cancel.
        tap(list, 0);
        Activity again = open().get();
        click(again, R.id.cancelScheduleTrip);
        // The first OK confirms the cancel question; the second, after the result shows, dismisses
        // it.
        ok(again);
        AppDriver.waitUntil("the cancellation", () -> AppDriver.visibleTexts(again).contains(again.getString(R.string.scheduletrip_cancel_trip)), 10000);
        ok(again);
        assertTrue(next(again, 5000) instanceof MainActivity);
        // No "_id" left in the trips response means the trip is gone.
        assertFalse(AppDriver.backend("/api/passenger/trips?token_id=" + token).contains("_id"));
    }

    /** A driver assigned to a scheduled ride: told over the socket to the open home screen, and by push (event 15). */
    @Test
    public void scheduleAlerts() throws Exception {
        Activity home = signIn("55503030", "123456");
        String user = AppPrefs.getUser().get_id();
        // 10:00 am GMT+10 on 2031-1-5 is 2031-01-05T00:00:00Z, the instant the alert text quotes.
        String ride = new org.json.JSONObject(AppDriver.post("/api/passenger/ride-later", "token_id=" + AppPrefs.getUser().getToken_id()
                + "&pLat=-33.8731&pLng=151.2068&pAddr=Town%20Hall%20Station&vType=Economy&from=app&scDate=2031-1-5%2010%3A00%20am%20GMT%2B10"))
                .getJSONObject("data").getString("_id");
        NotificationManager notifications = (NotificationManager) home.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The home screen's drivers come over the socket, which then knows the user.
        GoogleMap map = MapProbe.of(home.findViewById(R.id.homeMapFragment));
        // Two markers show the socket is delivering drivers, and so knows the user before the
        // alert is sent.
        AppDriver.waitUntil("the drivers on the map", () -> MapProbe.markers(map).size() >= 2, 10000);
        AppDriver.backend("/control/schedule-alert?id=" + ride);
        AppDriver.waitUntil("the socket's alert", () -> alert(notifications) != null, 10000);
        // The socket's alert must come as a notification, not as a toast.
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("A driver is assigned to your ride"));
        assertEquals("A driver is assigned to your ride at 2031-01-05T00:00:00.000Z", alert(notifications));

        notifications.cancelAll();
        // Only the first queued message is taken, and it is built into a bundle the way FCM
        // delivers data.
        org.json.JSONObject push = new org.json.JSONObject(AppDriver.backend("/control/fcm?user=" + user)).getJSONArray("messages").getJSONObject(0);
        Bundle bundle = new Bundle();
        bundle.putString("from", "stand-in");
        bundle.putString("event", push.getString("event"));
        bundle.putString("data", push.getString("data"));
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        // The push gives the same notification text as the socket did.
        assertEquals("A driver is assigned to your ride at 2031-01-05T00:00:00.000Z", alert(notifications));
    }

    /** A time in the past: the server's refusal shows and nothing is stored; no pickup: the screen asks for it. */
    @Test
    public void rideLaterRefusesPastTimeAndMissingPickup() {
        Activity home = signIn("55503040", "123456");
        Activity later = AppDriver.start(new Intent(home, RideLaterActivity.class).putExtra("PICK_UP", new LatLng(-33.8731, 151.2068))
                .putExtra("PICK_UP_ADDRESS", "Town Hall Station"));
        // Cell 4 opens a date dialog instead of picking a day.
        tap(later.findViewById(R.id.rvCalendarDays), 4);
        assertEquals("the picker opens on today", Calendar.getInstance().get(Calendar.MONTH), ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMonth());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // A date in the past is sent so the server refuses it.
        pickDate(yesterday);
        book(later);
        AppDriver.waitUntil("the refusal", () -> AppDriver.visibleTexts(later).contains("Please choose a time in the future"), 10000);
        assertTrue(AppDriver.visibleTexts(later).contains(later.getString(R.string.scheduletrip_error)));
        assertFalse(AppDriver.backend("/api/passenger/trips?token_id=" + AppPrefs.getUser().getToken_id()).contains("_id"));

        // With a null pickup and an empty address, booking is refused with a toast.
        Activity noPickup = AppDriver.start(new Intent(home, RideLaterActivity.class).putExtra("PICK_UP", (LatLng) null).putExtra("PICK_UP_ADDRESS", ""));
        book(noPickup);
        assertEquals(noPickup.getString(R.string.scheduletrip_enter_missing_fields), ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    /** Opens the app from its launcher and logs in (the device is set up before each test). */
    private static Activity signIn(String number, String pin) {
        // The account is registered before the app opens, so the login can succeed.
        AppDriver.register("1" + number, pin);
        // The launcher's splash leads to the login screen within 30 seconds.
        Activity login = next(AppDriver.launch(), 30000);
        ((TextView) login.findViewById(R.id.phoneNumberEt)).setText(number);
        ((TextView) login.findViewById(R.id.pinCodeTv)).setText(pin);
        click(login, R.id.loginBtn);
        return next(login, 30000);
    }

    private static String alert(NotificationManager notifications) {
        // Returns the text of the first notification titled "Scheduled Trip", or null when none is
        // showing.
        for (Notification n : shadowOf(notifications).getAllNotifications())
            if ("Scheduled Trip".equals(shadowOf(n).getContentTitle())) return String.valueOf(shadowOf(n).getContentText());
        return null;
    }

    /** Drawer row 3 ("My rides"). */
    private static Activity fromDrawer(Activity home) {
        RecyclerView menu = home.findViewById(R.id.recyclerView);
        ((MainActivity) home).drawerLayout.openDrawer(Gravity.START);
        AppDriver.waitUntil("the drawer", () -> menu.findViewHolderForAdapterPosition(3) != null, 5000);
        // Row 3 is "My rides".
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        return next(home, 10000);
    }

    /** A tab's list on the rides screen (both tabs use the id historyRV), once it shows at least that many trips. */
    static RecyclerView tabList(Activity rides, Class<? extends Fragment> tab, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        // Fragments are rescanned on every poll because the tab's fragment and view may not exist
        // yet; the last match found wins.
        AppDriver.waitUntil(rows + " trips in " + tab.getSimpleName(), () -> {
            for (Fragment f : ((FragmentActivity) rides).getSupportFragmentManager().getFragments())
                if (tab.isInstance(f) && f.getView() != null) list[0] = f.getView().findViewById(R.id.historyRV);
            return list[0] != null && list[0].getAdapter().getItemCount() >= rows;
        }, 20000);
        return list[0];
    }

    private static String rowText(RecyclerView list, int id) {
        // A negative position only lays the list out, so row 0's view holder exists to be read.
        tap(list, -1);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    /** Starts the screen that the app started last and keeps its controller (to pause and resume it around another screen). */
    @SuppressWarnings("unchecked")
    private static ActivityController<?> open() throws Exception {
        Intent[] next = new Intent[1];
        AppDriver.waitUntil("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        // setup runs create, start and resume on the class named in the intent, looked up by
        // reflection.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup();
    }

    private static void tap(RecyclerView list, int position) {
        // Measured 1080 pixels wide exactly and at most 400 high, so only the rows that fit get
        // view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        if (position >= 0) list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Once the pin screen shows its own first address, moves its map to a point (as a drag does), waits for its address and confirms. */
    private static void pinAt(Activity pin, double lat, double lng, String expected) {
        TextView area = pin.findViewById(R.id.tvFromAddress);
        // The confirm button must also be clickable before the map moves, so the first address is
        // settled.
        AppDriver.waitUntil("the pin screen's first address", () -> area.getText().length() > 0 && pin.findViewById(R.id.confirmBtn).isClickable(), 10000);
        // moveCamera stands for the end of a drag; the screen updates the address when the camera
        // stops.
        MapProbe.of((MapView) pin.findViewById(R.id.confirmMapFragment)).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16));
        TextView address = pin.findViewById(R.id.tvFromName);
        AppDriver.waitUntil("the pin's address", () -> address.getText().toString().contains(expected), 10000);
        click(pin, R.id.confirmBtn);
    }

    /** What the picker's OK does with the hands at that time. */
    private static void pickTime(Activity activity, int hour, int minute) {
        // Same short pause click uses before the picker's fragment is looked up.
        AppDriver.waitUntil("a moment", () -> true, 100);
        // Pending fragment transactions are run so the dialog fragment can be found by its tag.
        activity.getFragmentManager().executePendingTransactions();
        TimePickerDialog picker = (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("timepickerdialog");
        assertNotNull("the time picker", picker);
        // Calls the listener with seconds 0, as OK does, then dismisses the picker itself.
        picker.getOnTimeSetListener().onTimeSet(picker, hour, minute, 0);
        picker.dismiss();
    }

    private static void pickDate(Calendar date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePickerDialog expects, so the month passes through
        // unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A tap, a moment after the last one (ButterKnife drops a tap that comes in the same main-loop turn as another). */
    private static void click(Activity screen, int id) {
        AppDriver.waitUntil("a moment", () -> true, 100);
        screen.findViewById(id).performClick();
    }

    /** Book, then Yes on "do you want to schedule". */
    private static void book(Activity later) {
        click(later, R.id.bookingBtn);
        // The latest dialog must be the scheduling question when ok runs.
        ok(later);
    }

    /**
     * Casts the latest dialog to the support AlertDialog, so any other kind of dialog in front
     * makes it throw.
     */
    private static void ok(Activity activity) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
