/*
 * Wraps an existing SSL socket factory so that each socket it returns has its enabled protocols
 * narrowed to TLS 1.2 and 1.1, where the socket supports them. Each of the five createSocket
 * overloads passes its arguments to the wrapped factory unchanged and sends the result through
 * enableTls. Cipher suite queries go straight to the wrapped factory.
 */
package com.telvolio.screens.helpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Wraps another factory and enables TLS 1.2 and 1.1 on the sockets it creates where supported
public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * The wrapped factory creates the sockets; this class only changes their protocols afterwards.
     */
    private SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory baseFactory) throws KeyManagementException, NoSuchAlgorithmException {
        // Only stores the base factory; nothing in this body can throw the declared exceptions.
        delegate = baseFactory;
    }

    /**
     * Null and non-SSL sockets pass through untouched. For an SSL socket the enabled protocols are
     * replaced by whichever of TLSv1.2 and TLSv1.1 the socket supports, whatever was enabled before.
     */
    private static Socket enableTls(Socket socket) {
        if (socket != null && (socket instanceof SSLSocket)) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // The support check ensures at least one wanted protocol survives retainAll, so the
            // enabled list is never set to an empty one. Example: supported SSLv3, TLSv1, TLSv1.1
            // and TLSv1.2 gives TLSv1.2 and TLSv1.1; a socket supporting only TLSv1 is left
            // unchanged.
            if (supportsTls(sslSocket)) {
                List<String> wanted = new ArrayList<String>(Arrays.asList("TLSv1.2", "TLSv1.1"));
                // retainAll keeps the wanted list's order, so TLSv1.2 is listed before TLSv1.1.
                wanted.retainAll(Arrays.asList(sslSocket.getSupportedProtocols()));
                sslSocket.setEnabledProtocols(wanted.toArray(new String[0]));
            }
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered overload wraps a socket that already exists; autoClose is passed through
        // unchanged.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * True as soon as either TLSv1.1 or TLSv1.2 appears among the socket's supported protocols.
     */
    private static boolean supportsTls(SSLSocket socket) {
        System.out.println("__prova__ :: " + socket.getSupportedProtocols().toString());
        for (String protocol : socket.getSupportedProtocols()) {
            if (protocol.equals("TLSv1.1") || protocol.equals("TLSv1.2")) // check ssl version from available ssl version, can be added other versions
                return true;
        }
        return false;
    }
}
