/*
 * Robolectric tests of SslCertificateChecker: whether a certificate, given as an X509Certificate
 * or as stored Base64 text, matches the one carried by a WebView SslError, and how an SSL error
 * ends in a rejection and a cancel. Both certificates, "srv" and "other", come from
 * TlsTestServer's bundled key store. Every error is built by errorFor for the same URL. The second
 * test records handler and callback calls in one list, so its single assertion checks both which
 * calls happened and their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.util.Base64;
import android.webkit.SslErrorHandler;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SslCertificateCheckerTest {

    private static final String URL = "https://localhost/";

    /**
     * The error carries the given certificate wrapped as an SslCertificate, with primary error
     * SSL_UNTRUSTED and the fixed URL, so the tests vary only the certificate.
     */
    private static SslError errorFor(X509Certificate certificate) {
        return new SslError(SslError.SSL_UNTRUSTED, new SslCertificate(certificate), URL);
    }

    @Test
    public void tellsTheSameCertificateFromAnother() throws Exception {
        X509Certificate srv = TlsTestServer.certificate("srv");
        SslError error = errorFor(srv);

        assertTrue(SslCertificateChecker.matchesCertificate(srv, error));
        // "other" comes from the same key store, so a false here shows the match depends on the
        // certificate itself and not on its source file.
        assertFalse(SslCertificateChecker.matchesCertificate(TlsTestServer.certificate("other"), error));
        // A null certificate must give false; an exception would fail the test.
        assertFalse(SslCertificateChecker.matchesCertificate(null, error));

        // Base64.DEFAULT breaks the text into lines, so a stored value with line breaks is
        // expected to match.
        assertTrue(SslCertificateChecker.matchesStoredCertificate(Base64.encodeToString(srv.getEncoded(), Base64.DEFAULT), error));
        assertFalse(SslCertificateChecker.matchesStoredCertificate(
                Base64.encodeToString(TlsTestServer.certificate("other").getEncoded(), Base64.DEFAULT), error));
        // A stored value holding neither certificate's encoding must also give false rather than
        // throw.
        assertFalse(SslCertificateChecker.matchesStoredCertificate("bm90IGEgY2VydGlmaWNhdGU=", error));
    }

    @Test
    public void rejectsWhenTheTrustedCertificateDoesNotMatch() throws Exception {
        // the bundled certificate's names are hidden, so there is no trusted certificate to match
        Context context = RuntimeEnvironment.getApplication();
        // Handler and callback share this list, so the order of entries shows the order of calls
        // across both objects.
        final List<String> calls = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                calls.add("proceed");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        };
        SslResponseHandler.Callback callback = new SslResponseHandler.Callback() {
            @Override
            public void onAccepted(Context ctx, String url) {
                calls.add("accepted " + url);
            }

            @Override
            public void onRejected(Context ctx, String url) {
                calls.add("rejected " + url);
            }
        };
        SslError error = errorFor(TlsTestServer.certificate("srv"));

        SslCertificateChecker.handleSslError(handler, error, URL, context, callback);
        SslCertificateChecker.handleSslErrorDefault(handler, error, context);

        // Exactly two entries in this order: the rejection reported through the callback comes
        // before the handler's cancel, and proceed never appears.
        assertEquals(List.of("rejected " + URL, "cancel"), calls);
    }
}
