/*
 * Drives CrashReportManager from end to end against a local HTTP server that records each
 * request's query and body and answers with the status field. setUp points the upload URL setting
 * at that server and sets a fixed ANDROID_ID. Tests write logs under files/vlog with chosen ages,
 * record a crash, then run processCrashFile on the single crash file. Uploads run in the
 * background, so tests poll with waitFor before checking the recorded requests and the upload
 * folder.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.apm.insight.CrashType;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportManagerTest {

    private Application app;
    private HttpServer server;
    /**
     * The server's handler reads this on each request, so a test can change it before starting an
     * upload.
     */
    private int status = 200;
    /**
     * Copy-on-write because the server thread adds entries while the test thread reads them.
     */
    private final List<String> uploads = new CopyOnWriteArrayList<>();
    private final CrashReportManager manager = CrashReportManager.getInstance();

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        AppContext.initialize(app);
        // Port 0 lets the system pick a free port, which is read back for the upload URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            uploads.add(exchange.getRequestURI().getQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        PrefStore.put(UploadManager.KEY_UPLOAD_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/upload", app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private File writeLog(String name, String text, long ageMillis) throws IOException {
        File log = new File(new File(app.getFilesDir(), "vlog"), name);
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Backdating the modification time puts a log inside or outside the crash's window; the
        // tests treat one and two minutes as inside and two hours as outside.
        log.setLastModified(System.currentTimeMillis() - ageMillis);
        return log;
    }

    private File crashFile() {
        File[] files = FileDirs.getCrashDir(app).listFiles();
        // Each caller must have left exactly one crash file in the folder.
        assertEquals(1, files.length);
        return files[0];
    }

    private String[] uploadDir() {
        String[] names = FileDirs.getUploadDir().list();
        // list gives null while the folder does not exist yet, which counts as empty.
        return names == null ? new String[0] : names;
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, then asserts once more so a timeout fails the
        // test.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void anUncaughtExceptionLeavesACrashFile() {
        // The default handler is called directly on the test thread; the resulting file name must
        // begin with the JAVA type's name.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        assertTrue(crashFile().getName().startsWith(CrashType.JAVA.getName()));
    }

    @Test
    public void aCrashFileIsUploadedWithItsLogsAndRemoved() throws Exception {
        writeLog("a.log", "first", 60000);
        writeLog("b.log", "second", 120000);
        // Two hours old, so it must be left out: only two uploads are expected.
        writeLog("old.log", "too old", 7200000);
        manager.onCrash(CrashType.JAVA, "boom", Thread.currentThread());
        File crash = crashFile();

        manager.processCrashFile(crash.getPath());

        // One POST per log file, and after success the zip must be gone from the upload folder.
        waitFor(() -> uploads.size() == 2 && uploadDir().length == 0);
        // The expected order is a.log then b.log, and each query must carry the device id from
        // setUp and the version name 1.0.
        assertTrue(uploads.get(0).endsWith(" first"));
        assertTrue(uploads.get(0).contains("deviceId=device-1"));
        assertTrue(uploads.get(0).contains("appVersion=1.0"));
        assertTrue(uploads.get(1).endsWith(" second"));
        assertFalse(crash.exists());
    }

    @Test
    public void aFailedUploadKeepsTheZip() throws Exception {
        status = 500;
        writeLog("a.log", "first", 60000);
        manager.saveReport(CrashType.ANR, System.currentTimeMillis(), "stuck");
        File crash = crashFile();

        manager.processCrashFile(crash.getPath());

        waitFor(() -> uploads.size() == 1);
        // The pause lets the background task finish after the failed POST, so the zip is checked
        // only after it would have been removed.
        Thread.sleep(200);
        assertEquals(1, uploadDir().length);
        // The crash file is gone even though the upload failed, leaving the zip as its only copy.
        assertFalse(crash.exists());
    }

    @Test
    public void crashFilesThatCannotBeUploadedAreDeletedWithoutUpload() throws Exception {
        // the gate set off
        PrefStore.put(ConfigGate.KEY_ENABLED, "false", app);
        writeLog("a.log", "first", 60000);
        manager.saveReport(CrashType.JAVA, System.currentTimeMillis(), "gate");
        manager.processCrashFile(crashFile().getPath());
        // With the gate off, processing deletes the crash file and sends nothing.
        assertEquals(0, FileDirs.getCrashDir(app).list().length);
        PrefStore.put(ConfigGate.KEY_ENABLED, "true", app);

        // no readable time
        File unreadable = new File(FileDirs.getCrashDir(app), "java_unreadable");
        Files.write(unreadable.toPath(), "no time".getBytes(StandardCharsets.UTF_8));
        manager.processCrashFile(unreadable.getPath());
        // A crash file whose content holds no readable time is deleted as well.
        assertFalse(unreadable.exists());

        // no device id
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        manager.saveReport(CrashType.JAVA, System.currentTimeMillis(), "nodevice");
        manager.processCrashFile(crashFile().getPath());
        assertEquals(0, FileDirs.getCrashDir(app).list().length);

        // no log file in the window
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Ageing the only log to two hours leaves nothing inside the window.
        new File(app.getFilesDir(), "vlog/a.log").setLastModified(System.currentTimeMillis() - 7200000);
        manager.saveReport(CrashType.JAVA, System.currentTimeMillis(), "nologs");
        manager.processCrashFile(crashFile().getPath());
        assertEquals(0, FileDirs.getCrashDir(app).list().length);

        // None of the four cases may have left a zip or made a request, checked after a pause for
        // any background work.
        Thread.sleep(200);
        assertArrayEquals(new String[0], uploadDir());
        assertTrue(uploads.isEmpty());
    }
}
