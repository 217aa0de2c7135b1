// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): the served Maps builds are AndroidX-only
// and need the Google Play services app. Holds the drawable resource a marker is drawn with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
