/*
 * Callback that tears down a SurfaceTexture and its Surface, then decrements the owner's e count
 * and calls c.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureReleaser implements ab0 {
    public final kr0 owner;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceTextureReleaser(kr0 owner, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        kr0 owner = this.owner;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // The listener is cleared before release, so no frame callback reaches a released texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        // The count drops only after both releases, so c runs with the resources already gone.
        owner.e--;
        owner.c();
    }
}
