/*
 * Marker interface adding no members to ScopedCloseable.
 */
package unnamed;

public interface ReadSourceLookup extends ScopedCloseable {
}
