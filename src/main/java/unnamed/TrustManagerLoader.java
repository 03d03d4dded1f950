/*
 * Keeps one process-wide CompositeTrustManager: loadInstance builds it lazily from a plugin stream
 * or a bundled asset and starts a background CertificateLoadTask, while initFromStream swaps in a
 * new one from a caller's stream and hands it to both socket factories. Both methods time their
 * work in milliseconds and log the result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * Holds the shared CompositeTrustManager. {@link #loadInstance(android.content.Context)} makes
 * sure that multiple calls do not load multiple instances.
 */
public class TrustManagerLoader {

  private static final String LOG_TAG = StringCatalog.decode("");

  /**
   * Volatile so a thread passing the unsynchronized null check in loadInstance sees a fully
   * constructed manager.
   */
  private static volatile CompositeTrustManager instance;

  private TrustManagerLoader() {

  }

  /**
   * Does nothing but log when keyStore is null or loadInstance has not yet run.
   */
  public static void initFromStream(InputStream keyStore) {
    Logger.debug(LOG_TAG, StringCatalog.decode(""));
    long t = System.currentTimeMillis();
    // Only replaces an instance that has already been loaded
    if (keyStore != null && instance != null) {
      instance = new CompositeTrustManager(keyStore, "");
      PinningSocketFactory.initialize(instance);
      SecureSocketFactory.initialize(instance);
    }
    t = System.currentTimeMillis() - t;
    Logger.debug(LOG_TAG,
            StringCatalog.decode("")
                    + t + StringCatalog.decode(""));
  }

  @SuppressLint("NewApi")
  public static CompositeTrustManager loadInstance(Context ctx) throws CertificateException,
          NoSuchAlgorithmException, KeyStoreException, IOException {
    long t = System.currentTimeMillis();

    if (ctx == null) {
      throw new NullPointerException(StringCatalog.decode(""));
    }

    // Runs on every call, even when the manager already exists.
    AppContext.initialize(ctx);

    if (instance == null) {
      synchronized (TrustManagerLoader.class) {
        // This second check inside the lock stops two threads that both saw null from building two
        // managers and starting two tasks.
        if (instance == null) {
          InputStream keyStore = PluginInstaller.openPluginStream(ctx);
          if (keyStore == null) {
            // Fall back to the key store bundled in the assets
            Logger.debug(LOG_TAG, StringCatalog.decode(""));
            keyStore =
                ctx.getAssets().open(StringCatalog.decode(""));
          } else {
            Logger.debug(LOG_TAG, StringCatalog.decode(""));
          }
          instance = new CompositeTrustManager(keyStore, "");
          new CertificateLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ctx);
        }
      }
    }
    t = System.currentTimeMillis() - t;
    Logger.info(LOG_TAG,
            StringCatalog.decode("")
                    + t + StringCatalog.decode(""));
    return instance;
  }

}
