/*
 * Drives the place picker and the map-pin confirm screen under Robolectric, reading each choice
 * from the result intent the screen sets for its caller. The pick test signs in and opens the
 * picker from the home screen's address field. It checks the tab titles and every nearby list,
 * then picks once through the autocomplete and once by tapping a station, after reopening the
 * picker. The pin test starts the confirm screen once for each from code, moves its map, and
 * checks the result intent and, for most codes, the place kept in AppPrefs. The static helpers
 * find a tab's fragment by its exact class and read or tap its list.
 */
package com.telvolio.jobs;

import static com.telvolio.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.models.data.PlacesResult;
import com.google.android.gms.maps.model.LatLng;
import com.telvolio.screens.activities.ConfirmDropOffAddressActivity;
import com.telvolio.screens.fragments.*;
import com.telvolio.screens.helpers.AppPrefs;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick a place (search, recent, nearby tabs), home and office places, confirm an address on the map. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    @Before
    public void freshDevice() {
        // Runs before each test, so no test depends on preferences or a location fix left by
        // another.
        AppDriver.freshDevice();
    }

    /** The names a tab's list shows. */
    static List<String> names(Activity a, Class<? extends Fragment> tab) {
        // Matches only fragments whose class equals tab exactly, so a subclass is skipped, and
        // only once their view exists; before that, or while the adapter is null, the list comes
        // back empty, which is why callers poll on its size.
        List<String> names = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f.getClass() == tab && f.getView() != null) {
                ListView list = f.getView().findViewById(R.id.listViewNearbyPlaces);
                // The adapter is checked on every pass because the list can exist before its
                // adapter is set.
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
                    names.add(((com.telvolio.models.data.Place) list.getAdapter().getItem(i)).name);
            }
        return names;
    }

    /**
     * A TreeSet orders the names and drops duplicates, so the assertion ignores distance order:
     * [Town Hall Station, Central Station] compares as "[Central Station, Town Hall Station]".
     */
    static String sorted(Activity a, Class<? extends Fragment> tab) {
        return new java.util.TreeSet<>(names(a, tab)).toString();
    }

    /**
     * Needs the tab's view to exist, and name must already be listed: indexOf gives -1 otherwise,
     * and the click would go to position -1. Callers wait for the name first.
     */
    static void tap(Activity a, Class<? extends Fragment> tab, String name) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f.getClass() == tab) {
                ListView list = f.getView().findViewById(R.id.listViewNearbyPlaces);
                // The index comes from the same adapter order that names reads, so the position
                // passed to the click is the row's adapter position.
                int at = names(a, tab).indexOf(name);
                list.performItemClick(null, at, at);
            }
    }

    /** Waits for the picker to close (its result goes back to the screen that opened it). */
    static PlacesResult result(Activity picker) {
        // Polls up to 20 seconds for the picker to start finishing; call it only after the tap
        // that picks, since the extra is read from whatever result intent is then set.
        waitUntil("the chosen place", picker::isFinishing, 20000);
        return shadowOf(picker).getResultIntent().getParcelableExtra("places_result");
    }

    @Test
    public void pickPlace() {
        // Signs in through ProfileTest.home, which waits for and starts the home screen.
        Activity main = ProfileTest.home("5550160001");
        main.findViewById(R.id.tvAddress).performClick();
        Activity picker = next(main, 5000);
        TabLayout tabs = picker.findViewById(R.id.tabsPlaces);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // Tab order matters later: index 1, Recent, is the tab selected on the second opening.
        assertEquals("[Stations, Recent, Restaurants, Nearby, Hotels, Airports]", titles.toString());
        // Nearby shows five places a page, nearest first: the Opera House is the sixth, on the page that loads once the first is laid out
        waitUntil("the nearby tabs", () -> names(picker, NearbyAirportsFragment.class).size() > 0
                && names(picker, PlacesNearbyFragment.class).containsAll(List.of("Martin Place", "Sydney Opera House"))
                && names(picker, NearbyHotelsFragment.class).size() > 0 && names(picker, NearbyRestaurantsFragment.class).size() > 0
                && names(picker, NearbyStationsFragment.class).size() > 0, 20000);
        // Compared sorted because these two-entry lists are checked for content, not order.
        assertEquals("[Central Station, Town Hall Station]", sorted(picker, NearbyStationsFragment.class));
        assertEquals("[Darling Diner, Harbour Grill]", sorted(picker, NearbyRestaurantsFragment.class));
        assertEquals("[Bondi Beach Inn, Hyde Park Hotel]", sorted(picker, NearbyHotelsFragment.class));
        assertEquals("[Sydney Airport]", names(picker, NearbyAirportsFragment.class).toString());
        // Only the first entry is checked by name, since the Nearby list is ordered nearest first.
        assertEquals("Martin Place", names(picker, PlacesNearbyFragment.class).get(0));
        // search: the autocomplete's prediction, looked up, comes back to the home screen
        ViewGroup search = (ViewGroup) picker.findViewById(R.id.place_autocomplete_fragment);
        // findFirst walks the autocomplete's view tree depth-first and takes the first EditText it
        // meets.
        EditText input = findFirst(search, EditText.class);
        input.setText("opera house");
        ListView predictions = findFirst(search, ListView.class);
        waitUntil("the predictions", () -> predictions.getAdapter().getCount() > 0, 20000);
        // Picks the first prediction; the result below must be the place that prediction resolves
        // to.
        predictions.performItemClick(null, 0, 0);
        PlacesResult opera = result(picker);
        // Latitude is compared to a tolerance of 1e-6 degrees.
        assertEquals(-33.8568, opera.latitude, 1e-6);
        waitUntil("the pickup on the home screen", () -> visibleTexts(main).toString().contains("Sydney Opera House"), 5000);
        // again: the recent tab holds it, and a station from the first tab comes back
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what home started meanwhile
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        main.findViewById(R.id.tvAddress).performClick();
        Activity again = next(main, 5000);
        ((TabLayout) again.findViewById(R.id.tabsPlaces)).getTabAt(1).select();
        waitUntil("the recent places", () -> names(again, PlacesFragment.class).contains("Sydney Opera House"), 5000);
        // tap needs "Central Station" in the list, so this waits until both stations have loaded.
        waitUntil("the stations", () -> names(again, NearbyStationsFragment.class).size() == 2, 20000);
        tap(again, NearbyStationsFragment.class, "Central Station");
        assertEquals(-33.8832, result(again).latitude, 1e-6);
    }

    @Test
    public void confirmAddressOnMapPin() {
        ProfileTest.home("5550160003");
        // Each pass starts a new confirm screen with the same Central Station point and a
        // different from code.
        for (int from : new int[]{101, 102, 104, 105}) {
            android.os.Bundle point = new android.os.Bundle();
            point.putParcelable("point_latlng", new LatLng(-33.8832, 151.2070)); // Central Station
            Activity pin = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmDropOffAddressActivity.class)
                    .putExtra("from", from).putExtra("point", point).putExtra("name", "Central Station"));
            TextView address = pin.findViewById(R.id.tvFromName);
            // The first address must come from the point passed in before the map is moved, so the
            // later wait sees a real change.
            waitUntil("the address under the pin", () -> address.getText().toString().startsWith("Eddy Ave"), 20000);
            // the rider drags the map to Circular Quay; the address follows when the camera stops
            ((com.google.android.gms.maps.MapView) pin.findViewById(R.id.confirmMapFragment)).getMapAsync(map ->
                    map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(-33.8590, 151.2090), 16f)));
            waitUntil("the new address", () -> address.getText().toString().startsWith("10 Circular Quay W"), 20000);
            pin.findViewById(R.id.confirmBtn).performClick();
            // The result is read straight after the confirm click, with no wait in between.
            PlacesResult chosen = shadowOf(pin).getResultIntent().getParcelableExtra("CONFIRM_DROPOFF_ADDRESS_RESULT");
            assertTrue(chosen.address, chosen.address.startsWith("10 Circular Quay W"));
            assertEquals(-33.8590, chosen.latitude, 1e-6);
            // Code 102 maps to the kept pickup location, 104 to the drop-off reschedule and 105 to
            // the pickup reschedule; 101 maps to null, so only the result intent is checked for
            // it.
            PlacesResult kept = from == 102 ? AppPrefs.getPickUpLocation() : from == 104 ? AppPrefs.getDropOffReschedule() : from == 105 ? AppPrefs.getPickUpReschedule() : null;
            if (kept != null) assertEquals(chosen.address, kept.name);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T findFirst(View root, Class<T> type) {
        // Pre-order depth-first search: the root itself is returned if it matches, and null comes
        // back when no view of that type exists.
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
