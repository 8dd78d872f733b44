/*
 * Immutable request to open a virtual camera. It carries the shared camera ids, a graph listener
 * and a foreground observer, and its equality covers all four fields.
 */
package unnamed;

import java.util.List;

public final class RequestOpen extends CameraRequest {
    public final ForegroundObserver foregroundObserver;
    public final GraphListener graphListener;
    public final List sharedCameraIds;
    public final VirtualCamera virtualCamera;

    public RequestOpen(VirtualCamera virtualCamera, List sharedCameraIds, GraphListener graphListener, ForegroundObserver isForegroundObserver) {
        this.virtualCamera = virtualCamera;
        this.sharedCameraIds = sharedCameraIds;
        this.graphListener = graphListener;
        this.foregroundObserver = isForegroundObserver;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RequestOpen) {
            RequestOpen requestOpen = (RequestOpen) obj;
            // The request is equal only when all four fields are equal. This instance's fields
            // must be non-null, because equals is called on each of them.
            if (this.virtualCamera.equals(requestOpen.virtualCamera) && this.sharedCameraIds.equals(requestOpen.sharedCameraIds) && this.graphListener.equals(requestOpen.graphListener) && this.foregroundObserver.equals(requestOpen.foregroundObserver)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes fields in the same order as equals: camera, ids list, graph listener, a
        // fixed false flag, then the observer, multiplying by 31 between steps. Mixing the
        // constant false keeps the hash in step with the isPrewarm=false that toString prints, and
        // equal requests always get equal hashes.
        int hash = this.virtualCamera.hashCode() * 31;
        int withIds = HashHelper.mixList(this.sharedCameraIds, hash, 31);
        int withFlag = HashCombiner.mixBoolean((this.graphListener.hashCode() + withIds) * 31, 31, false);
        return this.foregroundObserver.hashCode() + withFlag;
    }

    @Override
    public final String toString() {
        return "RequestOpen(virtualCamera=" + this.virtualCamera + ", sharedCameraIds=" + this.sharedCameraIds + ", graphListener=" + this.graphListener
                + ", isPrewarm=false, isForegroundObserver=" + this.foregroundObserver + ")";
    }
}
