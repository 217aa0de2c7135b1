// Stand-in for Google Maps' MapsInitializer (play-services-maps): the served Maps builds are AndroidX-only
// and need the Google Play services app. The stand-in map needs no set-up.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
