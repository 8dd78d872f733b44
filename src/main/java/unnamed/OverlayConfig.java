/*
 * Immutable overlay settings: a CallbackStack, an int zIndex and a required overlayKey; a null key
 * fails at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayConfig {
    public final CallbackStack config;
    public final int zIndex;
    public final String overlayKey;

    public OverlayConfig(CallbackStack callbackStack, int i, String overlayKey) {
        Intrinsics.checkNotNullParameter(overlayKey, "overlayKey");
        this.config = callbackStack;
        this.zIndex = i;
        this.overlayKey = overlayKey;
    }
}
