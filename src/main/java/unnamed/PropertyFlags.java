package unnamed;

/**
 * Adds const and lateinit queries on top of CallableInfo.
 */
public interface PropertyFlags extends CallableInfo {
    boolean isConst();

    boolean isLateinit();
}
