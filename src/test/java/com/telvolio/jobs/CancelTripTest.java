/*
 * Cancels a trip inside its window with default settings: the reason dialog comes straight up with
 * no warning, reason 1 is chosen, home opens, the trip screen finishes and the server stores both
 * the cancelled status and the chosen reason.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.screens.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CancelTripTest {
    @Test
    public void cancelInsideTheWindowGoesHome() {
        Activity booking = Trips.book("5550007002");
        booking.findViewById(R.id.imgCancelTrip).performClick();
        // The title has no public getter on AlertDialog, so it is read by reflection from the
        // dialog's internal mAlert controller and its mTitle field.
        assertEquals(booking.getString(R.string.select_cancellation_reason), ReflectionHelpers.getField(ReflectionHelpers.getField(Trips.dialog(), "mAlert"), "mTitle").toString());
        shadowOf(Trips.dialog().getListView()).performItemClick(1);
        Trips.opened(MainActivity.class);
        assertTrue(booking.isFinishing());
        String record = AppDriver.backend("/control/trip?trip=" + Trips.trip);
        assertEquals("cancelled", Trips.field(record, "status"));
        // The stored reason must be the exact text of entry 1 of cancel_reasons, the same position
        // tapped in the list.
        assertEquals(booking.getResources().getStringArray(R.array.cancel_reasons)[1], Trips.field(record, "x_cancel_reason"));
    }
}
