/*
 * Returns the element at an index, paired with that index, as a Kotlin IndexedValue.
 */
package unnamed;

public interface IndexedAccessor {
    kotlin.collections.IndexedValue get(int index);
}
