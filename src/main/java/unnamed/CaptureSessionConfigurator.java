/*
 * Builds a camera capture session from a map of surfaces. The map's Surface values are copied into
 * a list and handed to the callbacks. If session creation fails, the capture state is told and a
 * shared constant result is returned. If it succeeds, the surfaces are mapped to outputs with the
 * stored source, giving a ConfiguredCaptureSession with an empty first map.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureSessionConfigurator implements ProviderFactory {
    public final SurfaceSource executor;

    /**
     * threadConfig must be non-null but is not kept; only the surface source is stored.
     */
    public CaptureSessionConfigurator(SurfaceSource surfaceSource, ThreadConfig threadConfig) {
        super();
        Intrinsics.checkNotNullParameter(threadConfig, "threads");
        this.executor = surfaceSource;
    }

    @Override
    public final CaptureSessionResult create(CameraSessionCallbacks callbacks, Map surfaces, CaptureSessionState state) {
        Intrinsics.checkNotNullParameter(callbacks, "cameraDevice");
        Intrinsics.checkNotNullParameter(surfaces, "surfaces");
        Intrinsics.checkNotNullParameter(state, "captureSessionState");
        // The list is sized to the map, and surfaces are added in the map's iteration order.
        ArrayList surfaceList = new ArrayList(surfaces.size());
        Iterator<Map.Entry<Object, Surface>> iterator = surfaces.entrySet().iterator();
        while (iterator.hasNext()) {
            surfaceList.add((Surface) iterator.next().getValue());
        }
        // Failure path: state.onCreateFailed() is called before returning
        // FileLogger.DEFAULT_SEVENTH, so the caller gets a result and the state is notified.
        if (!callbacks.createSessionWithSurfaces(surfaceList, state)) {
            callbacks.toString();
            state.toString();
            state.onCreateFailed();
            return FileLogger.DEFAULT_SEVENTH;
        }
        // Only reached after the session was created; the outputs come from the original map, not
        // the list.
        MapBuilder outputs = InteropHelpers.mapSurfacesToOutputs(surfaces, this.executor);
        return new ConfiguredCaptureSession(EmptyMap.INSTANCE, outputs);
    }
}
