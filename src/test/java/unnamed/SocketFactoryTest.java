/*
 * Connects each socket factory to a local TlsTestServer, where a completed handshake returns 1.
 * Factories are built directly from a TlsTestServer trust manager: trusting("srv") accepts the
 * server's own certificate and trusting("other") forces a refusal. The protocol and cipher suite
 * setters are checked on the sockets the factories create, and the two key store factories are
 * driven through the HttpClient-style connectSocket path.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.SSLSocket;

import org.apache.http.params.HttpParams;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketFactoryTest {

    private static final String[] TLS12 = {"TLSv1.2"};
    private static final String SUITE = "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256";

    private TlsTestServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, closed after it.
        server = new TlsTestServer();
    }

    @After
    public void stopServer() throws IOException {
        server.close();
    }

    private int connect(org.apache.http.conn.ssl.SSLSocketFactory factory) throws IOException {
        // the framework has no HttpParams class: this one answers each timeout with its default
        HttpParams params = (HttpParams) Proxy.newProxyInstance(HttpParams.class.getClassLoader(),
                new Class<?>[] {HttpParams.class}, (proxy, method, args) -> args[1]);
        // createSocket() makes an unconnected socket, which connectSocket then connects to
        // localhost with no local address or port.
        return TlsTestServer.handshake(factory.connectSocket(factory.createSocket(), "localhost", server.port(),
                null, 0, params));
    }

    @Test
    public void pinningFactoryHandshakesOnlyWithATrustedServer() throws Exception {
        PinningSocketFactory factory = new PinningSocketFactory(TlsTestServer.trusting("srv"));
        assertEquals(1, TlsTestServer.handshake(factory.createSocket("localhost", server.port())));
        Socket plain = new Socket("localhost", server.port());
        // The layered form wraps an already connected plain socket; true asks it to close the
        // plain socket when the TLS socket closes.
        assertEquals(1, TlsTestServer.handshake(factory.createSocket(plain, "localhost", server.port(), true)));

        PinningSocketFactory untrusting = new PinningSocketFactory(TlsTestServer.trusting("other"));
        // An untrusted server chain makes the handshake throw; SSLHandshakeException is an
        // IOException.
        assertThrows(IOException.class,
                () -> TlsTestServer.handshake(untrusting.createSocket("localhost", server.port())));
    }

    @Test
    public void pinningFactoryPutsItsProtocolsAndCipherSuitesOnTheSocket() throws Exception {
        PinningSocketFactory factory = new PinningSocketFactory(TlsTestServer.trusting("srv"));
        factory.setProtocols(TLS12);
        SSLSocket socket = (SSLSocket) factory.createSocket("localhost", server.port());
        assertArrayEquals(TLS12, socket.getEnabledProtocols());
        assertEquals(1, TlsTestServer.handshake(socket));

        // With protocols cleared and one suite set, that suite must be enabled and the AES-256
        // suite left out, showing that the list replaced the defaults.
        factory.setProtocols(null);
        factory.setCipherSuites(new String[] {SUITE});
        socket = (SSLSocket) factory.createSocket("localhost", server.port());
        assertTrue(Arrays.asList(socket.getEnabledCipherSuites()).contains(SUITE));
        assertFalse(Arrays.asList(socket.getEnabledCipherSuites()).contains("TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384"));
        assertEquals(1, TlsTestServer.handshake(socket));

        // protocols and cipher suites together: each reaches the socket, whichever list names the protocols
        factory.setProtocols(TLS12);
        socket = (SSLSocket) factory.createSocket("localhost", server.port());
        assertOnlyTls12AndSuite(socket);
        assertEquals(1, TlsTestServer.handshake(socket));
        factory.setProtocols(null);
        // Explicit protocols are cleared here, so setDefaultProtocols alone must give the same
        // result together with the suite.
        factory.setDefaultProtocols(TLS12);
        assertOnlyTls12AndSuite((SSLSocket) factory.createSocket("localhost", server.port()));
    }

    private static void assertOnlyTls12AndSuite(SSLSocket socket) {
        assertArrayEquals(TLS12, socket.getEnabledProtocols());
        assertTrue(Arrays.asList(socket.getEnabledCipherSuites()).contains(SUITE));
        assertFalse(Arrays.asList(socket.getEnabledCipherSuites()).contains("TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384"));
    }

    @Test
    public void secureSocketFactoryConnectsByHostNameOnlyToATrustedServer() throws Exception {
        KeyStore keyStore = TlsTestServer.keys();
        SecureSocketFactory factory = new SecureSocketFactory(keyStore, TlsTestServer.trusting("srv"));
        assertEquals(1, connect(factory));

        factory.setEnabledProtocols(TLS12);
        connect(factory);
        // getLastSocket exposes the most recent socket, so the test can read the protocols
        // actually enabled.
        assertArrayEquals(TLS12, factory.getLastSocket().getEnabledProtocols());
        factory.setEnabledProtocols(null);
        factory.setCipherSuites(new String[] {SUITE});
        connect(factory);
        assertTrue(Arrays.asList(factory.getEnabledCipherSuites()).contains(SUITE));
        // setProtocols is a second way in, apart from setEnabledProtocols; together with the
        // suite, it must enable TLSv1.2 alone.
        factory.setProtocols(TLS12);
        connect(factory);
        assertOnlyTls12AndSuite(factory.getLastSocket());

        // A factory that trusts only other must fail the connect with an IOException.
        assertThrows(IOException.class, () -> connect(new SecureSocketFactory(keyStore, TlsTestServer.trusting("other"))));
    }

    @Test
    public void tlsSocketFactoryConnectsByHostNameOnlyToATrustedServer() throws Exception {
        KeyStore keyStore = TlsTestServer.keys();
        TlsSocketFactory factory = new TlsSocketFactory(keyStore, TlsTestServer.trusting("srv"));
        assertEquals(1, connect(factory));

        // Same sequence as for SecureSocketFactory, through setSupportedProtocols and getSocket.
        factory.setSupportedProtocols(TLS12);
        connect(factory);
        assertArrayEquals(TLS12, factory.getSocket().getEnabledProtocols());
        factory.setSupportedProtocols(null);
        factory.setCipherSuites(new String[] {SUITE});
        connect(factory);
        assertTrue(Arrays.asList(factory.getEnabledCipherSuites()).contains(SUITE));
        factory.setProtocols(TLS12);
        connect(factory);
        assertOnlyTls12AndSuite(factory.getSocket());

        assertThrows(IOException.class, () -> connect(new TlsSocketFactory(keyStore, TlsTestServer.trusting("other"))));
    }
}
