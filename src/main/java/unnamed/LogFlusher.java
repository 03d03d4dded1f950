/*
 * Single-method contract with no arguments and no result.
 */
package unnamed;

/**
 * Writes out the crash SDK's buffered log lines before a crash is recorded.
 */
public interface LogFlusher {

    void flush();
}
