/*
 * Registers a user and switches it to card payment through the login token. It then books a trip,
 * finishes it from the driver side and expects the feedback screen to show the payment-failure
 * title and message.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import com.telvolio.screens.activities.FeedbackActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentFailedTest {
    @Test
    public void declinedCardPaymentShowsTheFailureDialog() {
        AppDriver.register("15550007007", "123456");
        // The login response's token_id authorises the change of payment method that follows.
        String token = Trips.field(AppDriver.post("/api/passenger/login", "phone=15550007007&pin_code=123456"), "token_id");
        AppDriver.post("/api/stripe/change-payment-method", "payment_type=card&token_id=" + token);
        Activity booking = Trips.book("5550007007");
        Trips.driver("finished");
        Activity feedback = Trips.opened(FeedbackActivity.class);
        assertTrue(AppDriver.visibleTexts(feedback).toString(), AppDriver.visibleTexts(feedback).contains(feedback.getString(R.string.feedback_activity_payment_fail_title)));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.tvPaymetnFaileMsg).getVisibility());
    }
}
