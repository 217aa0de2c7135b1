// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps): the served Maps builds are
// AndroidX-only and need the Google Play services app.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
