/*
 * A contract that exposes a capture request handle and a session state through two getters.
 */
package unnamed;

public interface SessionTargetProvider {
    CaptureRequestHandle getCaptureRequest();

    SessionState getSessionState();
}
