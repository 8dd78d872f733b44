/*
 * Follows a TextureView's surface texture lifecycle and passes each event on to the tq3 held in a,
 * which keeps the current texture in f. Destruction can be put off until a pending future in g
 * completes.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class sq3 implements TextureView.SurfaceTextureListener {
    public final tq3 a;

    public sq3(tq3 a) {
        this.a = a;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        f54.Q("TextureViewImpl");
        tq3 impl = this.a;
        impl.f = surfaceTexture;
        // With g set, the existing request's h.m.a() is called instead of i().
        if (impl.g != null) {
            impl.h.getClass();
            Objects.toString(impl.h);
            f54.Q("TextureViewImpl");
            impl.h.m.a();
            return;
        }
        impl.i();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        tq3 impl = this.a;
        impl.f = null;
        yr future = impl.g;
        // While g is pending, returning false tells the TextureView not to release the texture;
        // the callback runs on the context's executor once g completes, and j remembers the
        // texture.
        if (future != null) {
            uf2 callback = new uf2(15, this, surfaceTexture);
            Executor executor = g54.G(impl.e.getContext());
            future.a(new c51(0, future, callback), executor);
            impl.j = surfaceTexture;
            return false;
        }
        f54.Q("TextureViewImpl");
        // With nothing pending, returning true lets the TextureView release the texture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        f54.Q("TextureViewImpl");
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        tq3 impl = this.a;
        // getAndSet(null) clears the stored completer, so it is completed only once, on the first
        // frame update after it was set.
        vr completer = (vr) impl.k.getAndSet(null);
        if (completer != null) {
            completer.a(null);
        }
        impl.getClass();
        Executor executor = impl.m;
    }
}
