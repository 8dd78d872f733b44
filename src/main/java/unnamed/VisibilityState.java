/*
 * Two-state enum whose constants are Closed with ordinal 0 and Open with ordinal 1.
 */
package unnamed;

public enum VisibilityState {
    Closed,
    Open;
}
