/*
 * Holds one Socket.IO client socket in static state and exposes it through a singleton that is
 * rebuilt whenever it has no socket. A socket is created only while the user is logged in. It
 * carries the company id in its query, a 15-second timeout, websocket-then-polling transports and
 * TLS trust limited to the bundled certificate, and with a path prefix it is opened through a
 * Manager using that prefix as both path and namespace. Callers add listeners, call connectWith to
 * attach connect and error handlers and start connecting, then emit events. disconnect tears
 * everything down and clears the statics, so the next getInstance builds a fresh socket.
 */
package com.telvolio.network.rest;

import com.alianza.passenger.R;
import com.telvolio.PassengerApp;
import com.telvolio.common.AppUtils;
import com.telvolio.constants.ApiEndpoints;
import com.telvolio.screens.helpers.AppPrefs;

import io.socket.emitter.Emitter;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class SocketManager {

    private static SocketManager instance;
    /**
     * Shared by every instance; null until a logged-in construction creates it and again after
     * disconnect.
     */
    private static Socket socket;

    private SocketManager() {
        try {
            // When not logged in no socket is created, so each getInstance call builds another
            // socket-less manager.
            if (AppPrefs.isLoginStatus()) {
                IO.Options options = new IO.Options();
                options.query = "appName=Terminal&AppId=YOUR_APP_ID&AppSecret=YOUR_APP_SECRET&cid=" + AppPrefs.getCompanyId();
                options.timeout = 15000;
                options.secure = true;
                // forceNew gives this socket its own connection instead of reusing a cached
                // manager for the same URL.
                options.forceNew = true;
                options.transports = new String[]{"websocket", "polling"};
                // With a prefix such as "/api", the engine path becomes "/api/socket.io" and the
                // socket joins namespace "/api" at socketUrl + "/api".
                if (org.apache.commons.lang.StringUtils.isNotBlank(ApiEndpoints.pathPrefix)) {
                    options.path = ApiEndpoints.pathPrefix+"/socket.io";
                    applySslOptions(options);
                    socket = new Manager(new URI(ApiEndpoints.socketUrl + ApiEndpoints.pathPrefix), options).socket(ApiEndpoints.pathPrefix);
                } else {
                    applySslOptions(options);
                    socket = IO.socket(ApiEndpoints.socketUrl, options);
                }
            }
        } catch (URISyntaxException e1) {
            e1.printStackTrace();
            instance = null;
        }
    }

    /**
     * Builds an OkHttp client that trusts only the bundled certificate and installs it both as
     * this socket's call and websocket factory and as the Socket.IO process-wide defaults. If any
     * step throws, the exception is printed and the options keep whatever factories they had.
     */
    private void applySslOptions(IO.Options options) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = PassengerApp.getAppContext().getResources()
                    .openRawResource(R.raw.app_src_main_res_raw_alianzataxiadmin_com);
            Certificate ca;

            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }

            // Create a KeyStore containing our trusted CAs
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our keyStore
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);

            OkHttpClient.Builder builder = new  OkHttpClient.Builder();
            builder.sslSocketFactory(AppUtils.getSslSocketFactory(sslContext)
                    , (X509TrustManager) tmf.getTrustManagers()[0]);

            OkHttpClient client = builder.build();
            IO.setDefaultOkHttpWebSocketFactory(client);
            IO.setDefaultOkHttpCallFactory(client);
            options.callFactory = client;
            options.webSocketFactory = client;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the manager whenever either static is null, so after disconnect the next call tries
     * to create a socket again. It locks the class, the same lock isConnected, disconnect and emit
     * take.
     */
    public static synchronized SocketManager getInstance() {
        if (instance == null || socket == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    private Socket getSocket() {
        return socket;
    }

    /**
     * Reads the socket under the class lock but checks its state outside it; false when no socket
     * exists.
     */
    public boolean isConnected() {
        Socket current;
        synchronized (SocketManager.class) {
            current = getInstance() != null ? getInstance().getSocket() : null;
        }
        return current != null && current.connected();
    }

    /**
     * Removes every listener from the socket and its manager, disconnects, closes, then clears
     * both statics. When there is no socket, the resulting NullPointerException is caught and
     * printed; the log line is written in either case.
     */
    public void disconnect() {
        synchronized (SocketManager.class) {
            try {
                getInstance().getSocket().off();
                getInstance().getSocket().io().off();
                getInstance().getSocket().disconnect();
                getInstance().getSocket().close();
                instance = null;
                socket = null;
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            }
        }

        AppUtils.logMessage("Socket", "Connection Cleared !");
    }


    /**
     * Adds the listener only when the event has none yet, so each event keeps at most one listener
     * added through here; another call for the same event is ignored until that listener is
     * removed.
     */
    public void addListener(String event, Emitter.Listener listener) {
        if (hasNoListeners(event) && getInstance().getSocket() != null) {
            getInstance().getSocket().on(event, listener);
        }
    }


    /**
     * Also true when there is no manager or socket, which is why addListener checks the socket
     * separately before registering.
     */
    private boolean hasNoListeners(String event) {
        return getInstance() == null || getInstance().getSocket() == null
                || getInstance().getSocket().listeners(event).size() <= 0;
    }

    private boolean hasListeners(String event) {
        return getInstance() != null && getInstance().getSocket() != null
                && getInstance().getSocket().listeners(event).size() > 0;
    }

    /**
     * The connect listener is attached with on directly, skipping the one-listener check, so every
     * call adds another; the callers' listeners remove themselves when they fire. Error handlers
     * are added only if absent, then connecting starts. Any exception, such as a missing socket,
     * is printed and no connection is attempted.
     */
    void connectWith(Emitter.Listener socketConnectListener) {
        try {
            getInstance().getSocket().on("connect", socketConnectListener);
            addListener("connect_timeout", errorListener);
            addListener("error", connectErrorListener);
            addListener("connect_error", connectErrorListener);
            getInstance().getSocket().connect();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Registered for connect_timeout: logs the first argument, tears down the socket and posts
     * both the generic error and the timeout event. Calls without arguments are ignored.
     */
    private Emitter.Listener errorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 0) {
                AppUtils.logMessage("onError", args[0].toString());
                getInstance().disconnect();
                EventBus.getDefault().post("ON_SOCKET_ERROR");
                EventBus.getDefault().post("ON_SOCKET_TIME_OUT_ERROR");
            }
        }
    };


    /**
     * Registered for error and connect_error: logs, tears down the socket and posts only the
     * generic error event. Calls without arguments are ignored.
     */
    private Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 0) {
                AppUtils.logMessage("onError", args[0].toString());
                getInstance().disconnect();
                EventBus.getDefault().post("ON_SOCKET_ERROR");
            }
        }
    };

    void removeListener(String event, Emitter.Listener listener) {
        if (hasListeners(event)) getInstance().getSocket().off(event, listener);
    }

    void removeListeners(String event) {
        if (hasListeners(event)) getInstance().getSocket().off(event);
    }

    /**
     * Returns false without sending when there is no socket or it is not connected; sendRequest in
     * SocketRequests treats false as the signal to reconnect and resend.
     */
    boolean emit(String event, Object... args) {
        Socket current;
        synchronized (SocketManager.class) {
            current = getInstance().getSocket();
        }
        if (current == null || !current.connected()) {
            return false;
        }
        current.emit(event, args);
        return true;
    }
}
