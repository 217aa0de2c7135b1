/*
 * Drives the passenger app against a controllable backend. The tests cover home with live drivers,
 * resuming a running trip, booking a ride now, every driver rejecting, promo codes, losing network
 * and location, and the update prompt. rideScreen signs in and brings the ride screen to a
 * bookable fare for the OPERA drop-off. book and accept then make the backend's driver accept the
 * requested trip and return the next screen. lastTrip and field read the backend's latest trip as
 * raw JSON text. The backend's drivers and trips outlast each test, so the @After step restores
 * driver1's position and ends any trip still held by a driver.
 */
package com.telvolio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.TextView;
import com.alianza.passenger.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapProbe;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.telvolio.AppDriver;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.screens.activities.BookingActivity;
import com.telvolio.screens.activities.FeedbackActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.activities.RideCategoryActivity;
import com.telvolio.screens.helpers.AppPrefs;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, resuming a trip, booking a ride now, promo codes, connectivity and GPS, the update prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeRideTest {
    /**
     * The drop-off for every booking here. Its latitude must be the route's last point and its
     * address the end_address the server receives.
     */
    static final PlacesResult OPERA = new PlacesResult("Sydney Opera House", "Bennelong Point, Sydney NSW 2000, Australia", -33.8568, 151.2153);

    /** A fresh install on a device whose location service has a fix. */
    @Before
    public void freshDevice() {
        AppDriver.freshDevice();
    }

    /**
     * Whatever trip a test leaves with a driver ends, so every test finds the same free drivers; and the
     * test's screens (which Robolectric never destroys) leave the app's static EventBus, as in a new process.
     */
    @After
    public void freeTheDrivers() {
        AppDriver.leaveEventBus();
        // driver1 returns to the spot that homeShowsThePickupVehiclesAndLiveDrivers expects at its
        // start, -33.87,151.207, since that test moves it.
        AppDriver.backend("/driver/move?driver=driver1&lat=-33.8700&lng=151.2070");
        String trip = lastTrip();
        // Only a trip in accepted, arrived or started state is finished. An empty lastTrip,
        // meaning no trip, matches none.
        if (trip.matches(".*\"status\":\"(accepted|arrived|started)\".*")) AppDriver.backend("/driver/status?status=finished&trip=" + field(trip, "trip_id"));
    }

    @Test
    public void homeShowsThePickupVehiclesAndLiveDrivers() {
        Activity home = AppDriver.signIn("5550110001", "123456");
        GoogleMap map = MapProbe.of(home.findViewById(R.id.homeMapFragment));
        AppDriver.waitUntil("the pickup's address", () -> text(home, R.id.tvAddress).equals("Martin Pl, Sydney"), 10000);
        // The camera must centre on the pickup -33.8688,151.2093; the positions are compared as
        // their string forms.
        assertEquals(new LatLng(-33.8688, 151.2093).toString(), map.getCameraPosition().target.toString());
        AppDriver.waitUntil("the vehicle types", () -> AppDriver.visibleTexts(home).containsAll(Arrays.asList("Economy", "Premium")), 10000);
        // markers returns sorted strings, so the map's own marker order does not matter; -33.8700
        // prints as -33.87 because it is a double.
        AppDriver.waitUntil("the economy drivers", () -> markers(map).equals(Arrays.asList("-33.865,151.212", "-33.87,151.207")), 10000);
        AppDriver.backend("/driver/move?driver=driver1&lat=-33.8720&lng=151.2100");
        // After the move, the same driver's marker must read -33.872,151.21 while the other driver
        // stays put.
        AppDriver.waitUntil("the driver on its new spot", () -> markers(map).equals(Arrays.asList("-33.865,151.212", "-33.872,151.21")), 30000);
    }

    @Test
    public void reopeningTheAppResumesTheRunningTrip() {
        book(rideScreen("5550110002"));
        String trip = field(lastTrip(), "trip_id");
        // While a trip runs, the relaunched app must go from home to the trip screen; once the
        // trip is finished, home must lead to feedback instead.
        assertTrue(AppDriver.next(reopen(), 15000) instanceof BookingActivity);
        AppDriver.backend("/driver/status?status=finished&trip=" + trip);
        Activity next = AppDriver.next(reopen(), 15000);
        assertTrue(next.getClass().getName(), next instanceof FeedbackActivity);
    }

    @Test
    public void rideNowRoutesPricesBooksAndOpensTheTrip() {
        Activity ride = rideScreen("5550110003");
        GoogleMap map = MapProbe.of(ride.findViewById(R.id.promoMapFragment));
        // The first polyline is the route, which must run from the pickup latitude to OPERA's.
        List<LatLng> route = MapProbe.polylines(map).get(0).getPoints();
        assertEquals(-33.8688, route.get(0).latitude, 1e-4);
        assertEquals(OPERA.latitude, route.get(route.size() - 1).latitude, 1e-4);
        // endsWith skips whatever precedes the range, such as a currency prefix; the estimate text
        // doubles as the failure message.
        assertTrue(text(ride, R.id.estimationFareTV), text(ride, R.id.estimationFareTV).endsWith("8.00 - 9.60"));
        ride.findViewById(R.id.bookingBtn).performClick();
        AppDriver.waitUntil("the call timer", () -> AppDriver.visibleTexts(ride).contains("Finding your driver"), 10000);
        // The counter lives in the latest dialog shown, the one opened by the booking tap.
        TextView counter = ShadowDialog.getLatestDialog().findViewById(R.id.counterTv);
        String first = counter.getText().toString();
        AppDriver.waitUntil("the call timer counting down", () -> !counter.getText().toString().equals(first), 5000);
        // The server must already hold the requested trip with OPERA's address before any driver
        // accepts it.
        assertTrue(lastTrip().contains("\"end_address\":\"" + OPERA.address + "\""));
        Activity booking = accept(ride);
        assertTrue(booking instanceof BookingActivity);
    }

    @Test
    public void noDriverAcceptingGivesTheScreensMessage() {
        Activity ride = rideScreen("5550110004");
        ride.findViewById(R.id.bookingBtn).performClick();
        for (String driver : new String[]{"driver1", "driver2"}) {
            AppDriver.waitUntil(driver + " called", () -> lastTrip().contains("\"driver_id\":\"" + driver + "\""), 60000);
            // Each driver is waited for in turn as the trip's driver_id and then rejects; the
            // no-driver message is expected only after the second rejection.
            AppDriver.backend("/driver/reject?trip=" + field(lastTrip(), "trip_id"));
        }
        // Finding your driver must also be gone from the screen once this message shows.
        AppDriver.waitUntil("the no-driver message", () -> "No driver accepted your request, please try again".equals(ShadowToast.getTextOfLatestToast()), 90000);
        assertFalse(AppDriver.visibleTexts(ride).contains("Finding your driver"));
    }

    @Test
    public void promoCodeLowersTheFare() {
        Activity ride = rideScreen("5550110005");
        Dialog promo = promo(ride, "NOPE10");
        AppDriver.waitUntil("the invalid code's message", () -> "Invalid promo code".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The failed dialog is closed before the second code is entered in a dialog opened afresh
        // by promo.
        promo.dismiss();
        promo(ride, "SAVE5");
        AppDriver.waitUntil("the success dialog", () -> AppDriver.visibleTexts(ride).contains("Promo code applied. You get " + AppPrefs.getCurrencySymbol() + "5"), 10000);
        assertEquals("Promo Added", text(ride, R.id.promoCodeEt));
        book(ride);
        AppDriver.backend("/driver/status?status=finished&trip=" + field(lastTrip(), "trip_id"));
        // The checks rely on the JSON's exact quoting and trailing commas: a 5.00 promo_deduction
        // and a 3.00 sub_total on the finished trip.
        assertTrue(lastTrip(), lastTrip().contains("\"promo_deduction\":\"5.00\",") && lastTrip().contains("\"sub_total\":\"3.00\","));
    }

    @Test
    public void losingTheNetworkOrGpsShowsTheDialogAndTheSocketComesBack() {
        Activity home = AppDriver.signIn("5550110006", "123456");
        AppDriver.waitUntil("the socket", () -> SocketManager.getInstance().isConnected(), 15000);
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored later; null makes the device look
        // offline to the app.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The shadow network state does not touch the socket's real connection, so the backend
        // drops it. The broadcast then lets the app's receiver react, since changing the shadow
        // sends nothing on its own.
        AppDriver.backend("/control/disconnect?phone=15550110006");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.waitUntil("the no-network dialog", () -> AppDriver.visibleTexts(home).contains(home.getString(R.string.internet_error))
                && !SocketManager.getInstance().isConnected(), 10000);
        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.waitUntil("the socket back", () -> !AppDriver.visibleTexts(home).contains(home.getString(R.string.internet_error))
                && SocketManager.getInstance().isConnected(), 30000);

        // Location mode off, followed by the broadcast that makes the app check the providers
        // again.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        AppDriver.waitUntil("the GPS dialog", () -> AppDriver.visibleTexts(home).contains("Please turn on location services"), 5000);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        AppDriver.waitUntil("the GPS dialog gone", () -> !AppDriver.visibleTexts(home).contains("Please turn on location services"), 5000);
    }

    @Test
    public void aNewerVersionInTheSettingsPromptsTheUpdate() {
        String store = "http://play.google.com/store/apps/details?id=com.alianza.passenger";
        // ? and = are percent-encoded so the store address travels as a single query value instead
        // of splitting the control request's own query.
        AppDriver.backend("/control/settings?passenger_app_version=2.0&app_update_url_p=" + store.replace("?", "%3F").replace("=", "%3D"));
        try {
            Activity home = AppDriver.signIn("5550110007", "123456");
            AppDriver.waitUntil("the update prompt", () -> AppDriver.visibleTexts(home).contains(home.getString(R.string.update_app_msg)), 10000);
            ShadowDialog.getLatestDialog().findViewById(R.id.ivPositive).performClick();
            assertEquals(store, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        } finally {
            // Runs even when the test fails, so later sign-ins see version 1.0 and get no update
            // prompt.
            AppDriver.backend("/control/settings?passenger_app_version=1.0");
        }
    }

    /** Logs in, taps Ride now on home and picks the Opera House as drop-off; returns the ride screen with its fare. */
    static Activity rideScreen(String number) {
        Activity home = AppDriver.signIn(number, "123456");
        AppDriver.waitUntil("the pickup's address", () -> text(home, R.id.tvAddress).equals("Martin Pl, Sydney"), 10000);
        home.findViewById(R.id.tvPickNow).performClick();
        Activity ride = AppDriver.next(home, 10000);
        assertTrue(ride.getClass().getName() + AppDriver.visibleTexts(ride), ride instanceof RideCategoryActivity);
        ride.findViewById(R.id.dropOffTv).performClick();
        // The drop-off search never runs: its started intent is answered at once with OPERA under
        // the result key the ride screen reads.
        shadowOf(ride).receiveResult(shadowOf(ride).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("CONFIRM_DROPOFF_ADDRESS_RESULT", OPERA));
        // The fare reads 0.00 - 0.00 until the estimate arrives, and booking also needs the button
        // enabled.
        AppDriver.waitUntil("the fare", () -> !text(ride, R.id.estimationFareTV).endsWith("0.00 - 0.00") && ride.findViewById(R.id.bookingBtn).isEnabled(), 10000);
        return ride;
    }

    /** Books on the ride screen; the stand-in's driver accepts; returns the trip screen. */
    static Activity book(Activity ride) {
        ride.findViewById(R.id.bookingBtn).performClick();
        return accept(ride);
    }

    static Activity accept(Activity ride) {
        // The ride request is recognised by the word requested in the latest trip's JSON; that
        // trip's id is then accepted on the backend.
        AppDriver.waitUntil("the ride request", () -> lastTrip().contains("\"requested\""), 10000);
        AppDriver.backend("/driver/accept?trip=" + field(lastTrip(), "trip_id"));
        return AppDriver.next(ride, 5000);
    }

    /** The user leaves the app (its screens settle) and opens it again from the launcher: the splash moves on to home. */
    static Activity reopen() {
        // Waits 3 s of wall-clock time, with a 5 s limit, so that work still pending on the
        // screens can finish first.
        long settled = System.currentTimeMillis() + 3000;
        AppDriver.waitUntil("the screens to settle", () -> System.currentTimeMillis() > settled, 5000);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Activity home = AppDriver.next(AppDriver.launch(), 30000);
        assertTrue(home.getClass().getName(), home instanceof MainActivity);
        return home;
    }

    static Dialog promo(Activity ride, String code) {
        ride.findViewById(R.id.promoCodeEt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.promoCodeEd)).setText(code);
        dialog.findViewById(R.id.ivPositive).performClick();
        return dialog;
    }

    static String lastTrip() {
        try {
            // An AssertionError from this control call is read as no trip yet and becomes an empty
            // string, which neither status check nor field matches.
            return AppDriver.backend("/control/trip");
        } catch (AssertionError noTripYet) {
            return "";
        }
    }

    static String field(String json, String name) {
        // Captures what follows "name": with an optional quote, up to the next quote, comma or
        // closing brace. String and number values both come back as text: "status":"accepted"
        // gives accepted and "x_rate":4.0 gives 4.0. The first occurrence in the text wins, and an
        // absent name gives null.
        Matcher m = Pattern.compile("\"" + name + "\":\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<String> markers(GoogleMap map) {
        List<String> at = new java.util.ArrayList<>();
        for (Marker m : MapProbe.markers(map)) at.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        // Sorting makes the list independent of the order in which the map holds its markers.
        java.util.Collections.sort(at);
        return at;
    }
}
