/*
 * Sets the backend's cancel_time to 0 so a freshly booked trip is already outside its cancel
 * window. It taps cancel, expects the warning first, confirms it, picks the first reason, and
 * checks that home opens and the server marks the trip cancelled.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.screens.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancelAfterWindowTest {
    @Test
    public void cancelAfterTheWindowWarnsFirst() {
        AppDriver.backend("/control/settings?cancel_time=0");
        Activity booking = Trips.book("5550007003");
        AppDriver.waitUntil("a moment", () -> true, 1000);
        booking.findViewById(R.id.imgCancelTrip).performClick();
        // The expected warning is the string resource with its -T- placeholder replaced by 0,
        // matching the cancel_time set above; the visible texts become the failure message.
        assertTrue(AppDriver.visibleTexts(booking).toString(), AppDriver.visibleTexts(booking).contains(booking.getString(R.string.booking_activity_cancellation_msg).replace("-T-", "0")));
        Trips.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Position 0 of the reason list; the trip is cancelled only after this choice.
        shadowOf(Trips.dialog().getListView()).performItemClick(0);
        Trips.opened(MainActivity.class);
        assertTrue(booking.isFinishing());
        assertEquals("cancelled", Trips.field(AppDriver.backend("/control/trip?trip=" + Trips.trip), "status"));
    }
}
