/*
 * Shared constants: an IntSpec made from 0, and OPTIONAL priority.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final IntSpec DEFAULT_SPEC = CursorUtil.create(0);
    public static final PriorityLevel DEFAULT_MODE = PriorityLevel.OPTIONAL;
}
