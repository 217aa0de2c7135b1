/*
 * Backend stand-in (test code, never in the app): the Google web APIs the app and the Places
 * stand-in call (geocode, reverse geocode, place search, autocomplete, details),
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
        // A request with no key passes in this stub, unlike Google's web services, which answer
        // REQUEST_DENIED when the key is missing.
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
                // Every matching place is returned here, while Google's Place Autocomplete gives
                // at most five predictions.
                return m("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
            }
            case "/maps/api/place/details/json": {
                Map<String, Object> p = byId(r.p.getOrDefault("placeid", r.get("place_id")));
                return p == null ? m("status", "NOT_FOUND") : m("result", result(p), "status", "OK");
            }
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
        // Each result here is ROOFTOP with the same five address components, where Google varies
        // both by place.
        return m("place_id", p.get("place_id"), "name", p.get("name"), "formatted_address", p.get("address"), "types", p.get("types"),
                "geometry", m("location", m("lat", p.get("lat"), "lng", p.get("lng")), "location_type", "ROOFTOP"),
                "address_components", Arrays.asList(
                        m("long_name", p.get("name"), "short_name", p.get("name"), "types", Arrays.asList("point_of_interest")),
                        m("long_name", s(p.get("address")).split(",")[0], "short_name", s(p.get("address")).split(",")[0], "types", Arrays.asList("route")),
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
            // Reverse geocoding here yields at most the nearest place, and none outside the
            // service area, while Google returns several results.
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
        // Results always come nearest first here, whereas Google ranks nearby search by prominence
        // unless rankby=distance is asked for.
        found.sort((a, b) -> Double.compare(State.km(at[0], at[1], d(a.get("lat")), d(a.get("lng"))), State.km(at[0], at[1], d(b.get("lat")), d(b.get("lng")))));
        int from = (int) d(r.get("pagetoken")), to = Math.min(found.size(), from + 5);
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> p : found.subList(Math.min(from, to), to))
            results.add(m("id", p.get("place_id"), "place_id", p.get("place_id"), "name", p.get("name"), "vicinity", p.get("address"), "types", p.get("types"),
                    "geometry", m("location", m("lat", p.get("lat"), "lng", p.get("lng")))));
        return m("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "next_page_token", to < found.size() ? String.valueOf(to) : null);
    }
}
