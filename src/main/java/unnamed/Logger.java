/*
 * Static pass-throughs, one per level from debug to error, each calling the matching
 * android.util.Log method with the given tag and message; there is no level filter.
 */
package unnamed;

import android.util.Log;

/**
 * Writes the library's log lines to {@link Log}.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
