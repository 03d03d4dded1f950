/*
 * Looks up another package's version name through the context held by AppContext; a package that
 * is not installed yields null rather than an exception.
 */
package unnamed;

import android.content.pm.PackageManager;

/**
 * Reads the installed version of another package.
 */
public final class ValueDecoder {

    private ValueDecoder() {
    }

    /**
     * The installed version name of the package, or null when it is not installed.
     */
    public static String decode(String packageName) {
        try {
            return AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
