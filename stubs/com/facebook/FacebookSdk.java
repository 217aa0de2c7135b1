// Stand-in for the Facebook SDK (Facebook sign-in is an outside service): nothing to set up,
// logins are answered on the device with the stand-in account (see StandInAccount).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
