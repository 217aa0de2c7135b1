/*
 * Backend stand-in (test code, never in the app): the service's Socket.IO server (netty-socketio,
 * which speaks the protocol of the app's socket.io-client 1.0.0) on the port after the REST port.
 * Every request event is answered with an event of the same name, as the app expects.
 */
package com.alianza.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.alianza.backend.Json.*;

final class Sockets {

    /** How long the driver's phone rings before it acknowledges a call, and the wait it asks for. */
    private static final long ACK_AFTER_MS = 1000, RING_MS = 10000;

    private final SocketIOServer server;
    private final State st;
    private final Map<UUID, String> userOf = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "driver-phone");
        t.setDaemon(true);
        return t;
    });

    interface Handler {
        Map<String, Object> handle(SocketIOClient client, Map<String, Object> user, Map<String, Object> payload);
    }

    Sockets(State st, int port) {
        this.st = st;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        st.push = this::emit;
        st.drop = user -> userOf.forEach((session, u) -> {
            SocketIOClient client = server.getClient(session);
            if (client != null && u.equals(user)) client.disconnect();
        });
        server.addDisconnectListener(client -> userOf.remove(client.getSessionId()));
        on("update-socket", (client, u, p) -> ok("Socket id updated"));
        on("get-near-drivers", (client, u, p) -> {
            double lat = d(p.get("lat")), lng = d(p.get("lng"));
            if (!st.inServiceArea(lat, lng)) return fail(800, "This area is not served yet", "diffRegion", true);
            List<Map<String, Object>> near = st.nearDrivers(lat, lng, s(p.get("vehicle_type")), new ArrayList<>());
            if (near.isEmpty()) return fail(777, "No driver found nearby", "drivers", new ArrayList<>());
            List<Object> drivers = new ArrayList<>();
            for (Map<String, Object> dr : near) drivers.add(m("driver", st.driverJson(dr)));
            return ok("Drivers nearby", "drivers", drivers, "est_time", State.minutes(State.km(lat, lng, d(near.get(0).get("lat")), d(near.get(0).get("lng")))));
        });
        on("call-driver-2", (client, u, p) -> {
            Map<String, Object> t = st.requestTrip(u, p);
            if (t == null) return fail(404, "No driver is available right now, please try again");
            ring(t);
            return st.callReply(t, "Calling " + t.get("full_name"));
        });
        on("next-call-2", (client, u, p) -> {
            Map<String, Object> t = st.trips.get(s(p.get("trip_id")));
            if (t == null || !u.get("_id").equals(t.get("passenger_id"))) return fail(404, "Trip not found");
            String status = s(t.get("status"));
            if ("requested".equals(status)) {
                st.reject(t);
                if (!st.offer(t)) return fail(404, "No driver accepted your request, please try again");
                ring(t);
                return st.callReply(t, "Calling " + t.get("full_name"));
            }
            return "cancelled".equals(status) ? fail(404, "The trip was cancelled") : st.callReply(t, "Driver accepted your trip");
        });
        on("trip-passengerCancelTrip", (client, u, p) -> {
            Map<String, Object> t = own(u, p.get("trips_id"));
            if (t == null) return fail(404, "Trip not found");
            if ("feedback completed cancelled".contains(s(t.get("status")))) return fail(409, "The trip can no longer be cancelled");
            st.cancel(t, "passenger", s(p.get("cancel_reason")));
            return ok("Trip cancelled");
        });
        on("trip-endaddress", (client, u, p) -> {
            Map<String, Object> t = own(u, p.get("tid"));
            if (t == null) return fail(404, "Trip not found");
            t.putAll(m("end_address", s(p.get("end_address")), "end_lat", s(p.get("lat")), "end_lng", s(p.get("lng")), "isdropoff", true));
            st.notifyUser(s(t.get("passenger_id")), "trip-notification", "1", st.tripStatus(t, "Drop-off address updated"));
            t.put("isdropoff", false); // the change is told to the app once, in its own update
            return ok("Drop-off address updated");
        });
        on("trip-passengerFeedback", (client, u, p) -> {
            Map<String, Object> t = own(u, p.get("trips_id"));
            if (t == null) return fail(404, "Trip not found");
            if (!"feedback".equals(t.get("status"))) return fail(409, "Feedback is not open for this trip");
            t.putAll(m("status", "completed", "x_rate", d(p.get("rate")), "x_feedback", s(p.get("feedback"))));
            Map<String, Object> dr = st.driver(s(t.get("driver_id")));
            double sum = 0;
            int n = 0;
            for (Map<String, Object> other : st.trips.values())
                if (dr.get("_id").equals(other.get("driver_id")) && other.get("x_rate") != null) {
                    sum += d(other.get("x_rate"));
                    n++;
                }
            dr.put("rating", String.format(java.util.Locale.US, "%.1f", sum / n));
            return ok("Thank you for your feedback", "rating", u.get("rating"), "credits", u.get("credits"));
        });
        on("get-my-conversation", (client, u, p) -> {
            Map<String, Object> t = own(u, p.get("tid"));
            return t == null ? fail(404, "Trip not found") : ok("Conversation", "data", view(conversation(st, t)));
        });
        on("get-conversation-info", (client, u, p) -> {
            Map<String, Object> c = st.conversations.get(s(p.get("conversation_id")));
            if (c == null || !u.get("_id").equals(c.get("passenger_id"))) return fail(404, "Conversation not found");
            List<Object> messages = new ArrayList<>();
            for (Map<String, Object> msg : list(c.get("x_messages"))) messages.add(chatMessage(msg));
            return ok("Conversation", "data", messages);
        });
        on("send-message", (client, u, p) -> {
            Map<String, Object> c = st.conversations.get(s(p.get("conversation_id")));
            if (c == null || !u.get("_id").equals(c.get("passenger_id"))) return fail(404, "Conversation not found");
            return ok("Message sent", "data", message(st, c, s(u.get("_id")), s(p.get("message_type")), s(p.get("message"))));
        });
    }

    void start() {
        server.start();
    }

    /** Answers an event with one of the same name; every event needs a live token_id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void on(String event, Handler handler) {
        server.addEventListener(event, Map.class, (client, data, ack) -> {
            Map<String, Object> reply;
            synchronized (st) {
                Map<String, Object> u = st.byToken(s(((Map) data).get("token_id")));
                if (u != null) userOf.put(client.getSessionId(), s(u.get("_id")));
                reply = u == null ? fail(401, "Session expired, please log in again") : handler.handle(client, u, (Map<String, Object>) data);
            }
            client.sendEvent(event, reply);
        });
    }

    /** Sends an event to the user's sockets, or to every socket for "*". */
    void emit(String userId, String event, Object payload) {
        userOf.forEach((session, user) -> {
            SocketIOClient client = server.getClient(session);
            if (client != null && (userId.equals("*") || user.equals(userId))) client.sendEvent(event, payload);
        });
    }

    private Map<String, Object> own(Map<String, Object> u, Object tripId) {
        Map<String, Object> t = st.trips.get(s(tripId));
        return t != null && u.get("_id").equals(t.get("passenger_id")) ? t : null;
    }

    /** The offered driver's phone acknowledges the call a moment later and asks for RING_MS to answer. */
    private void ring(Map<String, Object> t) {
        String passenger = s(t.get("passenger_id")), driver = s(t.get("driver_id"));
        timer.schedule(() -> {
            synchronized (st) {
                if ("requested".equals(t.get("status")) && driver.equals(t.get("driver_id")))
                    emit(passenger, "driverReceiver", m("is_rejected", false, "delay", RING_MS, "full_name", t.get("full_name"), "event_id", t.get("trip_id")));
            }
        }, ACK_AFTER_MS, TimeUnit.MILLISECONDS);
    }

    static Map<String, Object> conversation(State st, Map<String, Object> t) {
        for (Map<String, Object> c : st.conversations.values()) if (t.get("trip_id").equals(c.get("tid"))) return c;
        Map<String, Object> c = m("_id", st.newId("conversation"), "tid", t.get("trip_id"), "driver_id", t.get("driver_id"),
                "passenger_id", t.get("passenger_id"), "created_at", State.now(), "x_messages", new ArrayList<Map<String, Object>>());
        st.conversations.put(s(c.get("_id")), c);
        return c;
    }

    /** Stores a message; one from the driver is pushed to the passenger (chat-receiver and FCM event 2). */
    static Map<String, Object> message(State st, Map<String, Object> c, String sender, String type, String text) {
        Map<String, Object> msg = m("_id", st.newId("message"), "conversation_id", c.get("_id"), "sender", sender, "driver_id", c.get("driver_id"),
                "passenger_id", c.get("passenger_id"), "message_type", type.isEmpty() ? "text" : type, "message", text, "created_at", State.now());
        list(c.get("x_messages")).add(msg);
        if (sender.equals(c.get("driver_id")))
            st.notifyUser(s(c.get("passenger_id")), "chat-receiver", "2", m("status", "success", "data", msg));
        return msg;
    }

    static Map<String, Object> chat(State st, Map<String, Object> t, String sender, String type, String text) {
        return message(st, conversation(st, t), sender, type, text);
    }

    /** A stored message with its two parties as objects, as the conversation screen reads them. */
    private Map<String, Object> chatMessage(Map<String, Object> msg) {
        Map<String, Object> dr = st.driver(s(msg.get("driver_id"))), u = st.users.get(s(msg.get("passenger_id")));
        Map<String, Object> out = view(msg);
        out.put("driver_id", m("_id", dr.get("_id"), "name", dr.get("full_name"), "pImg", dr.get("pImg")));
        out.put("passenger_id", m("_id", u.get("_id"), "name", u.get("fname") + " " + u.get("lname"), "pImg", u.get("pImg")));
        return out;
    }
}
