/*
 * Fetches a plugin payload from a content provider, caches it as a file in app storage, and
 * returns a stream over that cached file. fetchPluginStream is the entry point. It first requires
 * a version string derived from either of two package identifiers to pass a dotted comparison
 * against a local version, and a package's signing certificate hash to match a known value. It
 * then copies the provider content into memory and compares its hash with one saved in
 * preferences, rewriting the file only when the file is missing or the hash changed. The other
 * private helpers supply the directory, hashing, hex encoding and signature lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PluginInstaller {
    private static final String TAG = StringDecoder.decode("");
    private static final String PREF_KEY_HASH = StringDecoder.decode("");
    private static final Uri PROVIDER_URI = Uri.parse(StringDecoder.decode(""));
    private static final String PROVIDER_PATH = StringDecoder.decode("");
    private static final String NOT_SET = null;
    private static final String PREF_KEY_FILE_HASH = StringDecoder.decode("");
    private static final String PREF_KEY_SIGNATURE = StringDecoder.decode("");
    /**
     * Seven days in milliseconds: 7 × 24 × 3600 × 1000.
     */
    private static final long MAX_AGE_MS = 604800000L;
    private static final String PLUGIN_FILE_NAME = StringDecoder.decode("");
    private static final String PLUGIN_PACKAGE_ID = StringDecoder.decode("");
    private static final String PLUGIN_DIR_NAME = StringDecoder.decode("");
    private static final String UNUSED_PREF_KEY = StringDecoder.decode("");
    private static final String PLUGIN_HASH = StringDecoder.decode("");
    private static final String SIGNATURE_PREF_KEY = StringDecoder.decode("");
    private static final String FALLBACK_PACKAGE_ID = StringDecoder.decode("");
    private static final String[] TRUSTED_SIGNATURES = {StringDecoder.decode(""), StringDecoder.decode("")};
    private static final String LOCAL_VERSION = StringDecoder.decode("");
    private static final String LEGACY_PREF_KEY = StringDecoder.decode("");

    private PluginInstaller() {}

    /**
     * Empty or null input returns "" without digesting. A missing algorithm is logged and also
     * gives "".
     */
    private static String computeHash(byte[] bytes) {
        String result = "";
        if (bytes == null || bytes.length == 0) {
            return result;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            result = toHex(digest.digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, StringDecoder.decode("") + e.getMessage());
        }
        return result;
    }

    /**
     * From API 24 the directory is placed in device-protected storage, so the file can be reached
     * before the user unlocks the device.
     */
    private static String getPluginDir(Context context) {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = context.createDeviceProtectedStorageContext().getFilesDir() + File.separator + PLUGIN_DIR_NAME;
        } else {
            path = context.getApplicationContext().getFilesDir() + File.separator + PLUGIN_DIR_NAME;
        }
        return path;
    }


    /**
     * Returns 1 if the path already exists, 0 if it was created, and -1 for an empty path or a
     * failed mkdirs. The only caller ignores the result.
     */
    private static int ensureDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        File dir = new File(path);
        if (dir.exists()) {
            Logger.warn(TAG, StringDecoder.decode(""));
            return 1;
        }
        if (dir.mkdirs()) {
            Logger.info(TAG, StringDecoder.decode(""));
            return 0;
        }
        Logger.error(TAG, StringDecoder.decode(""));
        return -1;
    }

    /**
     * Copies the whole stream to the plugin file in 2048-byte chunks. It does not close the input
     * stream, which stays owned by the caller.
     */
    private static void writePluginFile(InputStream inputStream, Context context) {
        if (inputStream == null || context == null) {
            return;
        }
        String pluginDir = getPluginDir(context);
        File dirFile = new File(pluginDir);
        if (!dirFile.exists()) {
            ensureDirectory(pluginDir);
        }
        File pluginFile = new File(pluginDir, PLUGIN_FILE_NAME);
        if (pluginFile.exists()) {
            pluginFile.delete();
        }
        FileOutputStream outputStream = null;
        try {
            Logger.debug(TAG, StringDecoder.decode(""));
            outputStream = new FileOutputStream(pluginFile);
            int bytesRead;
            byte[] buffer = new byte[2048];
            while ((bytesRead = inputStream.read(buffer, 0, 2048)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            Logger.error(TAG, StringDecoder.decode(""));
            // a partly written file is not served, and the next fetch writes it anew
            pluginFile.delete();
        } finally {
            StreamCloser.closeQuietly(outputStream);
        }
    }


    /**
     * Accepts a package whose first signing certificate hashes to the single expected value. The
     * comparison ignores case because toHex emits lowercase.
     */
    private static boolean hasExpectedHash(Context context, String packageName) {
        byte[] signature = getSignatureBytes(context, packageName);
        String hash = computeHash(signature);
        return PLUGIN_HASH.equalsIgnoreCase(hash);
    }

    private static String getPluginFilePath(Context context) {
        return getPluginDir(context) + File.separator + PLUGIN_FILE_NAME;
    }

    /**
     * Returns null when no cached file exists or it cannot be opened. The caller owns the returned
     * stream and must close it.
     */
    public static InputStream openPluginStream(Context context) {
        if (!pluginFileExists(context)) {
            return null;
        }
        Logger.debug(TAG, StringDecoder.decode(""));
        String filePath = getPluginFilePath(context);
        try {
            return new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            Logger.error(TAG, StringDecoder.decode(""));
            return null;
        }
    }


    /**
     * Masking with 255 turns the signed byte into 0–255, and single digits are zero-padded. For
     * example, -1 becomes "ff" and 10 becomes "0a".
     */
    private static String toHex(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder hexBuilder = new StringBuilder();
        for (byte b : data) {
            String hexByte = Integer.toHexString(b & 255);
            if (hexByte.length() == 1) {
                hexBuilder.append('0');
            }
            hexBuilder.append(hexByte);
        }
        return hexBuilder.toString();
    }

    private static boolean pluginFileExists(Context context) {
        String pluginFilePath = getPluginDir(context) + File.separator + PLUGIN_FILE_NAME;
        File pluginFile = new File(pluginFilePath);
        return pluginFile.exists();
    }

    /**
     * Synchronized so that concurrent callers do not write the plugin file and its stored hash at
     * the same time.
     */
    public static synchronized InputStream fetchPluginStream(Context context) {
        Logger.debug(TAG, StringDecoder.decode(""));
        InputStream inputStream = null;
        if (context != null) {
            // A non-null context initializes the shared app context. A null context relies on one
            // set earlier.
            AppContext.initialize(context);
        }
        Context appContext = AppContext.getContext();
        if (appContext == null) {
            Logger.error(TAG, StringDecoder.decode(""));
            return null;
        }
        // Passes if either derived version string is at least the local version.
        if (!isVersionAtLeast(ValueDecoder.decode(PLUGIN_PACKAGE_ID)) && !isVersionAtLeast(ValueDecoder.decode(FALLBACK_PACKAGE_ID))) {
            Logger.error(TAG, StringDecoder.decode("") + ValueDecoder.decode(PLUGIN_PACKAGE_ID));
            return null;
        }
        // Either the primary package must carry a listed signature or the fallback package must
        // match the single expected hash.
        if (!isTrustedSignature(appContext, PLUGIN_PACKAGE_ID) && !hasExpectedHash(appContext, FALLBACK_PACKAGE_ID)) {
            Logger.error(TAG, StringDecoder.decode(""));
            return null;
        }
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        InputStream providerStream = null;
        try {
            try {
                Uri fullUri = Uri.withAppendedPath(PROVIDER_URI, PROVIDER_PATH);
                // a null stream from the provider fails on read and is logged below
                providerStream = appContext.getContentResolver().openInputStream(fullUri);

                byte[] buffer = new byte[1024];

                int bytesRead;
                while ((bytesRead = providerStream.read(buffer)) > -1) {
                    byteOutputStream.write(buffer, 0, bytesRead);
                }

                byteOutputStream.flush();
                // The in-memory copy becomes the source for writePluginFile, and the same bytes
                // are hashed below.
                inputStream = new ByteArrayInputStream(byteOutputStream.toByteArray());

                String prefPluginHash = PrefStore.get(PREF_KEY_FILE_HASH, "", appContext);
                String computedHash = computeFileHash(byteOutputStream.toByteArray());

                // The file is rewritten when it is missing or when the content hash differs from
                // the saved one. The new hash is saved after writing, so unchanged content does
                // not cause a rewrite.
                if (!pluginFileExists(appContext) || !prefPluginHash.equals(computedHash)) {
                    Logger.debug(TAG, StringDecoder.decode(""));
                    writePluginFile(inputStream, appContext);
                    PrefStore.put(PREF_KEY_FILE_HASH, computedHash, appContext);
                } else {
                    Logger.debug(TAG, StringDecoder.decode(""));
                }
            } catch (Exception e) {
                Logger.error(TAG, StringDecoder.decode("") + e.getMessage());
            }
        } finally {
            StreamCloser.closeQuietly(providerStream);
            StreamCloser.closeQuietly(byteOutputStream);
            // The in-memory stream is closed here, so the caller always receives a new file
            // stream. If the provider read failed, an older cached file may still be returned.
            StreamCloser.closeQuietly(inputStream);
        }
        return openPluginStream(appContext);
    }

    private static String computeFileHash(byte[] data) {
        if (data == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            digest.update(data);
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, StringDecoder.decode(""));
            return "";
        }
    }


    /**
     * Compares dot-style version strings part by part as integers, treating missing parts as 0.
     * For example, "2.1" against a local "2.1.0" compares equal and returns true, while "2.0.9"
     * against "2.1" returns false at the second part.
     */
    private static boolean isVersionAtLeast(String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        Logger.debug(TAG, StringDecoder.decode("") + version);
        String[] remoteParts = version.split(StringDecoder.decode(""));
        String[] localParts = LOCAL_VERSION.split(StringDecoder.decode(""));
        int remoteLength = remoteParts.length;
        int localLength = localParts.length;
        int maxLength = Math.max(remoteLength, localLength);
        for (int i = 0; i < maxLength; i++) {
            try {
                int remoteVal = i < remoteLength ? Integer.parseInt(remoteParts[i]) : 0;
                int localVal = i < localLength ? Integer.parseInt(localParts[i]) : 0;
                if (remoteVal < localVal) {
                    return false;
                }
                if (remoteVal > localVal) {
                    return true;
                }
            } catch (Exception ex) {
                Logger.error(TAG, StringDecoder.decode("") + ex.getMessage());
                if (i < localLength) {
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Hashes the package's first signature and accepts it if the hash matches any listed entry,
     * ignoring case.
     */
    private static boolean isTrustedSignature(Context context, String pkgName) {
        byte[] signature = getSignatureBytes(context, pkgName);
        for (String entry : TRUSTED_SIGNATURES) {
            if (entry.equalsIgnoreCase(computeHash(signature))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only the first signing certificate. Any failure, including a missing package, returns
     * an empty array, which computeHash turns into "".
     */
    private static byte[] getSignatureBytes(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            Log.e(TAG, StringDecoder.decode(""));
            return new byte[0];
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                if (info != null) {
                    return info.signatures[0].toByteArray();
                }
            }
        } catch (PackageManager.NameNotFoundException notFound) {
            Log.e(TAG, StringDecoder.decode("") + notFound.getMessage());
        } catch (Exception ex) {
            Log.e(TAG, StringDecoder.decode("") + ex.getMessage());
        }
        return new byte[0];
    }

    private static boolean isVersionSupported(int version) {
        return version >= 40002300;
    }
}
