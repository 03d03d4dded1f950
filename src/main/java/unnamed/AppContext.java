/*
 * Keeps the application context in one static field so the library's code can read it without
 * being handed a Context. Call initialize first, since getContext, getHeaderMap and DeviceInfo all
 * read that field directly. getHeaderMap puts the app's version name into a new map, and
 * DeviceInfo reads the platform's ANDROID_ID setting on each call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * The one holder of the application context, taken by each entry point that is handed a Context.
 */
public final class AppContext {

    private static final String TAG = AppContext.class.getSimpleName();

    private static final AppContext INSTANCE = new AppContext();

    private static volatile Context context;

    private AppContext() {
    }

    public static void initialize(Context ctx) {
        if (ctx != null) {
            // The application context is stored rather than the given one, so the static field
            // does not hold an Activity; a null argument leaves any earlier value in place.
            context = ctx.getApplicationContext();
        }
    }

    public static Context getContext() {
        return context;
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static DeviceInfo getDeviceInfo() {
        return new DeviceInfo();
    }

    /**
     * The app's header: its version name under {@link LogConstants#KEY_VERSION}.
     */
    public Map<String, Object> getHeaderMap() {
        Map<String, Object> header = new HashMap<>();
        try {
            // When the package cannot be found, the map comes back without the version key instead
            // of failing.
            header.put(LogConstants.KEY_VERSION, context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, e.getMessage());
        }
        return header;
    }

    public static final class DeviceInfo {

        private DeviceInfo() {
        }

        public String getDeviceId() {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
