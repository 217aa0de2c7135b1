/*
 * Books a trip and follows it on the booking screen as the backend pushes driver updates. A
 * location push must move the car marker, which is read by reflection, and the ETA text is
 * checked. Status changes must update the status text and hide cancelling once started, and the
 * elapsed time must count. Sharing must send the driver and trip details, and finishing must open
 * feedback and close the booking screen.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.alianza.passenger.R;
import com.google.android.gms.maps.model.Marker;
import com.telvolio.AppDriver;
import com.telvolio.screens.activities.FeedbackActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveTripTest {
    @Test
    public void liveTripFollowsTheDriver() {
        Activity booking = Trips.book("5550007001");
        assertEquals(booking.getString(R.string.booking_activity_driver_onway), Trips.text(booking, R.id.tvTripStatus));
        // The visible texts double as the failure message, so a miss shows what was on screen.
        assertTrue(AppDriver.visibleTexts(booking).toString(), AppDriver.visibleTexts(booking).containsAll(java.util.Arrays.asList("Alex Rider", "XYZ789", "Martin Place", Trips.CENTRAL.address)));

        AppDriver.backend("/driver/location?trip=" + Trips.trip + "&lat=-33.8750&lng=151.2100&angle=90");
        AppDriver.waitUntil("the car on its new spot", () -> {
            // carMarker is private, so it is read by reflection; it stays null until a first
            // position arrives.
            Marker car = ReflectionHelpers.getField(booking, "carMarker");
            // Matches when latitude is -33.8750, because -33.8750 + 33.8750 is 0; the 1e-6
            // tolerance absorbs double rounding.
            return car != null && Math.abs(car.getPosition().latitude + 33.8750) < 1e-6;
        }, 15000);
        assertEquals("ETA 2 min", Trips.text(booking, R.id.etaTV));

        Trips.driver("arrived");
        AppDriver.waitUntil("arrived", () -> Trips.text(booking, R.id.tvTripStatus).equals(booking.getString(R.string.booking_activity_driver_arrived)), 10000);
        Trips.driver("started");
        AppDriver.waitUntil("started", () -> Trips.text(booking, R.id.tvTripStatus).equals(booking.getString(R.string.booking_activity_tripstarted)), 10000);
        assertEquals(View.GONE, booking.findViewById(R.id.imgCancelTrip).getVisibility());
        AppDriver.waitUntil("the elapsed time counting", () -> Trips.text(booking, R.id.tvTimeElapsed).endsWith("00:02"), 10000);

        booking.findViewById(R.id.shareIv).performClick();
        // The share tap starts a chooser, so the ACTION_SEND intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String message = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text must name driver and plate and end with the trip id.
        assertTrue(message, message.contains("Alex Rider") && message.contains("XYZ789") && message.endsWith(Trips.trip));

        Trips.driver("finished");
        Trips.opened(FeedbackActivity.class);
        assertTrue(booking.isFinishing());
    }
}
