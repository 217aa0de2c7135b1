/*
 * Changes the drop-off of a running trip. Tapping the drop-off label must start the confirm screen
 * for a result, and the test answers that screen directly with a fixed place. The label, the
 * trip's end_address on the server and a confirmation toast must all follow the new place. Later
 * driver statuses must still reach the trip screen.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.screens.activities.ConfirmDropOffAddressActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DropOffChangeTest {
    @Test
    public void changeDropOffDuringTheTrip() {
        Activity booking = Trips.book("5550007004");
        booking.findViewById(R.id.dropOffTv).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(booking).getNextStartedActivityForResult();
        // receiveResult matches the result to this started intent, so the booking screen sees this
        // request code in its result handling.
        assertEquals(103, started.requestCode);
        Intent search = started.intent;
        assertEquals(ConfirmDropOffAddressActivity.class.getName(), search.getComponent().getClassName());
        PlacesResult townHall = new PlacesResult("DropOffAddress", "George St, Sydney NSW 2000, Australia", -33.8731, 151.2068);
        // The place goes back under the extra key the booking screen reads, so no search or map
        // screen runs.
        shadowOf(booking).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("CONFIRM_DROPOFF_ADDRESS_RESULT", townHall));
        String address = townHall.address;
        assertEquals(address, Trips.text(booking, R.id.dropOffTv));
        AppDriver.waitUntil("the new drop-off on the server", () -> address.equals(Trips.field(AppDriver.backend("/control/trip?trip=" + Trips.trip), "end_address")), 10000);
        AppDriver.waitUntil("the drop-off update", () -> ShadowToast.showedToast(booking.getString(R.string.booking_activity_dropoff_updateddriver)), 10000);
        // the next status shows as it comes
        Trips.driver("arrived");
        // Checks that the status label still updates after the drop-off change.
        AppDriver.waitUntil("the driver's arrival", () -> Trips.text(booking, R.id.tvTripStatus).equals(booking.getString(R.string.booking_activity_driver_arrived)), 10000);
        Trips.driver("finished");
    }
}
