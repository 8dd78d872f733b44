/*
 * Marker interface adding no members to the Kotlin function-reference type.
 */
package unnamed;

public interface MapLayerCallback extends kotlin.reflect.KFunction<Object> {
}
