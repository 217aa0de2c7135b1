// Stand-in for Google-Directions-Android's Routing: the library is not served, and it would ask Google's
// Directions web API. This one works the route out itself: a straight line through the waypoints
// (ten points a leg), its length from the haversine formula and its duration at an assumed urban
// driving speed of 30 km/h.
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Routing extends AbstractRouting {
    private static final double EARTH_RADIUS_M = 6371000, SPEED_M_PER_S = 30 / 3.6;
    private final List<LatLng> waypoints;

    private Routing(Builder builder) {
        super(builder.listener);
        waypoints = builder.waypoints;
    }

    @Override
    protected ArrayList<Route> doInBackground(Void... voids) {
        ArrayList<Route> routes = new ArrayList<>();
        if (waypoints.size() < 2) return routes;
        List<LatLng> points = new ArrayList<>();
        points.add(waypoints.get(0));
        double metres = 0;
        for (int i = 1; i < waypoints.size(); i++) {
            LatLng a = waypoints.get(i - 1), b = waypoints.get(i);
            for (int step = 1; step <= 10; step++)
                points.add(new LatLng(a.latitude + (b.latitude - a.latitude) * step / 10, a.longitude + (b.longitude - a.longitude) * step / 10));
            double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
            metres += 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
        }
        routes.add(new Route(points, (int) Math.round(metres), (int) Math.round(metres / SPEED_M_PER_S)));
        return routes;
    }

    public static class Builder {
        private List<LatLng> waypoints = new ArrayList<>();
        private RoutingListener listener;

        public Builder travelMode(TravelMode travelMode) {
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder waypoints(LatLng... points) {
            waypoints = new ArrayList<>(Arrays.asList(points));
            return this;
        }

        /** The stand-in asks no web API, so it needs no key. */
        public Builder key(String key) {
            return this;
        }

        public Routing build() {
            return new Routing(this);
        }
    }
}
