/*
 * Marker interface extending Kotlin's KMappedMarker. It declares no members of its own.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface SequenceMarker extends KMappedMarker {
}
