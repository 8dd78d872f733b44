/*
 * Provides one shared EmptyValue, built with argument 0, as a static constant.
 */
package unnamed;

public abstract class Defaults {
    public static final EmptyValue EMPTY = new EmptyValue(0);
}
