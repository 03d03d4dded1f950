/*
 * Treats uploads as enabled unless the stored setting is exactly "false"; a missing value, "true"
 * or any other text counts as enabled.
 */
package unnamed;

/**
 * The crash upload's on/off setting, kept through {@link PrefStore}: on unless it was set off.
 */
public final class ConfigGate {

    public static final String KEY_ENABLED = "crash_upload_enabled";

    private ConfigGate() {
    }

    public static boolean isEnabled() {
        return !Boolean.FALSE.toString().equals(PrefStore.get(KEY_ENABLED, null, AppContext.getContext()));
    }
}
