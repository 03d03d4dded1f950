/*
 * Converts certificates for comparison: a WebView's SslCertificate or a Base64 string becomes an
 * X509Certificate, and two of them can be compared, with a missing one never matching.
 */
package unnamed;

import android.net.http.SslCertificate;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class CertificateValidator {

    private static final String TAG = CertificateValidator.class.getSimpleName();

    private CertificateValidator() {
    }

    public static X509Certificate toX509(SslCertificate certificate) {
        return certificate.getX509Certificate();
    }

    public static boolean isSameCertificate(X509Certificate a, X509Certificate b) {
        // Certificate.equals compares the encoded forms, so two separately parsed copies of one
        // certificate match.
        return a != null && b != null && a.equals(b);
    }

    /**
     * Reads a Base64 DER certificate; null when it cannot be read.
     */
    public static X509Certificate parseCertificate(String encoded) {
        try {
            // RuntimeException is caught as well because Base64.decode throws
            // IllegalArgumentException on bad input; valueOf keeps a null message loggable.
            byte[] der = Base64.decode(encoded, Base64.DEFAULT);
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(der));
        } catch (CertificateException | RuntimeException e) {
            Logger.error(TAG, String.valueOf(e.getMessage()));
            return null;
        }
    }
}
