/*
 * Two-argument restart callback that captures a modifier, enabled and selected flags, colors,
 * elevation, shape and a changed mask, and replays them into androidx.compose.material3.a.b with
 * the Composer it is handed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Lambda;

public final class SurfaceContent4 extends Lambda<Object> implements ComposableFunction2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final boolean $selected;
    public final ColorSet $colors;
    public final SurfaceElevation $elevation;
    public final Shape $shape;

    public SurfaceContent4(Modifier modifier, boolean enabled, boolean selected, ColorSet colors, SurfaceElevation elevation, Shape shape, int changed) {
        super(2);
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$colors = colors;
        this.$elevation = elevation;
        this.$shape = shape;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Sets the lowest bit of the captured mask before calling updateChangedFlags: a captured 6
        // becomes 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.material3.a.b(this.$modifier, this.$enabled, this.$selected, this.$colors, this.$elevation, this.$shape, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
