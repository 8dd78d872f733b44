/*
 * Two-valued activity flag, either active or inactive.
 */
package unnamed;

public enum ActivationState {
    ACTIVE,
    INACTIVE
}
