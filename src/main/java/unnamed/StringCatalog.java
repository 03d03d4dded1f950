/*
 * All three methods make the same delegating call, so callers may use any of them interchangeably;
 * null in gives null out.
 */
package unnamed;

/**
 * Other names for {@link StringDecoder#decode(String)}: each hands back the string it is given.
 */
public final class StringCatalog {

    private StringCatalog() {
    }

    public static String decode(String value) {
        return StringDecoder.decode(value);
    }

    public static String get(String value) {
        return StringDecoder.decode(value);
    }

    public static String lookup(String value) {
        return StringDecoder.decode(value);
    }
}
