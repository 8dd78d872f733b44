/*
 * SizedLayerBase subclass that forwards the size, id, tag, options and children to the base
 * constructor and keeps a FileLogger layer that the base never receives.
 */
package unnamed;

import android.util.Size;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SizedLayerConfig extends SizedLayerBase {
    public final FileLogger layer;

    public SizedLayerConfig(Size size, int id, String tag, FileLogger layer, LayerOptions spec, LayerFilter shadowSpec, LayerCache effectLayers, LayerPolicy effectScopedObservers, List children) {
        super(size, id, tag, spec, shadowSpec, effectLayers, effectScopedObservers, children);
        // size goes to the base constructor before this Intrinsics.checkNotNullParameter check runs.
        Intrinsics.checkNotNullParameter(size, "size");
        // The layer is stored without a null check.
        this.layer = layer;
    }
}
