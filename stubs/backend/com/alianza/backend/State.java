/*
 * Backend stand-in (test code, never in the app): the service's in-memory state and the work on
 * it that both the REST routes and the socket events share (users, trips, drivers, pushes). The
 * service's own server can't be had; seed data comes from the JSON files in stubs/backend/seed.
 */
package com.alianza.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import static com.alianza.backend.Json.*;

final class State {

    /** Delivers an event to a user's connected sockets. */
    interface Push {
        void emit(String userId, String event, Object payload);
    }

    final Map<String, Object> seed;
    final List<Map<String, Object>> vehicles, drivers, places;
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** Last text sent to a phone: a verification code or a new PIN. */
    final Map<String, String> sms = new HashMap<>();
    final Map<String, Map<String, Object>> trips = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> schedules = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> conversations = new LinkedHashMap<>();
    /** FCM data messages per user, {event, data}, until a test collects them. */
    final Map<String, List<Map<String, Object>>> fcm = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Masked number -> trip using it. */
    final Map<String, String> maskedInUse = new HashMap<>();
    /** The add-card page declines cards unless a test's control call approves them. */
    boolean cardPageApproves;
    Push push = (user, event, payload) -> { };
    /** Closes a user's sockets (its phone lost the network). */
    java.util.function.Consumer<String> drop = user -> { };
    private final Random random = new Random();
    private int seq = 1000;

    State(Path seedDir) throws IOException {
        seed = map(read(seedDir.resolve("settings.json")));
        vehicles = list(read(seedDir.resolve("vehicles.json")));
        drivers = list(read(seedDir.resolve("drivers.json")));
        places = list(read(seedDir.resolve("places.json")));
        // the stand-in Facebook account's picture (its relative address in facebook-account.json)
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(72, 72, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "jpg", jpg);
        files.put("facebook-picture.jpg", jpg.toByteArray());
    }

    private static Object read(Path file) throws IOException {
        return parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    String code() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    Map<String, Object> city() {
        return map(seed.get("city"));
    }

    Map<String, Object> company() {
        return map(seed.get("company"));
    }

    // ---- users

    Map<String, Object> byPhone(String phone) {
        for (Map<String, Object> u : users.values()) if (phone != null && phone.equals(u.get("phone"))) return u;
        return null;
    }

    Map<String, Object> byToken(String token) {
        for (Map<String, Object> u : users.values()) if (token != null && token.equals(u.get("token_id"))) return u;
        return null;
    }

    Map<String, Object> byFacebook(String fbUid) {
        for (Map<String, Object> u : users.values()) if (fbUid != null && !fbUid.isEmpty() && fbUid.equals(u.get("x_fb"))) return u;
        return null;
    }

    Map<String, Object> register(Map<String, String> f) {
        String id = newId("passenger");
        Map<String, Object> u = m("_id", id, "fname", f.get("fname"), "lname", f.get("lname"), "phone", f.get("phone"),
                "email", f.get("email"), "address", f.get("address"), "pImg", f.getOrDefault("pImg", ""),
                "reg_id", f.get("reg_id"), "device_type", f.get("device_type"), "i_agree", f.getOrDefault("agree", "true"),
                "credits", "0.00", "rating", "5.0", "referral_id", "REF" + id.substring(9), "promo_code", "REF" + id.substring(9), "notification_status", "true", "__v", "0",
                "referred_by", f.getOrDefault("reff_code", ""), "x_pin", f.get("pin_code"), "x_fb", f.get("fb_uid"), "x_status", "active", "x_payment", "cash",
                "x_cards", new ArrayList<Map<String, Object>>(), "x_wallet", new ArrayList<Map<String, Object>>());
        users.put(id, u);
        return u;
    }

    /** A new session token for the user. */
    Map<String, Object> login(Map<String, Object> u) {
        u.put("token_id", "tok" + newId("") + code());
        return u;
    }

    Map<String, Object> userJson(Map<String, Object> u) {
        Map<String, Object> json = view(u);
        json.put("cid", company());
        json.put("city", m("_id", city().get("_id"), "name", city().get("name")));
        json.put("isCard", !list(u.get("x_cards")).isEmpty());
        json.put("isLoggedIn", true);
        return json;
    }

    // ---- geography

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    boolean inServiceArea(double lat, double lng) {
        return km(lat, lng, d(city().get("lat")), d(city().get("lng"))) <= d(city().get("radiusKm"));
    }

    Map<String, Object> vehicle(String type) {
        for (Map<String, Object> v : vehicles) if (s(v.get("_id")).equalsIgnoreCase(type) || s(v.get("type")).equalsIgnoreCase(type)) return v;
        return vehicles.get(0);
    }

    Map<String, Object> driver(String id) {
        for (Map<String, Object> dr : drivers) if (s(dr.get("_id")).equals(id)) return dr;
        return null;
    }

    boolean busy(Map<String, Object> driver) {
        for (Map<String, Object> t : trips.values())
            if (s(driver.get("_id")).equals(t.get("driver_id")) && "accepted arrived started".contains(s(t.get("status"))) && !s(t.get("status")).isEmpty())
                return true;
        return false;
    }

    /** Free drivers of the vehicle type within 10 km, nearest first. */
    List<Map<String, Object>> nearDrivers(double lat, double lng, String type, List<?> skip) {
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> dr : drivers)
            if ((type == null || type.isEmpty() || s(dr.get("st")).equalsIgnoreCase(type)) && !busy(dr) && !skip.contains(dr.get("_id"))
                    && km(lat, lng, d(dr.get("lat")), d(dr.get("lng"))) <= 10)
                near.add(dr);
        near.sort((a, b) -> Double.compare(km(lat, lng, d(a.get("lat")), d(a.get("lng"))), km(lat, lng, d(b.get("lat")), d(b.get("lng")))));
        return near;
    }

    Map<String, Object> driverJson(Map<String, Object> dr) {
        return m("_id", dr.get("_id"), "status", !busy(dr), "current_lat", s(dr.get("lat")), "current_lng", s(dr.get("lng")), "st", dr.get("st"), "full_name", dr.get("full_name"));
    }

    /** Tells every socket where a driver is and whether it is free (remove-near-drivers). */
    void driverMoved(Map<String, Object> dr) {
        push.emit("*", "remove-near-drivers", ok("Driver updated", "data", driverJson(dr), "lat", s(dr.get("lat")), "lng", s(dr.get("lng"))));
    }

    /** Minutes at 30 km/h, at least 1. */
    static String minutes(double km) {
        return String.valueOf(Math.max(1, Math.round(km * 2)));
    }

    /** Fare for a distance and a time at the vehicle's rates, never below its minimum fee. */
    static double fare(Map<String, Object> v, double km, double minutes) {
        return Math.max(d(v.get("minimum_fee")), d(v.get("base_fare")) + km * d(v.get("price_per_km")) + minutes * d(v.get("price_per_min")));
    }

    Map<String, Object> promo(String code) {
        for (Map<String, Object> p : list(seed.get("promos"))) if (s(p.get("code")).equalsIgnoreCase(code == null ? "" : code.trim())) return p;
        return null;
    }

    // ---- pushes

    /** Sends a socket event (unless null) and queues the same payload as an FCM data message. */
    void notifyUser(String userId, String event, String fcmEvent, Map<String, Object> payload) {
        if (event != null) push.emit(userId, event, payload);
        fcm.computeIfAbsent(userId, k -> new ArrayList<>()).add(m("event", fcmEvent, "data", str(payload)));
    }

    // ---- trips

    /** The passenger's trip that a driver has taken and that still waits for its feedback. */
    Map<String, Object> runningTrip(String userId) {
        Map<String, Object> last = null;
        for (Map<String, Object> t : trips.values())
            if (userId.equals(t.get("passenger_id")) && !"requested completed cancelled".contains(s(t.get("status")))) last = t;
        return last;
    }

    Map<String, Object> tripStatus(Map<String, Object> t, String message) {
        return t == null ? ok("No running trip", "count", "0", "status", "")
                : ok(message, "count", "1", "status", t.get("status"), "tcs", t.get("x_tcs"), "data", view(t));
    }

    /** A trip requested by a passenger from a call-driver-2 payload, offered to the nearest free driver. */
    Map<String, Object> requestTrip(Map<String, Object> u, Map<String, Object> p) {
        String vType = s(p.get("vehicle_type"));
        Map<String, Object> t = m("trip_id", newId("trip"), "passenger_id", u.get("_id"), "status", "requested",
                "start_address", s(p.get("start_address")), "pickup_lat", s(p.get("lat")), "pickup_lng", s(p.get("lng")),
                "end_address", s(p.get("end_address")), "end_lat", s(p.get("endlatitude")), "end_lng", s(p.get("endlongitude")),
                "trip_type", vehicle(vType).get("name"), "x_vtype", vType,
                "payment_type", Boolean.TRUE.equals(p.get("is_cod")) || "true".equals(s(p.get("is_cod"))) || !"card".equals(u.get("x_payment")) ? "cash" : "card",
                "isdropoff", false, "x_rejected", new ArrayList<String>(), "x_created", System.currentTimeMillis());
        t.put("_id", t.get("trip_id"));
        t.put("trip_no", String.valueOf(seq));
        trips.put(s(t.get("trip_id")), t);
        return offer(t) ? t : null;
    }

    /** Offers the trip to the nearest free driver that has not passed on it. */
    boolean offer(Map<String, Object> t) {
        List<Map<String, Object>> near = nearDrivers(d(t.get("pickup_lat")), d(t.get("pickup_lng")), s(t.get("x_vtype")), list(t.get("x_rejected")));
        if (near.isEmpty()) {
            t.put("status", "cancelled");
            t.put("cancel_by", "no driver");
            return false;
        }
        Map<String, Object> dr = near.get(0);
        t.put("driver_id", dr.get("_id"));
        t.put("full_name", dr.get("full_name"));
        return true;
    }

    Map<String, Object> callReply(Map<String, Object> t, String message) {
        return ok(message, "trip", m("_id", t.get("trip_id")), "driver_id", t.get("driver_id"), "driver_name", t.get("full_name"));
    }

    @SuppressWarnings("unchecked")
    void reject(Map<String, Object> t) {
        ((List<Object>) t.get("x_rejected")).add(t.get("driver_id"));
    }

    /** The offered driver takes the trip. */
    void accept(Map<String, Object> t) {
        Map<String, Object> dr = driver(s(t.get("driver_id")));
        double dist = km(d(dr.get("lat")), d(dr.get("lng")), d(t.get("pickup_lat")), d(t.get("pickup_lng")));
        t.putAll(m("status", "accepted", "x_acceptTime", now(), "phone", dr.get("phone"), "mobile_1", dr.get("phone"), "pNo", dr.get("pNo"),
                "brand", dr.get("brand"), "model", dr.get("model"), "rating", dr.get("rating"), "pImg", dr.get("pImg"),
                "current_lat", s(dr.get("lat")), "current_lng", s(dr.get("lng")), "eta", minutes(dist), "trip_eta", minutes(dist)));
        notifyUser(s(t.get("passenger_id")), "trip-notification", "1", tripStatus(t, "Driver accepted your trip"));
        driverMoved(dr);
    }

    /** Driver's status change: arrived, started or finished; finishing charges the trip. */
    void setStatus(Map<String, Object> t, String status) {
        t.put("status", status);
        if ("started".equals(status)) t.put("x_started", System.currentTimeMillis());
        if ("finished".equals(status)) {
            charge(t);
            notifyUser(s(t.get("passenger_id")), "trip-notification", "1", tripStatus(t, "Trip finished"));
            t.put("status", "feedback"); // not pushed: the feedback screen asks for it (running-trip)
        } else
            notifyUser(s(t.get("passenger_id")), "trip-notification", "1", tripStatus(t, "Trip " + status));
    }

    private void charge(Map<String, Object> t) {
        Map<String, Object> u = users.get(s(t.get("passenger_id")));
        Map<String, Object> v = vehicle(s(t.get("x_vtype")));
        double km = Math.round(km(d(t.get("pickup_lat")), d(t.get("pickup_lng")), d(t.get("end_lat")), d(t.get("end_lng"))) * 13) / 10.0;
        long started = t.get("x_started") == null ? System.currentTimeMillis() : (long) t.get("x_started");
        double min = Math.max(1, Math.round((System.currentTimeMillis() - started) / 60000.0));
        double charges = fare(v, km, min), promoOff = 0;
        Map<String, Object> promo = map(u.get("x_promo"));
        if (promo != null) {
            promoOff = "percentage".equals(promo.get("value_type")) ? charges * d(promo.get("value")) / 100 : Math.min(charges, d(promo.get("value")));
            u.remove("x_promo");
        }
        double credits = d(u.get("credits")), subTotal = charges - promoOff, fromWallet = Math.min(credits, subTotal), due = subTotal - fromWallet;
        u.put("credits", money(credits - fromWallet));
        boolean paid = !"card".equals(t.get("payment_type")) || due == 0;
        t.putAll(m("distance", String.valueOf(km), "trip_distance", String.valueOf(km), "x_minutes", s(min), "trip_charges", money(charges),
                "promo_deduction", money(promoOff), "wallet_deduction", money(fromWallet), "start_balance", money(credits),
                "sub_total", money(subTotal), "total", money(subTotal), "receive_amount", money(due), "x_tcs", String.valueOf(paid),
                "x_finishTime", now(), "milliElapsed", System.currentTimeMillis() - started));
        if (fromWallet > 0)
            wallet(u, "Trip " + t.get("trip_no"), -fromWallet, s(t.get("trip_no")));
        release(t);
    }

    void wallet(Map<String, Object> u, String title, double amount, String tripNo) {
        list(u.get("x_wallet")).add(0, m("title", title, "total", money(amount), "sub_total", money(amount), "transfer", amount < 0 ? "debit" : "credit",
                "balance", u.get("credits"), "admin_fee", "0.00", "comments", "", "trip_no", tripNo, "created_at", now()));
    }

    /** A trip of the passenger's past (a control call): from places[0] to places[1], completed and charged, or cancelled. */
    void pastTrip(Map<String, Object> u, boolean cancelled) {
        Map<String, Object> dr = drivers.get(0), from = places.get(0), to = places.get(1);
        Map<String, Object> t = m("trip_id", newId("trip"), "passenger_id", u.get("_id"), "start_address", from.get("address"),
                "pickup_lat", s(from.get("lat")), "pickup_lng", s(from.get("lng")), "end_address", to.get("address"), "end_lat", s(to.get("lat")),
                "end_lng", s(to.get("lng")), "trip_type", vehicle("").get("name"), "x_vtype", vehicle("").get("_id"), "payment_type", "cash",
                "driver_id", dr.get("_id"), "full_name", dr.get("full_name"), "x_acceptTime", now());
        t.put("trip_no", String.valueOf(seq));
        trips.put(s(t.get("trip_id")), t);
        if (cancelled) cancel(t, "passenger", "");
        else {
            charge(t);
            t.put("status", "completed");
        }
    }

    void cancel(Map<String, Object> t, String by, String reason) {
        t.putAll(m("status", "cancelled", "cancel_by", by, "x_cancel_reason", reason, "x_cancelTime", now()));
        release(t);
    }

    private void release(Map<String, Object> t) {
        maskedInUse.values().removeIf(trip -> trip.equals(t.get("trip_id")));
        if (driver(s(t.get("driver_id"))) != null) driverMoved(driver(s(t.get("driver_id"))));
    }
}
