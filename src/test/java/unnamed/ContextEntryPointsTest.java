/*
 * Runs every entry point that takes a Context against the Robolectric application and checks where
 * each one stops. The plugin calls return null, and the loaders throw IOException or return null.
 * Each socket factory throws on a load from a context until a trust manager is handed to it, after
 * which getInstance returns that manager.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.io.IOException;

import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The entry points that take a Context run through their joins until a hidden value (asset and file names,
 * key store type, the provider's package) stops them in their own error path.
 */
@RunWith(RobolectricTestRunner.class)
public class ContextEntryPointsTest {

    @Test
    public void eachContextEntryPointStopsWhereAHiddenValueIsNeeded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // the provider's package is hidden: no version, so no fetch; no key store is stored
        assertNull(PluginInstaller.fetchPluginStream(context));
        // The entry point has stored its context in AppContext even though it found nothing; for
        // the Robolectric application, the application context is the same object.
        assertSame(context, AppContext.getContext());
        assertNull(PluginInstaller.openPluginStream(context));
        // the bundled asset's name is hidden: the fallback to the assets fails
        assertThrows(IOException.class, () -> TrustManagerLoader.loadInstance(context));
        assertThrows(IOException.class, () -> new CompositeTrustManager(context));
        assertNull(CertificateLoader.loadCertificate(context));

        // each factory's first load goes through TrustManagerLoader, again after a first call without a context;
        // once a trust manager is handed in, it is shared
        X509TrustManager trustManager = TlsTestServer.trusting("srv");
        // A call without a context must not throw; its result is not checked.
        PinningSocketFactory.getInstance(null);
        assertThrows(IOException.class, () -> PinningSocketFactory.getInstance(context));
        // Handing in a manager takes the place of the failing load, so later calls with a context
        // no longer throw.
        PinningSocketFactory.initialize(trustManager);
        assertSame(trustManager, PinningSocketFactory.getInstance(context).getTrustManager());

        SecureSocketFactory.getInstance(null, null);
        assertThrows(IOException.class, () -> SecureSocketFactory.getInstance(null, context));
        SecureSocketFactory.initialize(trustManager);
        assertSame(trustManager, SecureSocketFactory.getInstance(null, context).getTrustManager());

        TlsSocketFactory.getInstance(null, null);
        assertThrows(IOException.class, () -> TlsSocketFactory.getInstance(null, context));
        // TlsSocketFactory takes its manager through createInstance where the other two use
        // initialize; the effect checked is the same.
        TlsSocketFactory.createInstance(trustManager);
        assertSame(trustManager, TlsSocketFactory.getInstance(null, context).getTrustManager());
    }
}
