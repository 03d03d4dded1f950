/*
 * Supplies SSL sockets from an SSLContext whose only trust source is one X509TrustManager, with no
 * key managers and the default random source. The trust manager comes from a keystore stream and
 * password via CompositeTrustManager, from the caller, or from an Android Context via
 * TrustManagerLoader; the last path backs the lazily built shared instance in getInstance. Each
 * createSocket overload delegates to the context's factory and passes SSL sockets to
 * configureSocket, which applies the protocols, cipherSuites and defaultProtocols set beforehand.
 * The factory also records the newest socket and its enabled suites.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

/**
 * SSLSocketFactory whose sockets come from an SSLContext initialised with a custom trust manager.
 */
@Deprecated
public class PinningSocketFactory extends SSLSocketFactory {
	private static final String tag = PinningSocketFactory.class.getSimpleName();

	/**
	 * Volatile so the double-checked test in getInstance sees a fully built object across threads;
	 * initialize replaces it without taking the lock.
	 */
	private volatile static PinningSocketFactory instance = null;

	@Deprecated
	public static final X509HostnameVerifier browserCompatHostnameVerifier =
			new BrowserCompatHostnameVerifier();
	@Deprecated
	public static final X509HostnameVerifier strictHostnameVerifier =
			new StrictHostnameVerifier();

	private SSLContext sslContext = null;
	private Context context;
	private X509TrustManager trustManager;
	private String[] defaultProtocols;
	private String[] protocols;
	private String[] cipherSuites;
	private String[] enabledCipherSuites;
	/**
	 * Overwritten by every SSL socket this factory creates, along with enabledCipherSuites, so
	 * both describe only the newest socket.
	 */
	private SSLSocket lastSocket = null;

	/**
	 * The trust manager is stored before init so getTrustManager and getCertificates report the
	 * one the context uses. init gets null key managers, so no client certificate is offered, and
	 * a null SecureRandom, so the default is used.
	 */
	public PinningSocketFactory(InputStream keyInputStream, String keyStorePassword)
			throws IOException, NoSuchAlgorithmException, CertificateException,
			KeyStoreException, KeyManagementException, IllegalArgumentException {
		super();
		sslContext = SslHelper.createSslContext();
		CompositeTrustManager trustManager = new CompositeTrustManager(keyInputStream,
				keyStorePassword);
		setTrustManager(trustManager);
		sslContext.init(null, new X509TrustManager[] { trustManager }, null);
	}

	/**
	 * If construction fails, the error is logged and the previous shared instance stays, since the
	 * assignment never runs; elapsed milliseconds are logged either way.
	 */
	public static void initialize(X509TrustManager trustManager) {
		Logger.debug(tag, StringCatalog.lookup(""));
		long start = System.currentTimeMillis();
		try {
			instance = new PinningSocketFactory(trustManager);
		} catch (NoSuchAlgorithmException e) {
			Logger.error(tag, StringCatalog.lookup(""));
		} catch (KeyManagementException e) {
			Logger.error(tag, StringCatalog.lookup(""));
		}
		Logger.info(tag, StringCatalog.lookup("")
				+ (System.currentTimeMillis() - start) + StringCatalog.lookup(""));
	}

	public PinningSocketFactory(X509TrustManager trustManager)
			throws NoSuchAlgorithmException, KeyManagementException,
			IllegalArgumentException {
		super();
		sslContext = SslHelper.createSslContext();

		setTrustManager(trustManager);
		sslContext.init(null, new X509TrustManager[] { trustManager }, null);
	}

	/**
	 * Builds the shared instance under the class lock only when none exists or its sslContext is
	 * null, checking again inside the lock so two threads cannot both build one. A null context
	 * yields an instance with a null sslContext, so a later call with a real context rebuilds it.
	 * An instance made by initialize has no context, and the first non-null one passed here is
	 * attached.
	 */
	public static PinningSocketFactory getInstance(Context context) throws IOException,
			NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException,
			KeyManagementException, IllegalArgumentException {
		long start = System.currentTimeMillis();
		AppContext.initialize(context);
		if (instance == null || instance.sslContext == null) {
			synchronized (PinningSocketFactory.class) {
				if (instance == null || instance.sslContext == null) {
					instance = new PinningSocketFactory(context);
				}
			}
		}
		if (instance.context == null && context != null) {
			instance.setContext(context);
		}
		Logger.info(tag, StringCatalog.lookup("")
				+ (System.currentTimeMillis() - start) + StringCatalog.lookup(""));
		return instance;
	}

	public X509TrustManager getTrustManager() {
		return trustManager;
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		Logger.debug(tag, StringCatalog.lookup(""));
		// Non-SSL sockets are returned untouched and unrecorded; for SSL sockets the enabled
		// suites are cloned so getSupportedCipherSuites keeps its own array.
		Socket socket = sslContext.getSocketFactory().createSocket(host, port);
		if (socket instanceof SSLSocket) {
			configureSocket(socket);
			lastSocket = (SSLSocket) socket;
			enabledCipherSuites = lastSocket.getEnabledCipherSuites().clone();
		}
		return socket;
	}

	/**
	 * This and the other InetAddress and local-address overloads forward to createSocket(String,
	 * int): addresses become numeric text, and local address and port are ignored.
	 */
	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return createSocket(host.getHostAddress(), port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
			throws IOException, UnknownHostException {
		return createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
							   int localPort) throws IOException {
		return createSocket(address.getHostAddress(), port);
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		Logger.debug(tag, StringCatalog.lookup(""));
		// Layers SSL over the already connected socket s; with autoClose true, closing the SSL
		// socket also closes s.
		Socket socket = sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
		if (socket instanceof SSLSocket) {
			configureSocket(socket);
			lastSocket = (SSLSocket) socket;
			enabledCipherSuites = lastSocket.getEnabledCipherSuites().clone();
		}
		return socket;
	}

	/**
	 * With a null context, logs and returns before any SSLContext exists, leaving sslContext and
	 * trustManager null.
	 */
	private PinningSocketFactory(Context context) throws NoSuchAlgorithmException,
			CertificateException, KeyStoreException, IOException, KeyManagementException {
		super();
		if (context == null) {
			Logger.error(tag, StringCatalog.lookup(""));
			return;
		}
		setContext(context);
		setSslContext(SslHelper.createSslContext());
		this.trustManager = TrustManagerLoader.loadInstance(context);
		sslContext.init(null, new X509TrustManager[] { this.trustManager }, null);
	}

	/**
	 * Emptiness is judged by ArrayChecker.isEmpty. protocols are applied first; if cipherSuites or
	 * defaultProtocols are present, the socket is reset only when protocols were not applied, then
	 * receives the cipher suites and then defaultProtocols. A socket left with no protocols
	 * applied is reset, and applyDefaults runs when neither cipherSuites nor defaultProtocols is
	 * present. With all three empty: resetSocket then applyDefaults; with only protocols:
	 * setProtocols then applyDefaults.
	 */
	private void configureSocket(Socket socket) {
		boolean enableProtocols = false;
		if (!ArrayChecker.isEmpty(protocols)) {
			enableProtocols = true;
			Logger.debug(tag, StringCatalog.lookup(""));
			SslHelper.setProtocols((SSLSocket) socket, protocols);
		}
		boolean finishSocket = false;
		if (!ArrayChecker.isEmpty(cipherSuites) || !ArrayChecker.isEmpty(defaultProtocols)) {
			finishSocket = true;
			Logger.debug(tag, StringCatalog.lookup(""));
			if (!enableProtocols) {
				SslHelper.resetSocket((SSLSocket) socket);
			}
			if (!ArrayChecker.isEmpty(cipherSuites)) {
				SslHelper.setCipherSuites((SSLSocket) socket, cipherSuites);
			}
			if (!ArrayChecker.isEmpty(defaultProtocols)) {
				enableProtocols = true;
				SslHelper.setProtocols((SSLSocket) socket, defaultProtocols);
			}
		}
		if (!enableProtocols) {
			Logger.debug(tag, StringCatalog.lookup(""));
			SslHelper.resetSocket((SSLSocket) socket);
		}
		if (!finishSocket) {
			Logger.debug(tag, StringCatalog.lookup(""));
			SslHelper.applyDefaults((SSLSocket) socket);
		}
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return new String[0];
	}

	@Override
	public String[] getSupportedCipherSuites() {
		// Suites enabled on the most recent SSL socket, or an empty array before any has been
		// created.
		return (enabledCipherSuites != null)
				? enabledCipherSuites : new String[0];
	}

	public void setTrustManager(X509TrustManager trustManager) {
		this.trustManager = trustManager;
	}

	public X509Certificate[] getCertificates() {
		// Only a CompositeTrustManager can list certificates; any other trust manager, or none,
		// gives an empty array.
		return (trustManager instanceof CompositeTrustManager)
				? ((CompositeTrustManager) trustManager).getCertificates()
				: new X509Certificate[0]; // Default
	}

	public SSLSocket getLastSocket() {
		return lastSocket;
	}

	public String[] getCipherSuites() {
		return cipherSuites;
	}

	public void setSslContext(SSLContext sslContext) {
		this.sslContext = sslContext;
	}

	public Context getContext() {
		return context;
	}

	public String[] getDefaultProtocols() {
		return defaultProtocols;
	}

	public void setDefaultProtocols(String[] defaultProtocols) {
		this.defaultProtocols = defaultProtocols;
	}

	/**
	 * Stored by reference and read by configureSocket for each later socket, so changing the array
	 * afterwards affects new sockets only; setProtocols and setDefaultProtocols work the same way.
	 */
	public void setCipherSuites(String[] cipherSuites) {
		this.cipherSuites = cipherSuites;
	}

	public SSLContext getSslContext() {
		return sslContext;
	}

	public String[] getProtocols() {
		return protocols;
	}

	public void setContext(Context context) {
		// Keeps the application context rather than the one passed; a null argument throws
		// NullPointerException here.
		this.context = context.getApplicationContext();
	}

	public void setProtocols(String[] protocols) {
		this.protocols = protocols;
	}
}
