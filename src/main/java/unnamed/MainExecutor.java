/*
 * One single-thread executor shared through the singleton, so tasks passed to execute run one at a
 * time, in the order they were given, on a background thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one shared background executor.
 */
public final class MainExecutor {

    private static final MainExecutor INSTANCE = new MainExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private MainExecutor() {
    }

    public static MainExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
