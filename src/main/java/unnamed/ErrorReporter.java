/*
 * Single shared instance whose report writes the message and stack trace to the platform log at
 * error level, tagged with this class's simple name.
 */
package unnamed;

import android.util.Log;

public final class ErrorReporter {

    private static final String TAG = ErrorReporter.class.getSimpleName();

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the error with its throwable.
     */
    public void report(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
