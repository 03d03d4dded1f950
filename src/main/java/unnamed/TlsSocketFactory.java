/*
 * Extends the Apache HTTP client SSLSocketFactory so that sockets come from its own SSLContext,
 * which is initialised with a single X509TrustManager, and are adjusted before use. getInstance
 * lazily builds one shared factory from a KeyStore and an Android Context, while createInstance
 * and the public constructor build one from a supplied trust manager. Each createSocket call takes
 * a socket from the SSLContext and passes it through configure, which applies the
 * supportedProtocols, protocols and cipherSuites set through the setters. It then records the
 * socket and its enabled cipher suites in fields that the getters read, so the last socket created
 * replaces the previous one.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    private static final String TAG = TlsSocketFactory.class.getSimpleName();

    /**
     * Declared volatile so a thread that reads a non-null reference outside the lock in
     * getInstance sees the object only after its construction has finished.
     */
    private static volatile TlsSocketFactory instance = null;

    private String[] protocols;

    private String[] cipherSuites;

    private SSLContext sslContext;

    private X509TrustManager trustManager;

    /**
     * Holds only the most recently created or set socket; it stays null until createSocket or
     * setSocket runs.
     */
    private SSLSocket socket = null;

    private Context appContext;

    private String[] enabledCipherSuites;

    private String[] supportedProtocols;

    /**
     * Calls only the superclass constructor, leaving sslContext and trustManager null until the
     * setters assign them.
     */
    private TlsSocketFactory(KeyStore keystore) throws NoSuchAlgorithmException,
            KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(keystore);
    }

    public static void createInstance(X509TrustManager trustManager) {
        Logger.debug(TAG, StringDecoder.decode(""));
        // The elapsed time is logged whether construction succeeded or not.
        long startTime = System.currentTimeMillis();
        try {
            // Passes a null KeyStore to the superclass. If any of the four caught exceptions
            // occurs, the error is logged and instance keeps its previous value.
            instance = new TlsSocketFactory(null, trustManager);
        } catch (final NoSuchAlgorithmException e) {
            Logger.error(TAG, StringDecoder.decode(""));
        } catch (final KeyManagementException e) {
            Logger.error(TAG, StringDecoder.decode(""));
        } catch (final UnrecoverableKeyException e) {
            Logger.error(TAG, StringDecoder.decode(""));
        } catch (final KeyStoreException e) {
            Logger.error(TAG, StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        Logger.info(TAG, StringDecoder.decode("")
                + elapsed + StringDecoder.decode(""));
    }

    // Applies the configured protocol and cipher settings to the socket, falling back to defaults.
    private void configure(final Socket socket) {
        // Both flags start true and are cleared only when the matching settings are absent. For
        // example, with supportedProtocols empty, protocols {"TLSv1.2"} and cipherSuites empty,
        // the first block clears protocolsConfigured and the else branch resets the socket, then
        // sets the protocols and marks them configured. cipherSuitesConfigured stays true, so
        // neither fallback below runs.
        boolean protocolsConfigured = true;
        boolean cipherSuitesConfigured = true;
        if (!ArrayChecker.isEmpty(supportedProtocols)) {
            Logger.debug(TAG, StringDecoder.decode(""));
            SslHelper.setProtocols((SSLSocket) socket, supportedProtocols);
        } else {
            protocolsConfigured = false;
        }
        // cipherSuitesConfigured is cleared only when both arrays are empty, so defaults are
        // applied only in that case. Setting protocols alone leaves the socket's cipher suites
        // unchanged.
        if (ArrayChecker.isEmpty(protocols) && ArrayChecker.isEmpty(cipherSuites)) {
            cipherSuitesConfigured = false;
        } else {
            Logger.debug(TAG, StringDecoder.decode(""));
            SSLSocket sslSocket = (SSLSocket) socket;
            if (!protocolsConfigured) {
                SslHelper.resetSocket(sslSocket);
            }
            if (!ArrayChecker.isEmpty(protocols)) {
                SslHelper.setProtocols(sslSocket, protocols);
                protocolsConfigured = true;
            }
            if (!ArrayChecker.isEmpty(cipherSuites)) {
                SslHelper.setCipherSuites(sslSocket, cipherSuites);
            }
        }
        // protocolsConfigured is still false here only when supportedProtocols and protocols are
        // both empty. If cipherSuites was non-empty, the socket was already reset once above and
        // is reset again here.
        if (!protocolsConfigured) {
            Logger.debug(TAG, StringDecoder.decode(""));
            SslHelper.resetSocket((SSLSocket) socket);
        }
        if (!cipherSuitesConfigured) {
            Logger.debug(TAG, StringDecoder.decode(""));
            SslHelper.applyDefaults((SSLSocket) socket);
        }
    }

    public static TlsSocketFactory getInstance(KeyStore keyStore, Context context)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
            UnrecoverableKeyException, CertificateException,
            IOException, IllegalArgumentException {
        // Runs on every call, even when an existing instance is returned.
        AppContext.initialize(context);
        // Rebuilds not only when no instance exists but also when the existing one has no
        // SSLContext, which is the state the private constructor leaves after a null context.
        if (instance == null || instance.sslContext == null) {
            // The lock is the SecureSocketFactory class object. The second test inside it stops
            // two threads that both passed the first test from each building a factory.
            synchronized (SecureSocketFactory.class) {
                if (instance == null || instance.sslContext == null) {
                    instance = new TlsSocketFactory(keyStore, context);
                }
            }
        }
        return instance;
    }

    public String[] getProtocols() {
        return protocols;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        Logger.debug(TAG, StringDecoder.decode(""));
        // Layers TLS over the already-open socket s; autoClose is passed through, so it decides
        // whether closing the result also closes s.
        Socket result = sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        if (result instanceof SSLSocket) {
            configure(result);
            // Overwrites the shared field, so getSocket reports only the latest socket from either
            // createSocket method.
            socket = (SSLSocket) result;
            // The clone keeps a separate copy, so later changes to this socket's enabled suites do
            // not alter the stored array.
            enabledCipherSuites = socket.getEnabledCipherSuites().clone();
        }
        return result;
    }

    public void setSocket(SSLSocket s) {
        this.socket = s;
    }

    public X509Certificate[] getCertificates() {
        X509Certificate[] certificates = new X509Certificate[0];
        // Returns an empty array unless the trust manager is a CompositeTrustManager, including
        // when it is null.
        if (trustManager instanceof CompositeTrustManager) {
            certificates = ((CompositeTrustManager) trustManager).getCertificates();
        }
        return certificates;
    }

    public SSLSocket getSocket() {
        return socket;
    }

    public void setTrustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
    }

    public String[] getSupportedProtocols() {
        return supportedProtocols;
    }

    public void setSupportedProtocols(String[] supportedProtocols) {
        this.supportedProtocols = supportedProtocols;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String[] getCipherSuites() {
        return cipherSuites;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    public void setAppContext(Context context) {
        // Stores the application context rather than the one passed in, so a shorter-lived Context
        // is not retained; a null context throws NullPointerException here.
        this.appContext = context.getApplicationContext();
    }

    public SSLContext getSslContext() {
        return sslContext;
    }

    public void setProtocols(String[] protocols) {
        this.protocols = protocols;
    }

    public String[] getEnabledCipherSuites() {
        // Returns an empty array, never null, before any socket has been created.
        return enabledCipherSuites != null ? enabledCipherSuites : new String[0];
    }

    public void setCipherSuites(String[] cipherSuites) {
        this.cipherSuites = cipherSuites;
    }

    public void setSslContext(SSLContext sslContext) {
        this.sslContext = sslContext;
    }

    private TlsSocketFactory(KeyStore keystore, Context context)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
            UnrecoverableKeyException, CertificateException,
            IOException, IllegalArgumentException {
        super(keystore);
        // With a null context the constructor returns after logging, leaving appContext,
        // sslContext and trustManager null; getInstance then treats the instance as unusable and
        // rebuilds it on the next call.
        if (context == null) {
            Logger.error(TAG, StringDecoder.decode(""));
            return;
        }
        this.setAppContext(context);
        this.setSslContext(SslHelper.createSslContext());
        trustManager = TrustManagerLoader.loadInstance(context);
        // Must run after the trust manager is loaded. The null key managers mean no client
        // certificate is offered, and the null SecureRandom selects the default source.
        sslContext.init(null, new X509TrustManager[]{trustManager}, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        Logger.debug(TAG, StringDecoder.decode(""));
        // Creates an unconnected socket, so configure applies its settings before the caller
        // connects.
        Socket result = sslContext.getSocketFactory().createSocket();
        if (result instanceof SSLSocket) {
            configure(result);
            socket = (SSLSocket) result;
            enabledCipherSuites = socket.getEnabledCipherSuites().clone();
        }
        return result;
    }

    public TlsSocketFactory(KeyStore keystore, X509TrustManager trustManager)
            throws NoSuchAlgorithmException, KeyManagementException, IllegalArgumentException,
            UnrecoverableKeyException, KeyStoreException {
        super(keystore);
        this.sslContext = SslHelper.createSslContext();
        this.setTrustManager(trustManager);
        // Performs the same init as the private constructor but with the caller's trust manager;
        // the KeyStore is only handed to the superclass.
        sslContext.init(null, new X509TrustManager[]{trustManager}, null);
    }
}
