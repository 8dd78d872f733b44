/*
 * Modifier element that stores an enabled flag, an elevation in Dp and a packed color. It builds a
 * ColorProducerModifierNode from them for a given interaction source. equals and hashCode cover
 * all three values, using the Dp and Color value-class helpers rather than raw float and long
 * comparison.
 */
package unnamed;

import unnamed.Color;
import androidx.compose.ui.node.DelegatableNode;
import unnamed.Dp;

public final class ColorProducerElement implements NodeFactory2 {
    public final long color;
    public final boolean enabled;
    public final float elevation;

    public ColorProducerElement(boolean enabled, float elevation, long color) {
        this.enabled = enabled;
        this.elevation = elevation;
        this.color = color;
    }

    @Override
    public final DelegatableNode createNode(InteractionTracker interactionSource) {
        // The node does not get the color directly. It gets a CurrentColorProvider wrapping this
        // element.
        return new ColorProducerModifierNode(interactionSource, this.enabled, this.elevation, new CurrentColorProvider(this, 1));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorProducerElement)) {
            return false;
        }
        ColorProducerElement other = (ColorProducerElement) obj;
        // The elevation is compared through Dp.equals_impl0 and the color through
        // Color.equals_impl0, matching their value-class semantics.
        return this.enabled == other.enabled && Dp.equals_impl0(this.elevation, other.elevation) && Color.equals_impl0(this.color, other.color);
    }

    @Override
    public final int hashCode() {
        // The enabled hash is multiplied by 31 and combined with the elevation through
        // combineFloat using 961 (31 squared), and the color's hash is then added.
        return Color.hashCode_impl(this.color) + HashUtils.combineFloat(Boolean.hashCode(this.enabled) * 31, 961, this.elevation);
    }
}
