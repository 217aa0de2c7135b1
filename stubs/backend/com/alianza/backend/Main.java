/*
 * Backend stand-in (test code, never in the app): starts the service's replacement on this
 * machine, REST on the given port (default 8099) and Socket.IO on the next one, since the
 * service's own server can't be had. Seed files come from stubs/backend/seed (or the folder in
 * the system property alianza.backend.seed).
 */
package com.alianza.backend;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        State st = new State(Paths.get(System.getProperty("alianza.backend.seed", "stubs/backend/seed")));
        new Sockets(st, port + 1).start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new Http(st, "http://127.0.0.1:" + port + "/"));
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.out.println("Backend stand-in: http://127.0.0.1:" + port + "/ (Socket.IO on port " + (port + 1) + ")");
    }
}
