/*
 * Mutable holder for one capture session reference, which starts as null.
 */
package unnamed;

public final class CaptureSessionHolder {
    public CaptureSessionImpl session;
}
