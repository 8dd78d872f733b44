/*
 * Marker interface with no members that extends Kotlin's mutable collection marker.
 */
package unnamed;

public interface SurveyMarker extends kotlin.jvm.internal.markers.KMutableCollection {
}
