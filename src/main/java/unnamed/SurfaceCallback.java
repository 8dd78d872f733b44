/*
 * Tracks a SurfaceView's surface lifecycle and hands the surface to a pending request once the
 * reported size matches. surfaceChanged records the size and calls tryProvideSurface.
 * surfaceDestroyed settles the pending request and clears all per-surface state. surfaceCreated
 * then calls into the request cached from the previous surface. The isSurfaceProvided flag stops a
 * surface from being handed over twice.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Objects;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public hm0 completer;
    public Size desiredSize;
    public boolean isSurfaceProvided;
    public boolean isPendingRecreate = false;
    public final vh3 owner;
    public qh3 pendingRequest;
    public Size surfaceSize;
    public qh3 cachedRequest;

    public SurfaceCallback(vh3 owner) {
        this.owner = owner;
    }

    public final boolean tryProvideSurface() {
        vh3 owner = this.owner;
        Surface surface = owner.e.getHolder().getSurface();
        // Returns false unless no surface has been handed over yet, a request is waiting, and
        // surfaceSize equals desiredSize. Objects.equals also treats two null sizes as equal.
        if (this.isSurfaceProvided || this.pendingRequest == null || !Objects.equals(this.surfaceSize, this.desiredSize)) {
            return false;
        }
        f54.Q("SurfaceViewImpl");
        hm0 completer = this.completer;
        qh3 request = this.pendingRequest;
        Objects.requireNonNull(request);
        request.a(surface, g54.G(owner.e.getContext()), new jx2(completer, 2));
        // Set before owner.f() runs, so a re-entrant call returns false instead of providing the
        // surface again.
        this.isSurfaceProvided = true;
        owner.d = true;
        owner.f();
        return true;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        f54.Q("SurfaceViewImpl");
        this.desiredSize = new Size(i2, i3);
        tryProvideSurface();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        f54.Q("SurfaceViewImpl");
        // A cached request exists only after a destroy. Both the cache and the flag are cleared
        // only when such a request was present.
        if (this.isPendingRecreate) {
            qh3 request = this.cachedRequest;
            if (request != null) {
                request.c();
                request.k.a(null);
                this.cachedRequest = null;
                this.isPendingRecreate = false;
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        f54.Q("SurfaceViewImpl");
        if (this.isSurfaceProvided) {
            qh3 request = this.pendingRequest;
            if (request != null) {
                Objects.toString(request);
                f54.Q("SurfaceViewImpl");
                this.pendingRequest.m.a();
            }
        } else {
            qh3 request2 = this.pendingRequest;
            if (request2 != null) {
                Objects.toString(request2);
                f54.Q("SurfaceViewImpl");
                if (this.pendingRequest.c()) {
                    hm0 completer = this.completer;
                    if (completer != null) {
                        completer.a();
                    }
                }
            }
        }
        // The request is copied into cachedRequest before pendingRequest is cleared, so the next
        // surfaceCreated can still reach it.
        this.isPendingRecreate = true;
        qh3 request3 = this.pendingRequest;
        if (request3 != null) {
            this.cachedRequest = request3;
        }
        this.isSurfaceProvided = false;
        this.pendingRequest = null;
        this.completer = null;
        this.desiredSize = null;
        this.surfaceSize = null;
    }
}
