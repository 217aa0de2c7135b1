/*
 * Feeds GPS fixes to a signed-in app and checks where they go. A fix is simulated through
 * Robolectric's shadow LocationManager, and an EventBus subscriber counts the "location_updated"
 * posts. The fix must be posted once, saved as latitude and longitude in AppPrefs, and used by
 * home's my-location button as the pickup address.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.screens.helpers.AppPrefs;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location service that the screens start once location is granted. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    public static class Events {
        int updates;

        @Subscribe
        public void onEvent(String event) {
            if ("location_updated".equals(event)) updates++;
        }
    }

    static void moveTo(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Gives the fix the current time instead of leaving it at 0.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to listeners registered with the shadow manager.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void fixesAreSavedPostedAndUsedByHome() {
        // The app asks for LocationService once location is granted; the host (AppDriver) runs it.
        Activity home = AppDriver.signIn("5550123001", "123456");
        Events events = new Events();
        EventBus.getDefault().register(events);
        moveTo(-33.8915, 151.2767);
        AppDriver.waitUntil("the fix posted", () -> events.updates > 0, 5000);
        // A second running service would post the same fix again and make this 2.
        assertEquals("one location service runs, however many screens asked for it", 1, events.updates);
        assertEquals(-33.8915, AppPrefs.getLatitude(), 1e-6);
        assertEquals(151.2767, AppPrefs.getLongitude(), 1e-6);
        // Home's my-location button takes the saved fix as the pickup.
        home.findViewById(R.id.imgMyLocation).performClick();
        AppDriver.waitUntil("the pickup at the fix", () -> AppDriver.visibleTexts(home).contains("1 Campbell Pde, Sydney"), 10000);
    }
}
