/*
 * Holds a shared zero-length int array, created once when the class loads.
 */
package unnamed;

public abstract class ArrayConstants {
    public static final int[] EMPTY_INTS;

    static {
        new IntArrayList(0);
        EMPTY_INTS = new int[0];
    }
}
