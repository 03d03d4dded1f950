/*
 * Runs off the main thread: the first Context given to execute is used to fetch a stream, which is
 * passed straight to TrustManagerLoader.initFromStream.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Fetches the provider's key store in the background and hands it to the shared trust manager.
 */
public class CertificateLoadTask extends AsyncTask<Context, Void, Void> {

    @Override
    protected Void doInBackground(Context... contexts) {
        TrustManagerLoader.initFromStream(PluginInstaller.fetchPluginStream(contexts[0]));
        return null;
    }
}
