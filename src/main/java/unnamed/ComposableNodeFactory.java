/*
 * Marker type joining MapLayerCallback and NodeFactory, adding no members of its own.
 */
package unnamed;

public interface ComposableNodeFactory extends MapLayerCallback, NodeFactory {
}
