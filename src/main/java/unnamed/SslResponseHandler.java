/*
 * Serves only as the holder of the Callback contract, which receives the Context and the page URL
 * on either outcome.
 */
package unnamed;

import android.content.Context;

public final class SslResponseHandler {

    private SslResponseHandler() {
    }

    /**
     * Told whether the certificate of a WebView's SSL error matched the trusted one.
     */
    public interface Callback {

        void onAccepted(Context context, String url);

        void onRejected(Context context, String url);
    }
}
