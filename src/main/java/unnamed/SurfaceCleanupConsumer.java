/*
 * Runs one of three release actions when a value is delivered; the delivered value itself is
 * ignored. Kind 0 releases a Surface and its SurfaceTexture. Kind 1 and any other kind close a
 * SurfaceHandle and detach its Surface from the GL renderer of a video or preview surface manager.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceCleanupConsumer implements ValueConsumer {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public SurfaceCleanupConsumer(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void accept(Object obj) {
        // kind selects which surface owner is released
        switch (this.kind) {
            case 0: {
                Surface surface = (Surface) this.primary;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.secondary;
                // The Surface is released before the SurfaceTexture it was built on.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 1: {
                VideoSurfaceManager videoSurfaceManager = (VideoSurfaceManager) this.primary;
                SurfaceHandle surfaceHandle = (SurfaceHandle) this.secondary;
                // The handle is closed first, whether or not it is still registered.
                surfaceHandle.close();
                // remove returns null when the handle was never registered or was already removed,
                // so a repeated call leaves the renderer untouched.
                Surface surfaceRemove = (Surface) videoSurfaceManager.outputSurfaces.remove(surfaceHandle);
                if (surfaceRemove != null) {
                    GlRenderer renderer = videoSurfaceManager.renderer;
                    // The renderer must be initialized and this must run on its GL thread, or the
                    // checks fail before removeOutputSurface.
                    GlChecks.checkInitialized((AtomicBoolean) renderer.initialized, true);
                    GlChecks.checkGlThread((Thread) renderer.glThread);
                    renderer.removeOutputSurface(surfaceRemove, true);
                }
                return;
            }
            default: {
                PreviewSurfaceManager previewSurfaceManager = (PreviewSurfaceManager) this.primary;
                SurfaceHandle surfaceHandle = (SurfaceHandle) this.secondary;
                surfaceHandle.close();
                Surface surfaceRemove = (Surface) previewSurfaceManager.outputSurfaces.remove(surfaceHandle);
                if (surfaceRemove != null) {
                    GlRenderer renderer = previewSurfaceManager.renderer;
                    GlChecks.checkInitialized((AtomicBoolean) renderer.initialized, true);
                    GlChecks.checkGlThread((Thread) renderer.glThread);
                    renderer.removeOutputSurface(surfaceRemove, true);
                }
                return;
            }
        }
    }
}
