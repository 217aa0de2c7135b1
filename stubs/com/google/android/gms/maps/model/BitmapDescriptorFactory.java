// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps): the served Maps builds are
// AndroidX-only and need the Google Play services app.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
