/*
 * Interface that adds no members to ComposableProvider.
 */
package unnamed;

public interface KeyManager extends ComposableProvider {
}
