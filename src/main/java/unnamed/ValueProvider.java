/*
 * Contract reporting a count, an index, a size and a readiness flag, with a reset operation.
 */
package unnamed;

public interface ValueProvider {
    int getCount();

    int getIndex();

    int getSize();

    boolean isReady();

    void reset();
}
