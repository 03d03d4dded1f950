/*
 * Sends each log file as the body of its own POST to the stored URL, with app version, process
 * name and device id added as encoded query parameters. The loop stops at the first answer outside
 * 2xx or the first I/O error, so files after it are not sent. Each connection is disconnected in
 * finally, whatever the outcome.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Sends crash log files to the upload URL kept as a {@link PrefStore} setting; there is no built-in host.
 */
public final class UploadManager {

    public static final String KEY_UPLOAD_URL = "crash_upload_url";

    private static final String TAG = UploadManager.class.getSimpleName();

    private static final UploadManager INSTANCE = new UploadManager();

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /**
     * POSTs each log file with the three values as query parameters; true when every POST was
     * answered 2xx, false when no URL is set or a POST failed.
     */
    public boolean upload(String appVersion, String processName, String deviceId, List<String> logFiles) {
        // The URL is read on every call, so a changed setting applies to the next upload;
        // AppContext must be initialised first.
        String url = PrefStore.get(KEY_UPLOAD_URL, null, AppContext.getContext());
        if (TextUtils.isEmpty(url)) {
            Logger.warn(TAG, "no upload URL set");
            return false;
        }
        for (String logFile : logFiles) {
            HttpURLConnection connection = null;
            try {
                String query = "appVersion=" + encode(appVersion) + "&processName=" + encode(processName)
                        + "&deviceId=" + encode(deviceId);
                // A stored URL that already has a query gets & instead of ?, so one ending in ?k=1
                // becomes ...?k=1&appVersion=....
                connection = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?") + query)
                        .openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    Files.copy(Paths.get(logFile), out);
                }
                int code = connection.getResponseCode();
                if (code < 200 || code > 299) {
                    Logger.error(TAG, "upload answered " + code);
                    return false;
                }
            } catch (IOException e) {
                Logger.error(TAG, "upload failed: " + e.getMessage());
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return true;
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // valueOf turns a null into the text "null" before encoding, so a missing field is sent as
        // that word rather than failing; UTF-8 is always supported, so the checked exception does
        // not arise in practice.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
}
