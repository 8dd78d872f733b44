package unnamed;

/**
 * StreamStateObserver compares these by identity and ignores CONFIGURED.
 */
public enum SessionState2 {
    RELEASED,
    RELEASING,
    CLOSED,
    PENDING_OPEN,
    CLOSING,
    OPENING,
    OPEN,
    CONFIGURED;
}
