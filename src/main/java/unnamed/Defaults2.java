/*
 * Sets DEFAULT to 0 at class load and builds a KeyedLongMap(0) without keeping a reference to it.
 */
package unnamed;

public abstract class Defaults2 {

    public static final int DEFAULT;

    static {

        DEFAULT = 0;
        new KeyedLongMap(0);
    }
}
