/*
 * Record for one place with public fields; only distance has accessors, and its coordinates sit
 * two levels deep as geometry.location.lat and lng.
 */
package com.telvolio.models.data;

public class Place {
    public Geometry geometry;
    public String name;
    public String vicinity;
    public String postalCode;
    public String id;
    public String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public static class Geometry {
        public Location location;
    }

    public static class Location {
        public double lat;
        public double lng;
    }
}
