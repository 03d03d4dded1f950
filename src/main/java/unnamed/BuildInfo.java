/*
 * Reads the app's own version code from the package manager and returns it as text.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class BuildInfo {

    private static final String TAG = BuildInfo.class.getSimpleName();

    private BuildInfo() {
    }

    /**
     * The app's version code, or null when the package cannot be read.
     */
    public static String getBuildId(Context context) {
        try {
            // getLongVersionCode gives the full long code, so a code of 5 comes back as "5"; on a
            // lookup failure the message is logged and null is returned.
            return String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, e.getMessage());
            return null;
        }
    }
}
