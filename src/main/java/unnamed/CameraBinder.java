/*
 * Binds and unbinds camera use cases through the provider's core, and wraps each call in a named
 * trace section that the finally block closes on every path. Both paths refuse to run while the
 * core's operating mode is 2, which the messages tie to concurrent camera mode. Binding sets the
 * mode to 1 and then hands the core a session spec built from the group's use cases, view port and
 * effects. Unbinding goes straight to the lifecycle camera store and passes along the core's key
 * set.
 */
package unnamed;

import android.os.Trace;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CameraBinder {
    public final NullValue provider;

    public CameraBinder(NullValue provider) {
        super();
        this.provider = provider;
    }

    public final BindingResult bindUseCases(BindingResultLookup lifecycleOwner, CameraSelection cameraSelector, UseCaseBundle group) {
        NullValue provider = this.provider;
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(cameraSelector, "cameraSelector");
        CameraProviderCore core = provider.core;
        TraceSections.beginSection("CX:bindToLifecycle-UseCaseGroup");
        try {
            // Mode 2 is rejected before any state changes, so a caller has to unbind everything
            // before a single-camera bind can go ahead.
            if (CameraProviderCore.getCameraOperatingMode(core) == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first.");
            }
            // Mode 1 is recorded before the bind is attempted, so it stays set even if
            // bindToLifecycle then throws.
            CameraProviderCore.setCameraOperatingMode(core, 1);
            List useCases = (List) group.useCases;
            Intrinsics.checkNotNullExpressionValue(useCases, "getUseCases(...)");
            ViewPortInfo viewPort = (ViewPortInfo) group.viewPort;
            List effects = (List) group.effects;
            Intrinsics.checkNotNullExpressionValue(effects, "getEffects(...)");
            return CameraProviderCore.bindToLifecycle(core, lifecycleOwner, cameraSelector, new SessionSpec(useCases, viewPort, effects));
        } finally {
            Trace.endSection();
        }
    }

    public final void unbindUseCases(AdbEncoder... useCases) {
        NullValue provider = this.provider;
        CameraProviderCore core = provider.core;
        // The work is done on a copy of the varargs array, so later changes the caller makes to
        // its own array cannot reach the spec built below.
        AdbEncoder[] useCasesCopy = Arrays.copyOf(useCases, useCases.length);
        Intrinsics.checkNotNullParameter(useCasesCopy, "useCases");
        TraceSections.beginSection("CX:unbind");
        try {
            ThreadChecks.checkMainThread();
            // This runs after the thread check, so a call from the wrong thread fails on that
            // check before the mode is looked at.
            if (CameraProviderCore.getCameraOperatingMode(core) == 2) {
                throw new UnsupportedOperationException("Unbind UseCase is not supported in concurrent camera mode, call unbindAll() first.");
            }
            LifecycleCameraStore repository = (LifecycleCameraStore) core.lifecycleCameraRepository;
            Intrinsics.checkNotNull(repository);
            // Only the use cases matter for unbinding, so the spec carries no view port and an
            // empty effect list; the core's lifecycle camera keys go along as a HashSet.
            repository.unbind(new SessionSpec(ArrayConversions.toList(useCasesCopy), null, EmptyItemList.INSTANCE), (HashSet) core.lifecycleCameraKeys);
        } finally {
            Trace.endSection();
        }
    }
}
