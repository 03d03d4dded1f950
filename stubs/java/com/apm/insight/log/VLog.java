// Stand-in for the crash SDK's VLog (the SDK is not served by any registry here). It writes no logs of its
// own: it lists the files in its folder, "vlog" under the application's files folder
// (Context.getFilesDir()/vlog), which the app or a test fills.
package com.apm.insight.log;

import android.app.ActivityThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class VLog {

    private VLog() {
    }

    /**
     * Nothing is buffered in the stand-in, so there is nothing to write out.
     */
    public static void flush() {
    }

    /**
     * The paths of the log files last modified inside [fromSeconds, toSeconds], newest first, at most maxCount.
     * The stand-in keeps one folder for every process.
     */
    public static List<String> getLogFiles(boolean isMainProcess, long fromSeconds, long toSeconds, int maxCount) {
        File dir = new File(ActivityThread.currentApplication().getFilesDir(), "vlog");
        File[] files = dir.listFiles();
        List<String> result = new ArrayList<>();
        if (files == null) {
            return result;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        for (File file : files) {
            long seconds = file.lastModified() / 1000;
            if (file.isFile() && seconds >= fromSeconds && seconds <= toSeconds && result.size() < maxCount) {
                result.add(file.getAbsolutePath());
            }
        }
        return result;
    }
}
