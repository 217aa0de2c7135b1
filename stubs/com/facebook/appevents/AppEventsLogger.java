// Stand-in for the Facebook SDK's AppEventsLogger (Facebook is an outside service): no events are sent.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
