/*
 * Backend stand-in (test code, never in the app): starts the stand-in (Main) as a process of its
 * own, since Robolectric's sandbox instruments every class it loads, and points the app at it
 * through the system property alianza.server.url.
 */
package com.alianza.backend;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

public final class BackendProcess {

    private static String url;

    private BackendProcess() {
    }

    /** Starts the stand-in once per JVM on free ports and returns its base URL (no trailing slash). */
    public static synchronized String start() {
        if (url != null) return url;
        try {
            int port = freePortPair();
            String base = System.getProperty("user.dir");
            File log = new File(System.getProperty("java.io.tmpdir"), "alianza-backend-" + port + ".log");
            Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                    "-Dalianza.backend.seed=" + new File(base, "stubs/backend/seed"), "com.alianza.backend.Main", String.valueOf(port))
                    .redirectErrorStream(true).redirectOutput(log).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            String started = "http://127.0.0.1:" + port;
            for (long end = System.currentTimeMillis() + 30000; !answers(started + "/health"); Thread.sleep(100))
                if (!process.isAlive() || System.currentTimeMillis() > end)
                    throw new IllegalStateException("backend stand-in did not start, see " + log);
            url = started;
            System.setProperty("alianza.server.url", url);
            return url;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A free port whose next port is free too (REST and Socket.IO). */
    private static int freePortPair() throws Exception {
        while (true) {
            try (ServerSocket first = new ServerSocket(0); ServerSocket second = new ServerSocket(first.getLocalPort() + 1)) {
                return first.getLocalPort();
            } catch (java.io.IOException taken) {
                // the next port is in use: try another pair
            }
        }
    }

    private static boolean answers(String address) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
            c.setConnectTimeout(500);
            return c.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
