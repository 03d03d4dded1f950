/*
 * Shared property key names, each built from the decoder when the interface is first loaded.
 */
package unnamed;

public interface LogConstants {
    String KEY_PROCESS_NAME = StringDecoder.decode("");
    String KEY_VERSION = StringDecoder.decode("");
    String KEY_CRASH_TYPE = StringDecoder.decode("");
    String KEY_TIMESTAMP = StringDecoder.decode("");
}
