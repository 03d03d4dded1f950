/*
 * Closes any Closeable without throwing checked exceptions; null is ignored, and unchecked
 * exceptions from close still propagate.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class StreamCloser {

    private StreamCloser() {
    }

    /**
     * Closes the stream if there is one, swallowing the IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignore) {
        }
    }
}
