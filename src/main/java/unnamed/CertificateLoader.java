package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * Loads a certificate from a key store bundled in the app's assets.
 */
public final class CertificateLoader {
  private static final String TAG = StringCatalog.decode("");

  private CertificateLoader() {
  }

  /**
   * Returns the certificate from the bundled key store, or null if it could not be loaded.
   */
  public static X509Certificate loadCertificate(Context context) {
    InputStream is = null;
    X509Certificate cert = null;

    try {
      KeyStore keyStore = KeyStore.getInstance(StringCatalog.decode(""));
      is = context.getAssets().open(StringCatalog.decode(""));
      is.reset();
      keyStore.load(is, "".toCharArray());
      cert = (X509Certificate) keyStore.getCertificate(StringCatalog.decode(""));
    } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | RuntimeException e) {
      Logger.error(TAG, StringCatalog.decode("") + e.getMessage());
    } finally {
      StreamCloser.closeQuietly(is);
    }
    return cert;
  }
}
