package unnamed;

import android.util.Size;

import java.util.List;

public final class SizedLayerConfig extends SizedLayerBase {
    public final FileLogger layer;

    public SizedLayerConfig(Size size, int id, String tag, FileLogger layer, LayerOptions spec, LayerFilter shadowSpec, LayerCache effectLayers, LayerPolicy effectScopedObservers, List children) {
        super(size, id, tag, spec, shadowSpec, effectLayers, effectScopedObservers, children);
        // size goes to the base constructor before this uh1.r check runs.
        uh1.r(size, "size");
        this.layer = layer;
    }
}
