/*
 * Backend stand-in (test code, never in the app): the Google web APIs the app and the Places
 * stand-in call (geocode, reverse geocode, place search, autocomplete, details, directions),
 * answered from the seed places in Google's JSON shapes, since no run may call Google itself.
 */
package com.alianza.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.alianza.backend.Json.*;

final class Maps {

    private final State st;

    Maps(State st) {
        this.st = st;
    }

    Object route(String path, Http.Req r) {
        if (r.p.containsKey("key") && !r.get("key").equals(st.seed.get("mapsKey"))) return m("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid.", "results", new ArrayList<>());
        switch (path) {
            case "/maps/api/geocode/json":
                return geocode(r);
            case "/maps/api/place/search/json":
            case "/maps/api/place/nearbysearch/json":
            case "/maps/api/place/textsearch/json":
                return search(r);
            case "/maps/api/place/autocomplete/json": {
                List<Object> predictions = new ArrayList<>();
                for (Map<String, Object> p : matching(r.get("input")))
                    predictions.add(m("place_id", p.get("place_id"), "description", p.get("name") + ", " + p.get("address"), "types", p.get("types"),
                            "structured_formatting", m("main_text", p.get("name"), "secondary_text", p.get("address"))));
                return m("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
            }
            case "/maps/api/place/details/json": {
                Map<String, Object> p = byId(r.p.getOrDefault("placeid", r.get("place_id")));
                return p == null ? m("status", "NOT_FOUND") : m("result", result(p), "status", "OK");
            }
            case "/maps/api/directions/json":
                return directions(r);
        }
        return null;
    }

    private Map<String, Object> byId(String placeId) {
        for (Map<String, Object> p : st.places) if (p.get("place_id").equals(placeId)) return p;
        return null;
    }

    /** Places whose name and address hold every word of the text. */
    private List<Map<String, Object>> matching(String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<String> words = Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"));
        if (text.trim().isEmpty()) return found;
        for (Map<String, Object> p : st.places) {
            String hay = (p.get("name") + " " + p.get("address")).toLowerCase(Locale.ROOT);
            if (words.stream().allMatch(hay::contains)) found.add(p);
        }
        return found;
    }

    private Map<String, Object> result(Map<String, Object> p) {
        Map<String, Object> city = st.city();
        return m("place_id", p.get("place_id"), "name", p.get("name"), "formatted_address", p.get("address"), "types", p.get("types"),
                "geometry", m("location", m("lat", p.get("lat"), "lng", p.get("lng")), "location_type", "ROOFTOP"),
                "address_components", Arrays.asList(
                        m("long_name", p.get("name"), "short_name", p.get("name"), "types", Arrays.asList("point_of_interest")),
                        m("long_name", city.get("name"), "short_name", city.get("name"), "types", Arrays.asList("locality", "political")),
                        m("long_name", p.get("postal"), "short_name", p.get("postal"), "types", Arrays.asList("postal_code")),
                        m("long_name", city.get("country"), "short_name", city.get("countryCode"), "types", Arrays.asList("country", "political"))));
    }

    private Object geocode(Http.Req r) {
        List<Object> results = new ArrayList<>();
        if (r.p.containsKey("place_id")) {
            Map<String, Object> p = byId(r.get("place_id"));
            if (p != null) results.add(result(p));
        } else if (r.p.containsKey("address")) {
            for (Map<String, Object> p : matching(r.get("address"))) results.add(result(p));
        } else {
            double[] at = latLng(r.get("latlng"));
            Map<String, Object> nearest = null;
            for (Map<String, Object> p : st.places)
                if (nearest == null || State.km(at[0], at[1], d(p.get("lat")), d(p.get("lng"))) < State.km(at[0], at[1], d(nearest.get("lat")), d(nearest.get("lng"))))
                    nearest = p;
            if (nearest != null && st.inServiceArea(at[0], at[1])) results.add(result(nearest));
        }
        return m("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    private static double[] latLng(String text) {
        String[] parts = text.split(",");
        return parts.length < 2 ? new double[2] : new double[]{d(parts[0]), d(parts[1])};
    }

    /** Places of the type within the radius (metres), nearest first, five a page; pagetoken is the offset. */
    private Object search(Http.Req r) {
        double[] at = latLng(r.get("location"));
        double radiusKm = r.get("radius").isEmpty() ? 50 : d(r.get("radius")) / 1000;
        List<Map<String, Object>> found = new ArrayList<>();
        String text = r.p.getOrDefault("query", r.get("keyword"));
        for (Map<String, Object> p : text.isEmpty() ? st.places : matching(text))
            if ((r.get("type").isEmpty() || ((List<?>) p.get("types")).contains(r.get("type"))) && State.km(at[0], at[1], d(p.get("lat")), d(p.get("lng"))) <= radiusKm)
                found.add(p);
        found.sort((a, b) -> Double.compare(State.km(at[0], at[1], d(a.get("lat")), d(a.get("lng"))), State.km(at[0], at[1], d(b.get("lat")), d(b.get("lng")))));
        int from = (int) d(r.get("pagetoken")), to = Math.min(found.size(), from + 5);
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> p : found.subList(Math.min(from, to), to))
            results.add(m("id", p.get("place_id"), "place_id", p.get("place_id"), "name", p.get("name"), "vicinity", p.get("address"), "types", p.get("types"),
                    "geometry", m("location", m("lat", p.get("lat"), "lng", p.get("lng")))));
        return m("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "next_page_token", to < found.size() ? String.valueOf(to) : null);
    }

    /** A route along the two sides of the box between the points, 1.3 times the straight distance, at 30 km/h. */
    private Object directions(Http.Req r) {
        double[] a = point(r.get("origin")), b = point(r.get("destination"));
        if (a == null || b == null) return m("status", "NOT_FOUND", "routes", new ArrayList<>());
        double km = 1.3 * State.km(a[0], a[1], b[0], b[1]);
        long seconds = Math.max(60, Math.round(km * 120));
        Map<String, Object> distance = m("text", String.format(Locale.US, "%.1f km", km), "value", Math.round(km * 1000));
        Map<String, Object> duration = m("text", (seconds / 60) + " mins", "value", seconds);
        Map<String, Object> start = m("lat", a[0], "lng", a[1]), end = m("lat", b[0], "lng", b[1]);
        String line = polyline(new double[][]{a, {a[0], b[1]}, b});
        Map<String, Object> leg = m("distance", distance, "duration", duration, "start_location", start, "end_location", end,
                "start_address", r.get("origin"), "end_address", r.get("destination"), "via_waypoint", new ArrayList<>(),
                "steps", Arrays.asList(m("distance", distance, "duration", duration, "start_location", start, "end_location", end,
                        "polyline", m("points", line), "html_instructions", "Drive to the destination", "travel_mode", "DRIVING")));
        Map<String, Object> route = m("summary", "", "copyrights", "Backend stand-in", "warnings", new ArrayList<>(), "waypoint_order", new ArrayList<>(),
                "bounds", m("northeast", m("lat", Math.max(a[0], b[0]), "lng", Math.max(a[1], b[1])), "southwest", m("lat", Math.min(a[0], b[0]), "lng", Math.min(a[1], b[1]))),
                "overview_polyline", m("points", line), "legs", Arrays.asList(leg));
        return m("status", "OK", "geocoded_waypoints", new ArrayList<>(), "routes", Arrays.asList(route));
    }

    /** "lat,lng", or a place name or address. */
    private double[] point(String text) {
        if (text.matches("\\s*-?[\\d.]+\\s*,\\s*-?[\\d.]+\\s*")) return latLng(text);
        List<Map<String, Object>> found = matching(text);
        return found.isEmpty() ? null : new double[]{d(found.get(0).get("lat")), d(found.get(0).get("lng"))};
    }

    /** Google's encoded polyline format. */
    private static String polyline(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }
}
