/*
 * Persists crashes as small property files and later turns them into log uploads. When the crash
 * SDK calls onCrash, saveReport and writeCrashFile flush the log buffer and write a file, named
 * from the crash type and summary, that holds the build id and the crash timestamp.
 * processCrashFile later reads such a file back, derives the type and summary from its name, and
 * passes it to uploadCrash, which fetches log files from the hour before the crash, zips them and
 * uploads them. A single lazily created instance registers itself for every crash type, and both
 * paths share the flusher and fetcher fields.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apm.insight.CrashType;
import com.apm.insight.ICrashCallback;
import com.apm.insight.Npth;
import com.apm.insight.log.VLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class CrashReportManager implements ICrashCallback {

    /**
     * Default flusher that pushes buffered VLog output to disk before a crash file is written or
     * logs are fetched, so the newest lines are included. Errors are swallowed because this runs
     * while the process is crashing.
     */
    private volatile LogFlusher logFlusher = new LogFlusher() {
        @Override
        public void flush() {
            try {
                VLog.flush();
            } catch (Throwable ignore) {}
        }
    };

    /**
     * Default fetcher that asks VLog for log files in a one-hour window ending at the crash, in
     * seconds. For example, a crashTime of 7200000 ms gives the window 3600 to 7200. It returns
     * null on any failure, and uploadCrash treats null like an empty list.
     */
    private volatile LogFileFetcher logFileFetcher = new LogFileFetcher() {
        @Override
        public List<String> fetch(String processName, long crashTime) {
            try {
                // The main process is the one whose name equals the package name, so a null
                // process name counts as a secondary process.
                boolean isMainProcess = AppContext.getContext().getPackageName().equals(processName);
                return VLog.getLogFiles(isMainProcess, crashTime / 1000 - 3600, crashTime / 1000, 2);
            } catch (Throwable ignore) {
            }
            return null;
        }
    };

    private volatile boolean reported = false;

    /**
     * Volatile so that the double-checked locking in getInstance never publishes a half-built
     * instance.
     */
    private static volatile CrashReportManager instance = null;

    /**
     * Construction registers this object with the crash SDK, so the singleton keeps only one
     * callback registered.
     */
    private CrashReportManager() {
        Npth.registerCrashCallback(this, CrashType.ALL);
    }


    /**
     * Gathers the fields the upload needs. When the header map is null the app version stays
     * unset, which makes isCrashInfoValid reject the result. If the map lacks the key,
     * String.valueOf yields the text "null", which is not empty.
     */
    public static CrashInfo buildCrashInfo(List<String> files, String currentProcessName) {
        CrashInfo crashInfo = new CrashInfo();
        Map<String, Object> header = AppContext.getInstance().getHeaderMap();
        if (null != header) {
            crashInfo.setAppVersion(String.valueOf(header.get(StringDecoder.decode(""))));
        }
        crashInfo.setDeviceId(AppContext.getDeviceInfo().getDeviceId());
        crashInfo.setProcessName(currentProcessName);
        crashInfo.setLogFiles(files);
        return crashInfo;
    }

    public static CrashReportManager getInstance() {
        if (instance == null) {
            synchronized (CrashReportManager.class) {
                if (instance == null) {
                    instance = new CrashReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every field must be non-empty and at least one log file must be present. Otherwise
     * uploadCrash skips the upload.
     */
    public static boolean isCrashInfoValid(CrashInfo crashInfo) {
        return !TextUtils.isEmpty(crashInfo.getAppVersion()) && !TextUtils.isEmpty(crashInfo.getProcessName()) && !TextUtils.isEmpty(crashInfo.getDeviceId()) && crashInfo.getLogFiles() != null && crashInfo.getLogFiles().size() != 0;
    }

    /**
     * Writes at most one file per crash type and summary. If a file with the same name already
     * exists, it is left unchanged and the first timestamp is kept.
     */
    public void writeCrashFile(CrashType crashType, long timeStamp, String simpleInfo, String buildId) {
        try {
            // Flushing comes first so that log lines written just before the crash are on disk
            // when the crash file is later processed.
            if (logFlusher != null) {
                try {
                    logFlusher.flush();
                } catch (Throwable e) {
                    ErrorReporter.getInstance().report(StringDecoder.decode(""), e);
                }
            }
            File crashFile = new File(FileDirs.getCrashDir(AppContext.getContext()), crashType.getName() + StringDecoder.decode("") + simpleInfo + StringDecoder.decode(""));
            if (!crashFile.exists()) {
                // The crash directory may not exist yet on the first crash.
                crashFile.getParentFile().mkdirs();
                Properties properties = new Properties();
                properties.setProperty(StringDecoder.decode(""), buildId);
                properties.setProperty(StringDecoder.decode(""), String.valueOf(timeStamp));
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(crashFile);
                    // Properties.store writes key=value text that processCrashFile reads back with
                    // Properties.load.
                    properties.store(outputStream, "");
                    outputStream.close();
                } catch (Throwable e) {
                    StreamCloser.closeQuietly(outputStream);
                    /* do Nothing */
                    return;
                }
                StreamCloser.closeQuietly(outputStream);
            }
        } catch (Throwable e2) {
            ErrorReporter.getInstance().report(StringDecoder.decode(""), e2);
        }
    }

    /**
     * Reads a stored crash file and deletes it once uploadCrash reports it handled. When the gate
     * is off, the file is dropped without any upload.
     */
    public void processCrashFile(String filePath) {
        if (!ConfigGate.isEnabled()) {
            try {
                FileOps.deleteFile(filePath);
            } catch (Throwable ignore) {}
            return;
        }
        Properties properties = new Properties();
        FileInputStream fileInputStream = null;
        try {
            fileInputStream  = new FileInputStream(filePath);
            properties.load(fileInputStream);
        } catch (Throwable ignore) {}
        // A missing or unreadable file leaves the properties empty, so the timestamp lookup below
        // fails and the file is deleted.
        StreamCloser.closeQuietly(fileInputStream);
        long timeStamp;
        try {
            // Long.decode also accepts hex or octal prefixes. A missing property gives null, which
            // throws, and the file is treated as invalid.
            timeStamp = Long.decode(properties.getProperty(StringDecoder.decode("")));
        } catch (Throwable e) {
            /* time property error, file invalid */
            FileOps.deleteFile(filePath);
            return;
        }
        File file = new File(filePath);
        String filename = file.getName();
        CrashType crashType = null;
        // The first matching prefix wins, so the order matters if one type name is a prefix of
        // another. If no prefix matches, crashType stays null.
        if (filename.startsWith(CrashType.LAUNCH.getName())) {
            crashType = CrashType.LAUNCH;
        } else if (filename.startsWith(CrashType.JAVA.getName())) {
            crashType = CrashType.JAVA;
        } else if (filename.startsWith(CrashType.ANR.getName())) {
            crashType = CrashType.ANR;
        } else if (filename.startsWith(CrashType.DART.getName())) {
            crashType = CrashType.DART;
        } else if (filename.startsWith(CrashType.NATIVE.getName())) {
            crashType = CrashType.NATIVE;
        }
        // The summary is rebuilt from the file name as the text after the last underscore, minus a
        // trailing suffix of the decoded string's length. The fields are taken from the file name
        // and from the loaded properties.
        if (uploadCrash(crashType, timeStamp, properties.getProperty(StringDecoder.decode("")), filename.substring(filename.lastIndexOf('_')+1, filename.length() - StringDecoder.decode("").length()), filePath, logFileFetcher)) {
            FileOps.deleteFile(filePath);
        }
    }


    public void saveReport(CrashType crashType, long timeStamp, String simpleInfo) {
        writeCrashFile(crashType, timeStamp, simpleInfo, BuildInfo.getBuildId(AppContext.getContext()));
    }

    @Override
    public void onCrash(@NonNull CrashType crashType, @Nullable String simpleInfo, @Nullable Thread thread) {
        // Uses the time of the callback, not the crash itself, as the crash timestamp.
        saveReport(crashType, System.currentTimeMillis(), simpleInfo);
    }

    public void flushLogs() {
        if (logFlusher != null) {
            try {
                logFlusher.flush();
            } catch (Throwable e) {
                ErrorReporter.getInstance().report(StringDecoder.decode(""), e);
            }
        }
    }


    /**
     * The return value tells the caller whether the crash file may be deleted. Every case with a
     * fetcher returns true, including no logs, invalid info and exceptions, so bad files are not
     * retried forever. Only a null fetcher returns false.
     */
    public boolean uploadCrash(CrashType crashType, long timeStamp, final String currentProcessName, String simpleInfo, final String filePath, LogFileFetcher logFileFetcher) {
        // Flushes first so that the fetch can see lines written since the crash file was saved.
        flushLogs();
        if (logFileFetcher != null) {
            List<String> files = logFileFetcher.fetch(currentProcessName, timeStamp);

            if (files == null || files.size() <= 0) {
                /* empty files */
                return true;
            }
            if (currentProcessName == null) {
                /* process name null */
                return true;
            }
            try {
                final CrashInfo crashInfo = CrashReportManager.buildCrashInfo(files, currentProcessName);
                if (!isCrashInfoValid(crashInfo)) {
                    return true;
                }
                // The log files are zipped into the upload directory before the upload runs. The
                // zip is removed only after a successful upload, so on failure it stays on disk.
                final String zipPath = FileOps.createZipFile(FileDirs.getCrashDir(AppContext.getContext()), FileDirs.getUploadDir(), crashInfo.getProcessName(), crashInfo.getAppVersion(), crashInfo.getDeviceId(), crashInfo.getLogFiles());
                // The crash file is deleted here as well, before the upload finishes, so a failed
                // upload is not retried from this file.
                if (!TextUtils.isEmpty(filePath)) {
                    FileOps.deleteFile(filePath);
                }
                Runnable uploadRunnable = new Runnable() {
                    @Override
                    public void run() {
                        boolean success = UploadManager.getInstance().upload(crashInfo.getAppVersion(), crashInfo.getProcessName(), crashInfo.getDeviceId(), crashInfo.getLogFiles());
                        Logger.debug(CrashReportManager.class.getSimpleName(), StringDecoder.decode("") + crashInfo.getLogFiles());
                        if (success) {
                            // On failure the zip is kept, and nothing here retries it.
                            FileOps.deleteFile(zipPath);
                        }
                    }
                };

                // Off the main thread the upload runs inline, on it the upload is handed to the executor.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    uploadRunnable.run();
                }
                else {
                    try {
                        MainExecutor.getInstance().execute(uploadRunnable);
                    } catch (Throwable ignore) {}
                }
            } catch (Throwable e) {
                ErrorReporter.getInstance().report(StringDecoder.decode(""), e);
                return true;
            }
            return true;
        }
        return false;
    }
}
