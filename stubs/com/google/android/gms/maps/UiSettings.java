// Stand-in for Google Maps' UiSettings (play-services-maps): the served Maps builds are AndroidX-only and
// need the Google Play services app. Only scrolling is kept (the app reads it back); the stand-in map
// draws no controls.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean scroll = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scroll;
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
