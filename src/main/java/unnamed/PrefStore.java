/*
 * Reads and writes string settings in one private SharedPreferences file, opened again on each
 * call from the given Context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's string settings, kept in one SharedPreferences file.
 */
public final class PrefStore {

    private static final String FILE_NAME = "unnamed_prefs";

    private PrefStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defaultValue, Context context) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void put(String key, String value, Context context) {
        // apply writes to disk asynchronously but updates the in-memory value at once, so a get
        // right after put sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }
}
