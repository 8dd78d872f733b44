/*
 * Holds a camera state bridge fixed at construction and a camera graph handle that is assigned
 * later through its public field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraGraphHolder {
    public final CameraStateBridge cameraStateAdapter;
    public CameraGraphHandle cameraGraph;

    public CameraGraphHolder(CameraStateBridge cameraStateAdapter) {
        Intrinsics.checkNotNullParameter(cameraStateAdapter, "cameraStateAdapter");
        this.cameraStateAdapter = cameraStateAdapter;
    }

    /**
     * Returns the handle once it has been set. Before any assignment it throws Kotlin's
     * uninitialized-property exception naming cameraGraph.
     */
    public final CameraGraphHandle getCameraGraph() {
        CameraGraphHandle cameraGraph = this.cameraGraph;
        if (cameraGraph != null) {
            return cameraGraph;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cameraGraph");
        throw null;
    }
}
