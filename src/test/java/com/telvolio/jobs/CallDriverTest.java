/*
 * Books a trip, taps the call icon and waits until the masked number appears on the trip screen.
 * It then confirms the dialog, checks that the started ACTION_CALL intent dials that masked number
 * rather than any other, and finally reports the trip finished through Trips.driver.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallDriverTest {
    @Test
    public void callDriverThroughTheMaskedNumber() {
        Activity booking = Trips.book("5550007005");
        booking.findViewById(R.id.callIv).performClick();
        AppDriver.waitUntil("the masked number", () -> AppDriver.visibleTexts(booking).contains("+61255500001"), 10000);
        Trips.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] call = new Intent[1];
        // The call may start only after the dialog closes, so the lambda polls the application's
        // started-activity queue and stores each intent in a one-element array, which a lambda can
        // write to where a local variable could not.
        AppDriver.waitUntil("the call", () -> (call[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_CALL.equals(call[0].getAction()), 10000);
        assertEquals("tel:+61255500001", call[0].getDataString());
        Trips.driver("finished");
    }
}
