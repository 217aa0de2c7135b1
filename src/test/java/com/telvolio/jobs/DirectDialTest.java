/*
 * With number masking turned off in the backend settings, tapping the call icon must start an
 * ACTION_CALL intent at once, with no confirmation step, dialling the driver's own number rather
 * than the masked one.
 */
package com.telvolio.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.alianza.passenger.R;
import com.telvolio.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectDialTest {
    @Test
    public void withoutMaskingTheDriversPhoneIsDialled() {
        AppDriver.backend("/control/settings?isMaskingEnable=no");
        Activity booking = Trips.book("5550007008");
        booking.findViewById(R.id.callIv).performClick();
        // Read without waiting, so the intent must already be queued by the click itself.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+61400000002", call.getDataString());
    }
}
