/*
 * Decides an SSL error by comparing the error's certificate with the certificate CertificateLoader
 * loads from the context. A match leads to acceptance and a mismatch to rejection; when a callback
 * is given it receives the decision, otherwise the WebView handler is proceeded or cancelled
 * directly.
 */
package unnamed;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import java.security.cert.X509Certificate;

/**
 * Provides static methods for handling SSL errors.
 * Proceeds only if the server certificate matches the trusted one.
 */
public class SslCertificateChecker {

    private static final String TAG = StringCatalog.decode("");

    public static void handleSslError(final SslErrorHandler handler, final SslError error, final String url, final Context ctx, final SslResponseHandler.Callback callback) {
        Logger.debug(TAG, StringCatalog.decode("") + error.getPrimaryError() + StringCatalog.decode("") + error.getCertificate().getIssuedTo().getCName());
        final X509Certificate errorCert = CertificateValidator.toX509(error.getCertificate());
        final X509Certificate trustedCert = CertificateLoader.loadCertificate(ctx);
        Logger.info(TAG, StringCatalog.decode("") + errorCert);

        // Comparison is delegated entirely to CertificateValidator; this result alone picks the
        // branch.
        final boolean isSame = CertificateValidator.isSameCertificate(trustedCert, errorCert);
        if (isSame) {
            Logger.debug(TAG, StringCatalog.decode(""));
            // With a callback present the handler is left untouched, so the callback must proceed
            // or cancel it.
            if (callback != null) {
                callback.onAccepted(ctx, url);
            } else {
                handler.proceed();
            }
        } else {
            Logger.warn(TAG, StringCatalog.decode(""));
            if (callback != null) {
                callback.onRejected(ctx, url);
            } else {
                handler.cancel();
            }
        }
    }

    /**
     * Passes null url and callback, so the handler itself is always proceeded or cancelled.
     */
    public static void handleSslErrorDefault(final SslErrorHandler handler, final SslError error, final Context ctx) {
        handleSslError(handler, error, null, ctx, null);
    }

    public static boolean matchesCertificate(final X509Certificate trusted, final SslError error) {
        final X509Certificate errorCert = CertificateValidator.toX509(error.getCertificate());

        return CertificateValidator.isSameCertificate(trusted, errorCert);
    }

    /**
     * Parses the encoded certificate before comparing; no Context or handler is involved.
     */
    public static boolean matchesStoredCertificate(final String encoded, final SslError error) {
        return matchesCertificate(CertificateValidator.parseCertificate(encoded), error);
    }
}
