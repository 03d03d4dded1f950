/*
 * Deletes files and packs a crash into one zip for upload. createZipFile opens the zip in the
 * upload folder, adds every regular file from the crash folder under a crash/ prefix and every
 * given log path under log/, then closes the stream through try-with-resources before returning
 * the path. addEntry copies one file into the zip in 4096-byte blocks.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileOps {

    private static final String CRASH_ENTRY = "crash/";
    private static final String LOG_ENTRY = "log/";

    private FileOps() {
    }

    public static void deleteFile(String path) {
        // The result of delete is ignored, so a missing file passes silently.
        new File(path).delete();
    }

    /**
     * Zips the crash folder's files and the log files into a new zip in uploadDir, named from
     * the process name, app version and device id; returns the zip's path.
     */
    public static String createZipFile(File crashDir, File uploadDir, String processName, String appVersion,
                                       String deviceId, List<String> logFiles) throws IOException {
        uploadDir.mkdirs();
        // Example: process main, version 1.0 and device d1 give main_1.0_d1.zip; an existing zip
        // with that name is overwritten.
        File zip = new File(uploadDir, processName + "_" + appVersion + "_" + deviceId + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            File[] crashFiles = crashDir.listFiles();
            // A missing crash folder lists as null and adds no entries; subfolders are skipped.
            if (crashFiles != null) {
                for (File file : crashFiles) {
                    if (file.isFile()) {
                        addEntry(out, CRASH_ENTRY + file.getName(), file);
                    }
                }
            }
            for (String logFile : logFiles) {
                File file = new File(logFile);
                addEntry(out, LOG_ENTRY + file.getName(), file);
            }
        }
        return zip.getAbsolutePath();
    }

    private static void addEntry(ZipOutputStream out, String name, File file) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        out.closeEntry();
    }
}
