/*
 * decode is an identity function, so null also passes through unchanged.
 */
package unnamed;

/**
 * The code's own strings are hidden behind this class: it hands back the string it is given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
