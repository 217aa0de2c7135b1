// Stand-in for Google Maps' GoogleMapOptions (play-services-maps): the served Maps builds are
// AndroidX-only and need the Google Play services app. The stand-in map takes no options.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
