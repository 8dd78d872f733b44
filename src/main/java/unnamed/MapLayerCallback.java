package unnamed;

/**
 * Marker interface; it adds nothing to FunctionModifiers.
 */
public interface MapLayerCallback extends FunctionModifiers {
}
