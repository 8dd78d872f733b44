/*
 * Empty marker annotation with no members and default CLASS retention.
 */
package unnamed;

public @interface ExperimentalMarker {}
