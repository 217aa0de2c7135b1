package com.telvolio;

import com.alianza.backend.BackendProcess;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the backend stand-in before the first test, outside Robolectric's sandbox, so that the
 * system property alianza.server.url points the app at it before PassengerApp is created.
 */
public class BackendRunListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        BackendProcess.start();
    }
}
