/*
 * Holds one static test that treats null and zero-length object arrays alike.
 */
package unnamed;

public final class ArrayChecker {

    private ArrayChecker() {
    }

    /**
     * True for a null or empty array.
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
