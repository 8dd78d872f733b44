/*
 * Builds platform Magnifier instances from Compose sizes in dp and wraps each in a
 * MagnifierApi28Impl handle.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Density;

public final class MagnifierFactory implements MagnifierCreator {
    public static final MagnifierFactory INSTANCE = new MagnifierFactory();

    @Override
    public final MagnifierHandle create(View view, boolean useDefaultMagnifier, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float initialZoom) {
        // The default magnifier uses only the view; size, corner radius, elevation, clipping,
        // density and zoom are ignored.
        if (useDefaultMagnifier) {
            return new MagnifierApi28Impl(new Magnifier(view));
        }
        // Dp values become pixels through the given density before any builder call.
        long sizePx = density.toSize_XkaWNTQ(size);
        float cornerRadiusPx = density.toPx_0680j_4(cornerRadius);
        float elevationPx = density.toPx_0680j_4(elevation);
        Magnifier.Builder builder = new Magnifier.Builder(view);
        // packed value of an unspecified size
        if (sizePx != 9205357640488583168L) {
            builder.setSize(DateFormats.roundToInt(Size.getWidth_impl(sizePx)), DateFormats.roundToInt(Size.getHeight_impl(sizePx)));
        }
        // NaN marks an unset value here and leaves the builder's own default in place; the same
        // holds for elevation and zoom.
        if (!Float.isNaN(cornerRadiusPx)) {
            builder.setCornerRadius(cornerRadiusPx);
        }
        if (!Float.isNaN(elevationPx)) {
            builder.setElevation(elevationPx);
        }
        if (!Float.isNaN(initialZoom)) {
            builder.setInitialZoom(initialZoom);
        }
        builder.setClippingEnabled(clippingEnabled);
        Magnifier magnifier = builder.build();
        return new MagnifierApi28Impl(magnifier);
    }

    /**
     * Reports true regardless of how the magnifier was built.
     */
    @Override
    public final boolean canUpdateZoom() {
        return true;
    }
}
