/*
 * Completion handler for a surface request. It clears the holder's pending output, stops and
 * releases the surface texture and surface, and then lets the owner decide whether to shut down.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements ValueConsumer {
    public final VideoSurfaceManager owner;
    public final SurfaceRequestHolder state;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceReleaser(VideoSurfaceManager owner, SurfaceRequestHolder state, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.state = state;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        VideoSurfaceManager owner = this.owner;
        SurfaceRequestHolder state = this.state;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        Surface surface = this.surface;
        SurfaceResult result = (SurfaceResult) obj;
        // Both pending fields are cleared under the holder's lock, so code synchronized on the
        // same lock sees them cleared together.
        synchronized (state.lock) {
            state.pendingOutput = null;
            state.pendingOutputCallback = null;
        }
        // The frame listener is detached before release so no more frame callbacks reach it.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The count is decremented before releaseIfIdle, so the idle check sees this surface as
        // gone.
        owner.activeSurfaceCount--;
        owner.releaseIfIdle();
    }
}
