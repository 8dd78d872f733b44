/*
 * Anything that reports an int count through size().
 */
package unnamed;

public interface Sized {
    int size();
}
