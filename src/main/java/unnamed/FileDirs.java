/*
 * Names the two folders under the app's internal files directory: one for crash files and one for
 * zips waiting for upload.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileDirs {

    private static final String CRASH_DIR = "crash";
    private static final String UPLOAD_DIR = "upload";

    private FileDirs() {
    }

    /**
     * The folder of crash files, under the app's files.
     */
    public static File getCrashDir(Context context) {
        return new File(context.getFilesDir(), CRASH_DIR);
    }

    /**
     * The folder of the zips that wait for their upload.
     */
    public static File getUploadDir() {
        // Reads the context from AppContext, so initialize must have run; neither method creates
        // its folder.
        return new File(AppContext.getContext().getFilesDir(), UPLOAD_DIR);
    }
}
