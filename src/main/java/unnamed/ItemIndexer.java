/*
 * Single-method interface that maps an object to an int index.
 */
package unnamed;

public interface ItemIndexer {
    int indexOf(Object obj);
}
