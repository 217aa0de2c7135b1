// Stand-in for the fused location LocationCallback (play-services-location): the served client needs the
// Google Play services app.
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
