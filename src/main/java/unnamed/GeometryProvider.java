/*
 * Single-method interface for types that can produce a GeometryType value.
 */
package unnamed;

public interface GeometryProvider {
   GeometryType toGeometry();
}
