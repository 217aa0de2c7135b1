/*
 * Takes a paid trip to its end and rates it. After a wallet top-up and the started and finished
 * statuses, the feedback screen must show the server's trip charge and wallet deduction with the
 * currency symbol. The test gives a 4-star rating and a comment, then sends them. It then checks
 * that home opens and that the server holds completed, 4.0 and the comment, and that the saved
 * user's credit equals the server's.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.os.Looper;
import java.time.Duration;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.screens.activities.FeedbackActivity;
import com.telvolio.screens.activities.MainActivity;
import com.telvolio.screens.helpers.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void rateTheDriverAndGoHome() {
        Activity booking = Trips.book("5550007006");
        // The top-up gives the wallet funds so that the finished trip carries a wallet_deduction
        // for the feedback screen to show.
        AppDriver.backend("/control/topup?phone=15550007006&amount=50");
        Trips.driver("started");
        Trips.driver("finished");
        Activity feedback = Trips.opened(FeedbackActivity.class);
        String record = AppDriver.backend("/control/trip?trip=" + Trips.trip);
        assertEquals(AppPrefs.getCurrencySymbol() + Trips.field(record, "trip_charges"), Trips.text(feedback, R.id.tvTotalFareAmount));
        assertTrue(AppDriver.visibleTexts(feedback).contains(feedback.getString(R.string.feedback_activity_walletdeduction) + " " + AppPrefs.getCurrencySymbol() + Trips.field(record, "wallet_deduction")));

        ((RatingBar) feedback.findViewById(R.id.driverRb)).setRating(4);
        feedback.findViewById(R.id.feedbackImageview).performClick();
        ((EditText) ReflectionHelpers.getField(ReflectionHelpers.getField(Trips.dialog(), "mAlert"), "mView")).setText("Smooth ride");
        Trips.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // opened on the "finished" push: the first tap asks the server whether the trip takes feedback yet
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap after a frame
        feedback.findViewById(R.id.sendBtn).performClick();
        // canSubmit is a private field of the feedback screen, read by reflection until it becomes
        // true.
        AppDriver.waitUntil("feedback open", () -> ReflectionHelpers.<Boolean>getField(feedback, "canSubmit"), 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of main-looper time, the first tap may already have sent the feedback and
        // closed the screen; only when it has not is a second tap made.
        if (!feedback.isFinishing()) feedback.findViewById(R.id.sendBtn).performClick();
        // Waits on the server's status first, so the checks below do not race the feedback
        // request.
        AppDriver.waitUntil("the feedback on the server", () -> Trips.field(AppDriver.backend("/control/trip?trip=" + Trips.trip), "status").equals("completed"), 10000);
        AppDriver.waitUntil("back home", feedback::isFinishing, 10000);
        Trips.opened(MainActivity.class);
        record = AppDriver.backend("/control/trip?trip=" + Trips.trip);
        assertEquals("completed", Trips.field(record, "status"));
        assertEquals("4.0", Trips.field(record, "x_rate"));
        assertEquals("Smooth ride", Trips.field(record, "x_feedback"));
        // The credit the app keeps after the trip must equal the server's credits for the same
        // phone, showing that the wallet deduction reached the stored user.
        assertEquals(Trips.field(AppDriver.backend("/control/user?phone=15550007006"), "credits"), AppPrefs.getUser().getCredit());
    }
}
