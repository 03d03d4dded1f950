// Stand-in for the crash SDK's entry point (the SDK is not served by any registry here): it reports Java
// crashes only, through the default uncaught-exception handler.
package com.apm.insight;

public final class Npth {

    private Npth() {
    }

    /**
     * For JAVA or ALL, installs a default uncaught-exception handler that calls the callback with JAVA,
     * the throwable's text and the thread, then hands on to the handler that was there.
     */
    public static void registerCrashCallback(final ICrashCallback callback, CrashType type) {
        if (type != CrashType.JAVA && type != CrashType.ALL) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                callback.onCrash(CrashType.JAVA, String.valueOf(throwable), thread);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
