/*
 * Contract that maps a process name and a crash time to the paths of its log files.
 */
package unnamed;

import java.util.List;

/**
 * Finds the log files that belong to a crash.
 */
public interface LogFileFetcher {

    List<String> fetch(String processName, long crashTime);
}
