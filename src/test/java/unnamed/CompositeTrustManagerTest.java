/*
 * Tests CompositeTrustManager, which checks a chain against a list of X509TrustManagers. Each test
 * builds an instance, sets its managers with setTrustManagers, and takes chains and trusting
 * managers from TlsTestServer, keyed by the names srv and other. The cases cover acceptance by any
 * one manager, the rethrow of the last failure, client checks that follow each manager's client
 * rules, and the empty state that the key store constructor leaves.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;

import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompositeTrustManagerTest {

    private static final String AUTH_TYPE = "ECDHE_ECDSA";

    @Test
    public void acceptsChainThatOneOfItsTrustManagersTrusts() throws Exception {
        // Built from an empty stream, then given its managers directly, so the check depends only
        // on the two set here.
        CompositeTrustManager composite = new CompositeTrustManager(new ByteArrayInputStream(new byte[0]), "");
        composite.setTrustManagers(Arrays.asList(TlsTestServer.trusting("other"), TlsTestServer.trusting("srv")));
        X509Certificate[] chain = {TlsTestServer.certificate("srv")};

        composite.checkServerTrusted(chain, AUTH_TYPE);

        // A trusted chain is kept as well: getCertificates must return the very array that was
        // checked.
        assertSame(chain, composite.getCertificates());
        // Accepted issuers are the union of every manager's issuers, compared as sets so their
        // order does not matter.
        assertEquals(new HashSet<>(Arrays.asList(TlsTestServer.certificate("other"), TlsTestServer.certificate("srv"))),
                new HashSet<>(Arrays.asList(composite.getAcceptedIssuers())));
    }

    /** A trust manager that trusts every client chain and refuses every server chain with the given failure. */
    private static X509TrustManager clientsOnly(final CertificateException refusal) {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Throwing the same instance each time lets the caller check, by identity, which
                // failure came back.
                throw refusal;
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }

    @Test
    public void rethrowsTheLastFailureWhenNoneTrustsTheChain() throws Exception {
        final CertificateException last = new CertificateException("last");
        CompositeTrustManager composite = new CompositeTrustManager(new ByteArrayInputStream(new byte[0]), "");
        // The first manager refuses srv's chain with its own exception and the second with last;
        // the composite must throw last, the final failure it saw.
        composite.setTrustManagers(Arrays.asList(TlsTestServer.trusting("other"), clientsOnly(last)));
        X509Certificate[] chain = {TlsTestServer.certificate("srv")};

        assertSame(last, assertThrows(CertificateException.class, () -> composite.checkServerTrusted(chain, AUTH_TYPE)));
    }

    @Test
    public void checksAClientChainByEachManagersClientRules() throws Exception {
        CompositeTrustManager composite = new CompositeTrustManager(new ByteArrayInputStream(new byte[0]), "");
        composite.setTrustManagers(Arrays.asList(TlsTestServer.trusting("other"), clientsOnly(new CertificateException())));
        X509Certificate[] chain = {TlsTestServer.certificate("srv")};

        // clientsOnly accepts every client chain, so one accepting manager is enough even though
        // trusting("other") refuses this chain.
        composite.checkClientTrusted(chain, AUTH_TYPE);
        composite.setTrustManagers(Arrays.asList(TlsTestServer.trusting("other")));
        // With only trusting("other") left, no manager accepts srv's client chain.
        assertThrows(CertificateException.class, () -> composite.checkClientTrusted(chain, AUTH_TYPE));
    }

    @Test
    public void keyStoreConstructorsLeaveItEmptyAndItRefusesWithItsOwnMessage() throws Exception {
        // the trust algorithm and key store type are hidden values: nothing can be loaded
        CompositeTrustManager composite = new CompositeTrustManager(TlsTestServer.class.getResourceAsStream("/tls.p12"), "changeit");
        X509Certificate[] chain = {TlsTestServer.certificate("srv")};

        // No manager comes out of the key store, so the list is empty and no issuers are reported.
        assertTrue(composite.getTrustManagers().isEmpty());
        assertArrayEquals(new X509Certificate[0], composite.getAcceptedIssuers());
        CertificateException refused = assertThrows(CertificateException.class,
                () -> composite.checkServerTrusted(chain, AUTH_TYPE));
        assertEquals("No trust manager available to verify the certificate chain", refused.getMessage());
        // A null stream is refused at once with IllegalArgumentException rather than giving an
        // empty instance.
        assertThrows(IllegalArgumentException.class, () -> new CompositeTrustManager((InputStream) null, ""));
    }
}
