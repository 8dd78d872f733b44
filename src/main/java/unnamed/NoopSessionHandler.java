/*
 * Implements SessionHandler without any effect: attach, clear and both setters ignore their input,
 * both state queries report false, takeImage yields no image and isSessionSurface answers false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoopSessionHandler implements SessionHandler {
    @Override
    public final void clear() {
    }

    @Override
    public final void attach(CompleterHolder completerHolder) {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void setActive(boolean active) {
    }

    @Override
    public final CapturedImage takeImage() {
        // Callers must handle a null image, since none is ever captured.
        return null;
    }

    @Override
    public final boolean isSessionSurface(Identifiable surface, CaptureRequestBundle sessionConfig) {
        // A null sessionConfig is rejected with an exception even though the answer is fixed;
        // surface is not checked.
        Intrinsics.checkNotNullParameter(sessionConfig, "sessionConfig");
        return false;
    }
}
