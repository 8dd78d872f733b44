/*
 * Declares three operations: add a callback, remove one, and release.
 */
package unnamed;

public interface LifecycleListener {
    void addCallback(SurfaceRequestHolder surfaceRequestHolder);

    void removeCallback(jh3 request);

    void release();
}
