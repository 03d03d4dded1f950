/*
 * Test helper that loads tls.p12 from the classpath with one fixed password and runs a loopback
 * TLS server presenting the "srv" key. The constructor copies that key and its chain into an
 * in-memory store, builds an SSLContext on it, and binds an ephemeral port on 127.0.0.1. A daemon
 * thread then completes a handshake with each client and writes one byte. Clients pair port() with
 * a trust manager from trusting(alias), and handshake(socket) reads that byte. close() ends the
 * accept loop. keys() and certificate() reread the file on every call.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * A TLS server on loopback with the "srv" key of tls.p12 (CN=localhost); "other" is a second, unrelated certificate.
 */
final class TlsTestServer implements Closeable {

    /**
     * This serves both as the password of tls.p12 and as the password of the "srv" key, both in
     * the file and in the server's in-memory store, so the file must use it for both.
     */
    static final char[] PASSWORD = "changeit".toCharArray();

    private final SSLServerSocket serverSocket;

    TlsTestServer() throws Exception {
        KeyStore serverKeys = KeyStore.getInstance("PKCS12");
        // Loading with nulls creates an empty store; a KeyStore that was never loaded rejects
        // setKeyEntry.
        serverKeys.load(null, null);
        // keys() is called twice here, so tls.p12 is read twice.
        serverKeys.setKeyEntry("srv", keys().getKey("srv", PASSWORD), PASSWORD, keys().getCertificateChain("srv"));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(serverKeys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        // Only the key managers matter: the server keeps the default of not requesting client
        // certificates, and the null trust managers and null random fall back to the defaults.
        context.init(kmf.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, which port() reads back; the backlog is 10 and
        // only loopback is bound.
        serverSocket = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(0, 10, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve);
        // As a daemon, the accept loop does not keep the JVM alive if a test never calls close().
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        // After close(), accept throws an IOException that is caught below, and this check then
        // ends the loop.
        while (!serverSocket.isClosed()) {
            try (SSLSocket socket = (SSLSocket) serverSocket.accept()) {
                socket.startHandshake();
                // The single byte 1 is what handshake() returns to the client; try-with-resources
                // then closes the connection.
                socket.getOutputStream().write(1);
            } catch (IOException ignore) {
                // a refused handshake; the next client is served
            }
        }
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    static KeyStore keys() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = TlsTestServer.class.getResourceAsStream("/tls.p12")) {
            keyStore.load(in, PASSWORD);
        }
        return keyStore;
    }

    static X509Certificate certificate(String alias) throws Exception {
        // An alias that is not in the store gives null.
        return (X509Certificate) keys().getCertificate(alias);
    }

    /** A trust manager that trusts only the certificate under alias. */
    static X509TrustManager trusting(String alias) throws Exception {
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry(alias, certificate(alias));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        // The factory's first manager is cast; with the default X.509 algorithm it is an
        // X509TrustManager.
        return (X509TrustManager) tmf.getTrustManagers()[0];
    }

    /** Completes a handshake on the socket and reads the server's byte. */
    static int handshake(Socket socket) throws IOException {
        // The caller's socket is closed on return, so each socket serves one handshake. A socket
        // that is not an SSLSocket throws ClassCastException. read() gives -1 if the server closes
        // without writing.
        try (Socket s = socket) {
            ((SSLSocket) s).startHandshake();
            return s.getInputStream().read();
        }
    }
}
