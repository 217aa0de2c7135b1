package com.telvolio.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.screens.helpers.Navigator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Books a trip through the app's screens for the job tests beside it. */
final class Trips {
    static final PlacesResult PICK_UP = new PlacesResult("Martin Place", "Martin Pl, Sydney NSW 2000, Australia", -33.8678, 151.2100);
    static final PlacesResult CENTRAL = new PlacesResult("Central Station", "Eddy Ave, Haymarket NSW 2000, Australia", -33.8832, 151.2070);
    static String trip;

    /** Logs in, books a ride from Martin Place to Central through the ride screen, and the stand-in's driver accepts it. */
    static Activity book(String number) {
        Activity home = AppDriver.signIn(number, "123456");
        Navigator.getInstance().openBooking(home, PICK_UP, "request");
        Activity ride = AppDriver.next(home, 10000);
        ride.findViewById(R.id.dropOffTv).performClick();
        shadowOf(ride).receiveResult(shadowOf(ride).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("CONFIRM_DROPOFF_ADDRESS_RESULT", CENTRAL));
        AppDriver.waitUntil("the fare estimate", () -> !text(ride, R.id.estimationFareTV).contains("0.00 - 0.00"), 15000);
        ride.findViewById(R.id.bookingBtn).performClick();
        AppDriver.waitUntil("the ride request", () -> {
            try {
                return AppDriver.backend("/control/trip").contains("\"requested\"");
            } catch (AssertionError noTripYet) {
                return false;
            }
        }, 40000);
        trip = field(AppDriver.backend("/control/trip"), "trip_id");
        AppDriver.backend("/driver/accept?trip=" + trip);
        Activity booking = AppDriver.next(ride, 20000);
        AppDriver.waitUntil("the trip screen", () -> text(booking, R.id.tvTripStatus).length() > 0, 5000);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the home screens that signing in started again
        return booking;
    }

    /** Waits until the app starts the screen, passing over the home screens that signing in started again. */
    static Activity opened(Class<? extends Activity> screen) {
        Intent[] started = new Intent[1];
        AppDriver.waitUntil(screen.getSimpleName(), () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && started[0].getComponent().getClassName().equals(screen.getName()), 15000);
        return AppDriver.start(started[0]);
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":(\"([^\"]*)\"|[^,}]*)").matcher(json);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String driver(String status) {
        return AppDriver.backend("/driver/status?status=" + status + "&trip=" + trip);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

}
