/*
 * Hands out TLS sockets to code written against Apache HttpClient's SSLSocketFactory. Both
 * createSocket overrides build sockets from this class's own SSLContext, which is initialised with
 * one X509TrustManager and no key managers. That trust manager is passed in by the caller, built
 * by CompositeTrustManager from a key store stream, or loaded by TrustManagerLoader for an Android
 * Context. A shared instance sits in a volatile static field: getInstance creates it lazily, and
 * initialize replaces it. Protocol and cipher-suite arrays set beforehand are applied by
 * configureSocket to each new SSLSocket.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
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

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class SecureSocketFactory extends SSLSocketFactory {

	private static final String TAG = SecureSocketFactory.class
			.getSimpleName();

	public static final X509HostnameVerifier strictVerifier = new StrictHostnameVerifier();
	public static final X509HostnameVerifier browserVerifier = new BrowserCompatHostnameVerifier();
	private Context appContext;
	private SSLContext sslContext;
	private String[] enabledProtocols;
	private String[] cipherSuites;
	private String[] protocols;
	private String[] enabledCipherSuites;
	private X509TrustManager trustManager;
	private SSLSocket lastSocket = null;

	private static volatile SecureSocketFactory instance = null;

	/**
	 * Initialises only the parent with the key store, leaving sslContext and trustManager unset.
	 */
	private SecureSocketFactory(KeyStore socketKeyStore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(socketKeyStore);
	}

	public SecureSocketFactory(KeyStore socketKeyStore,
			X509TrustManager trustManager) throws NoSuchAlgorithmException,
			KeyManagementException, KeyStoreException,
			UnrecoverableKeyException, CertificateException, IOException,
			IllegalArgumentException {
		super(socketKeyStore);

		// The context must exist before init. Null key managers mean no client certificate is
		// offered, and a null SecureRandom lets JSSE choose its default.
		sslContext = SslHelper.createSslContext();
		this.setTrustManager(trustManager);
		sslContext.init(null, new X509TrustManager[] { trustManager }, null);
	}

	public SecureSocketFactory(KeyStore socketKeyStore,
			InputStream inputStream, String trustStorePass)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException,
			CertificateException, IOException, IllegalArgumentException {
		super(socketKeyStore);

		sslContext = SslHelper.createSslContext();
		// CompositeTrustManager builds trust from inputStream and trustStorePass, and is the only
		// trust manager type from which getCertificates can return anything.
		X509TrustManager keyStoreTrustManager = new CompositeTrustManager(
				inputStream, trustStorePass);
		this.setTrustManager(keyStoreTrustManager);
		sslContext.init(null, new X509TrustManager[] { keyStoreTrustManager },
				null);
	}

	private SecureSocketFactory(KeyStore socketKeyStore, Context appContext)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException,
			CertificateException, IOException, IllegalArgumentException {
		super(socketKeyStore);

		// With a null context the error is only logged and sslContext stays null. That null is the
		// condition getInstance tests, so its next call builds a new instance instead of reusing
		// this one.
		if (appContext == null) {
			Logger.error(TAG, StringDecoder
					.decode(""));
		} else {
			this.setAppContext(appContext);
			// This must run before the init call below, which reads the sslContext field.
			this.setSslContext(SslHelper.createSslContext());
			this.trustManager = TrustManagerLoader
					.loadInstance(appContext);
			sslContext
					.init(null, new X509TrustManager[] { this.trustManager }, null);
		}
	}

	/**
	 * Replaces the shared instance unconditionally, giving the parent a null key store. Assignment
	 * happens only after the constructor returns, so on a caught exception the previous instance
	 * (possibly null) is kept. IllegalArgumentException is not caught and reaches the caller.
	 */
	public static void initialize(X509TrustManager trustManager) {
		Logger.info(TAG, StringDecoder
				.decode(""));
		try {
			instance = new SecureSocketFactory(null, trustManager);
		} catch (NoSuchAlgorithmException e) {
			Logger.error(TAG, StringDecoder
					.decode(""));
		} catch (KeyManagementException e) {
			Logger.error(TAG, StringDecoder
					.decode(""));
		} catch (UnrecoverableKeyException e) {
			Logger.error(TAG, StringDecoder
					.decode(""));
		} catch (KeyStoreException e) {
			Logger.error(TAG, StringDecoder
					.decode(""));
		} catch (CertificateException e) {
			Logger.error(TAG, StringDecoder
					.decode(""));
		} catch (IOException e) {
			Logger.error(TAG, StringDecoder
					.decode(""));
		}
	}

	/**
	 * AppContext.initialize runs on every call, even when an instance already exists. Once a
	 * usable instance is built, later socketKeyStore and appContext arguments are ignored.
	 */
	public static SecureSocketFactory getInstance(KeyStore socketKeyStore,
			Context appContext) throws NoSuchAlgorithmException,
			KeyManagementException, KeyStoreException,
			UnrecoverableKeyException, CertificateException, IOException,
			IllegalArgumentException {
		AppContext.initialize(appContext);
		if (instance == null || instance.sslContext == null) {
			synchronized (SecureSocketFactory.class) {
				// The second check inside the lock stops two threads that both saw no usable
				// instance from each building one. The volatile field lets threads that skip the
				// lock see the finished object.
				if (instance == null || instance.sslContext == null) {
					instance = new SecureSocketFactory(socketKeyStore,
							appContext);
				}
			}
		}
		return instance;
	}

	@Override
	public Socket createSocket() throws IOException {
		Logger.info(
				TAG,
				StringDecoder
						.decode(""));
		// Uses the context's own factory rather than the parent's, so the trust manager chosen in
		// the constructor governs the handshake.
		Socket newSock = sslContext.getSocketFactory().createSocket();
		if (newSock instanceof SSLSocket) {
			configureSocket(newSock);
			lastSocket = (SSLSocket) newSock;
			// A copy is kept so later changes to this socket's suites do not alter what
			// getEnabledCipherSuites reports. It reflects only the most recent socket.
			this.enabledCipherSuites = lastSocket.getEnabledCipherSuites()
					.clone();
		}
		return newSock;
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		Logger.info(
				TAG,
				StringDecoder
						.decode(""));
		// Layers TLS over an already connected socket to host and port. With autoClose true,
		// closing the TLS socket also closes the underlying socket.
		Socket newSock = sslContext.getSocketFactory().createSocket(socket,
				host, port, autoClose);
		if (newSock instanceof SSLSocket) {
			configureSocket(newSock);
			lastSocket = (SSLSocket) newSock;
			this.enabledCipherSuites = lastSocket.getEnabledCipherSuites()
					.clone();
		}
		return newSock;
	}

	/**
	 * protocols overrides enabledProtocols when both are non-empty, because it is applied second.
	 * Example: enabledProtocols and protocols empty, cipherSuites non-empty. resetSocket runs at
	 * the first check because no protocols were set, and then the suites are set. protocolsEnabled
	 * stays false, so resetSocket runs a second time, and applyDefaults is skipped.
	 */
	private void configureSocket(Socket newSock) {
		boolean protocolsEnabled = false;
		if (!ArrayChecker.isEmpty(this.enabledProtocols)) {
			Logger.info(
					TAG,
					StringDecoder
							.decode(""));
			SslHelper.setProtocols((SSLSocket) newSock,
					this.enabledProtocols);
			protocolsEnabled = true;
		}
		boolean cipherSuitesEnabled = false;
		if (!ArrayChecker.isEmpty(protocols)
				|| !ArrayChecker.isEmpty(cipherSuites)) {
			Logger.info(
					TAG,
					StringDecoder
							.decode(""));
			SSLSocket sock = (SSLSocket) newSock;
			if (!protocolsEnabled) {
				SslHelper.resetSocket(sock);
			}
			if (!ArrayChecker.isEmpty(protocols)) {
				SslHelper.setProtocols(sock, protocols);
				protocolsEnabled = true;
			}
			if (!ArrayChecker.isEmpty(cipherSuites)) {
				SslHelper.setCipherSuites(sock, cipherSuites);
			}
			// This is set even when only protocols was non-empty, so applyDefaults is then
			// skipped.
			cipherSuitesEnabled = true;
		}
		if (!protocolsEnabled) {
			Logger.info(
					TAG,
					StringDecoder
							.decode(""));
			SslHelper.resetSocket((SSLSocket) newSock);
		}
		if (!cipherSuitesEnabled) {
			Logger.info(
					TAG,
					StringDecoder
							.decode(""));
			SslHelper.applyDefaults((SSLSocket) newSock);
		}
	}

	public SSLContext getSslContext() {
		return sslContext;
	}

	public void setSslContext(SSLContext sslContext) {
		this.sslContext = sslContext;
	}

	public SSLSocket getLastSocket() {
		return lastSocket;
	}

	public void setLastSocket(SSLSocket lastSocket) {
		this.lastSocket = lastSocket;
	}

	/**
	 * Returns the stored array itself, not a copy, or an empty array before any SSLSocket has been
	 * created.
	 */
	public String[] getEnabledCipherSuites() {
		String[] suites = this.enabledCipherSuites;
		if (null != suites) {
			return suites;
		}
		return new String[0];
	}

	public X509TrustManager getTrustManager() {
		return this.trustManager;
	}

	public void setTrustManager(X509TrustManager trustManager) {
		this.trustManager = trustManager;
	}

	/**
	 * Trust managers from the caller-supplied or loader paths that are not a CompositeTrustManager
	 * yield an empty array.
	 */
	public X509Certificate[] getCertificates() {
		if (this.trustManager instanceof CompositeTrustManager) {
			CompositeTrustManager compositeTrustManager = (CompositeTrustManager) this.trustManager;
			return compositeTrustManager.getCertificates();
		}
		return new X509Certificate[0];
	}

	public String[] getProtocols() {
		return protocols;
	}

	public void setProtocols(String[] protocols) {
		this.protocols = protocols;
	}

	public String[] getEnabledProtocols() {
		return enabledProtocols;
	}

	public void setEnabledProtocols(String[] enabledProtocols) {
		this.enabledProtocols = enabledProtocols;
	}

	public String[] getCipherSuites() {
		return cipherSuites;
	}

	public void setCipherSuites(String[] cipherSuites) {
		this.cipherSuites = cipherSuites;
	}

	/**
	 * Stores the application-wide context rather than the one given. A null argument throws
	 * NullPointerException, so the constructor's null check must run before this call.
	 */
	public void setAppContext(Context applicationContext) {
		this.appContext = applicationContext.getApplicationContext();
	}

	public Context getAppContext() {
		return appContext;
	}
}
