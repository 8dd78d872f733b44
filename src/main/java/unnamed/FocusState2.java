/*
 * Lists three focus states: focused, and unfocused, split into empty and not empty.
 */
package unnamed;

public enum FocusState2 {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
}
