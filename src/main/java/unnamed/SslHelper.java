/*
 * Static helpers the socket factories call while setting up sockets. createSslContext returns a
 * TLS context that is not yet initialised, the two setters apply the given lists as they are, and
 * resetSocket and applyDefaults rebuild the lists from what the platform offers.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The steps that the socket factories share: the SSLContext and the socket's protocols and cipher suites.
 */
public final class SslHelper {

    private SslHelper() {
    }

    public static SSLContext createSslContext() throws NoSuchAlgorithmException {
        // The returned context still needs init with key and trust managers before it can create
        // sockets.
        return SSLContext.getInstance("TLS");
    }

    public static void setProtocols(SSLSocket socket, String[] protocols) {
        socket.setEnabledProtocols(protocols);
    }

    public static void setCipherSuites(SSLSocket socket, String[] cipherSuites) {
        socket.setEnabledCipherSuites(cipherSuites);
    }

    /**
     * Puts the enabled protocols back to the TLS versions that the socket supports.
     */
    public static void resetSocket(SSLSocket socket) {
        List<String> tlsProtocols = new ArrayList<>();
        for (String protocol : socket.getSupportedProtocols()) {
            // The prefix test keeps names such as TLSv1.2 and TLSv1.3 and drops others such as
            // SSLv3.
            if (protocol.startsWith("TLS")) {
                tlsProtocols.add(protocol);
            }
        }
        socket.setEnabledProtocols(tlsProtocols.toArray(new String[0]));
    }

    /**
     * Puts the enabled cipher suites back to the platform's defaults.
     */
    public static void applyDefaults(SSLSocket socket) {
        // The default factory's default suites replace whatever list the socket had, including one
        // set through setCipherSuites.
        socket.setEnabledCipherSuites(((SSLSocketFactory) SSLSocketFactory.getDefault()).getDefaultCipherSuites());
    }
}
