/*
 * Feeds the backend's queued FCM data messages for a user into
 * MyFirebaseMessagingService.onMessageReceived, then inspects the notifications the service posts
 * and the screens they open. deliver cancels all notifications first, so what it returns comes
 * from that batch alone. only then asserts there is exactly one notification and checks the
 * activity its content intent targets. acceptedRide waits for the app socket, requests a trip
 * through RideService, waits until the backend has it and has the driver accept. Each event is
 * queued through a backend control call, and AppPrefs is checked for the status, credit and token
 * each one updates.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.os.Bundle;
import com.telvolio.AppDriver;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.ride.NoOpRideListener;
import com.telvolio.ride.RideService;
import com.telvolio.screens.activities.BookingActivity;
import com.telvolio.screens.activities.ChatActivity;
import com.telvolio.screens.activities.FeedbackActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.activities.SplashActivity;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Push messages of the stand-in, fed into the app's messaging service as FCM delivers them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** A fresh install: the methods of a class share the app's statics. */
    @Before
    public void freshInstall() {
        // Clears the stored session before each test, since static state outlives a single test.
        AppPrefs.clearSession();
    }

    /** Hands the user's queued FCM data messages to the service; returns the notifications then showing. */
    static List<Notification> deliver(MyFirebaseMessagingService service, String user, String event) throws Exception {
        // Cancelled first so the returned list holds only this batch's notifications.
        ChatTest.notifications().cancelAll();
        JSONArray messages = new JSONObject(AppDriver.backend("/control/fcm?user=" + user)).getJSONArray("messages");
        // Fails when the backend queued nothing for this user.
        assertTrue("no FCM message " + event, messages.length() > 0);
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            // Every message in the batch must carry the expected event code, so a leftover from an
            // earlier event fails here.
            assertEquals(event, message.getString("event"));
            Bundle bundle = new Bundle();
            bundle.putString("from", "stand-in");
            bundle.putString("event", message.getString("event"));
            // from, event and data are the keys the service reads from an FCM data payload.
            bundle.putString("data", message.getString("data"));
            service.onMessageReceived(new RemoteMessage(bundle));
        }
        return shadowOf(ChatTest.notifications()).getAllNotifications();
    }

    /** Requests a ride as the ride screen does (once the app's socket is up) and the stand-in's driver accepts it. */
    static void acceptedRide(Activity screen) {
        // The request goes out over the app's socket, so it waits up to 15 seconds for the
        // connection.
        AppDriver.waitUntil("the socket", () -> SocketManager.getInstance().isConnected(), 15000);
        new RideService().requestTripFromLocation(new NoOpRideListener(), screen, "George St", "-33.8688", "151.2093", false, "", "", false);
        // Accepting before the backend records the request would leave no trip to accept.
        AppDriver.waitUntil("the ride request", () -> ChatTest.call("/control/trip").contains("\"requested\""), 15000);
        AppDriver.backend("/driver/accept");
    }

    static Notification only(List<Notification> shown, Class<? extends Activity> opens) {
        assertEquals(1, shown.size());
        // The content intent's saved intent names the screen a tap opens.
        assertEquals(opens.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        return shown.get(0);
    }

    static String text(Notification n) {
        // Formats a notification as "title: text", for example "Weekend offer: Half price rides".
        return shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText();
    }

    @Test
    public void pushEventsShowNotificationsThatOpenTheirScreens() throws Exception {
        Activity home = AppDriver.signIn("5550122001", "123456");
        String user = AppPrefs.getUser().get_id();
        // One service instance is created and reused for every delivery in this test.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        acceptedRide(home);
        assertTrue(text(only(deliver(service, user, "1"), BookingActivity.class)).endsWith(" is accepted"));
        // The accept message also stores the trip status in AppPrefs.
        assertEquals("accepted", AppPrefs.getTripStatus().getStatus());

        AppDriver.backend("/driver/chat?message=Almost%20there");
        Notification chat = only(deliver(service, user, "2"), ChatActivity.class);
        assertEquals("Alianza Passenger: Almost there", text(chat));
        // The chat notification's intent carries a refId extra.
        assertNotNull(shadowOf(chat.contentIntent).getSavedIntent().getStringExtra("refId"));

        AppDriver.backend("/control/topup?user=" + user + "&amount=15");
        assertTrue(text(only(deliver(service, user, "3"), SplashActivity.class)).endsWith(": Your wallet was topped up with 15.00"));
        // The top-up of 15 is stored as credit formatted with two decimals, "15.00".
        assertEquals("15.00", AppPrefs.getUser().getCredit());

        AppDriver.backend("/control/message?user=" + user + "&title=Weekend%20offer&message=Half%20price%20rides");
        Notification admin = only(deliver(service, user, "4"), SplashActivity.class);
        assertEquals("Weekend offer: Half price rides", text(admin));

        String token = AppPrefs.getUser().getToken_id();
        // Schedules a ride far ahead so the schedule alert has a real ride id to name.
        JSONObject ride = new JSONObject(AppDriver.post("/api/passenger/ride-later", "_id=" + user + "&token_id=" + token
                + "&scDate=2031-1-5%2010%3A00%20AM%20GMT%2B10&pLat=-33.8688&pLng=151.2093&pAddr=George%20St&from=app"));
        AppDriver.backend("/control/schedule-alert?id=" + ride.getJSONObject("data").getString("_id"));
        assertTrue(text(only(deliver(service, user, "15"), SplashActivity.class)).startsWith("Scheduled Trip: A driver is assigned"));

        // A tap opens the screen the notification names; logged in, the splash goes on to home.
        Activity splash = AppDriver.start(shadowOf(admin.contentIntent).getSavedIntent());
        // Up to 30 seconds for the splash to move on while signed in.
        assertTrue(AppDriver.next(splash, 30000) instanceof MainActivity);

        // A new token goes to the server.
        service.onNewToken("token-after-refresh");
        AppDriver.waitUntil("the new token on the server", () -> AppDriver.backend("/control/user?user=" + user).contains("\"token-after-refresh\""), 10000);
        // The refreshed token is also kept locally in AppPrefs.
        assertEquals("token-after-refresh", AppPrefs.getGcmId());
    }

    /** Trip status: the tap opens the trip or the feedback screen; none shows while the trip screen is in front. */
    @Test
    public void tripStatusNotificationFollowsStatusAndTripScreen() throws Exception {
        acceptedRide(AppDriver.signIn("5550122002", "123456"));
        String user = AppPrefs.getUser().get_id();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Drains the accept message queued by acceptedRide, so the next batch holds only the
        // arrived status.
        deliver(service, user, "1");
        AppDriver.backend("/driver/status?status=arrived");
        Notification arrived = only(deliver(service, user, "1"), BookingActivity.class);
        assertTrue(text(arrived).endsWith(" has Arrived"));
        // setup builds, starts and resumes the trip screen from the notification's intent, putting
        // it in front.
        ActivityController<BookingActivity> trip = Robolectric.buildActivity(BookingActivity.class, shadowOf(arrived.contentIntent).getSavedIntent()).setup();
        AppDriver.backend("/driver/status?status=started");
        // With the trip screen in front no notification is posted, though the status still reaches
        // AppPrefs.
        assertEquals(0, deliver(service, user, "1").size());
        assertEquals("started", AppPrefs.getTripStatus().getStatus());
        // Paused and stopped, the trip screen is no longer in front, so the finished status posts
        // a notification that opens feedback.
        trip.pause().stop();
        AppDriver.backend("/driver/status?status=finished");
        String finished = text(only(deliver(service, user, "1"), FeedbackActivity.class));
        assertTrue(finished, finished.endsWith(" is finished"));
    }
}
