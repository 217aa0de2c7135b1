/*
 * Backend stand-in (test code, never in the app): JSON helpers shared by the stand-in's classes.
 * The service's own server can't be had, so this small replacement runs on the test machine.
 */
package com.alianza.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** A map from alternating keys and values; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The body every service reply starts from. */
    static Map<String, Object> ok(String message, Object... kv) {
        Map<String, Object> map = m("success", true, "code", 200, "message", message);
        map.putAll(m(kv));
        return map;
    }

    static Map<String, Object> fail(int code, String message, Object... kv) {
        Map<String, Object> map = m("success", false, "code", code, "message", message);
        map.putAll(m(kv));
        return map;
    }

    static Object parse(String text) {
        return GSON.fromJson(text, Object.class);
    }

    static String str(Object o) {
        return GSON.toJson(o);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    /** A value as text: whole numbers without ".0", null as "". */
    static String s(Object o) {
        if (o instanceof Number && ((Number) o).doubleValue() == Math.rint(((Number) o).doubleValue()))
            return String.valueOf(((Number) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    static double d(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(s(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A copy of a record without its private keys (those starting with "x_"). */
    static Map<String, Object> view(Map<String, Object> record) {
        Map<String, Object> copy = new LinkedHashMap<>(record);
        copy.keySet().removeIf(k -> k.startsWith("x_"));
        return copy;
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }
}
