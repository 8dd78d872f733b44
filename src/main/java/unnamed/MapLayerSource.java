/*
 * Combines vi1 and si1 into one type without adding members.
 */
package unnamed;

public interface MapLayerSource extends vi1, si1 {}
