// Stand-in for Google Maps' Marker (play-services-maps): the served Maps builds are AndroidX-only and need
// the Google Play services app. A marker on the stand-in GoogleMap; remove() takes it off the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    /** Package-visible for tests (the real Marker has no icon getter). */
    final BitmapDescriptor icon;
    private LatLng position;
    private float rotation;

    /** Made by GoogleMap.addMarker, which hands over the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        position = options.getPosition();
        icon = options.getIcon();
        map.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void remove() {
        map.remove(this);
    }
}
