/*
 * Modifier node that keeps an interaction source, an enabled flag, an elevation and a color
 * producer. On attach it starts observing its state reads through a NodeReadObserver, and it
 * starts observing again whenever those reads change.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.ObserverModifierNode;
import androidx.compose.ui.node.ObserverModifierNodeKt;

public final class ColorProducerModifierNode extends DelegatingNode implements CompositionLocalConsumerModifierNode, ObserverModifierNode {
    /**
     * Mutable and never assigned in this class, so it stays null until outside code sets it.
     */
    public DelegatableNode delegate;
    public final InteractionProvider source;
    public final boolean enabled;
    public final float elevation;
    public final ColorProducer colorProducer;

    public ColorProducerModifierNode(InteractionProvider interactionSource, boolean z, float f, ColorProducer colorProducer) {
        this.source = interactionSource;
        this.enabled = z;
        this.elevation = f;
        this.colorProducer = colorProducer;
    }

    @Override
    public final void onAttach() {
        ObserverModifierNodeKt.observeReads(this, new NodeReadObserver(this, 1));
    }

    @Override
    public final void onObservedReadsChanged() {
        // observeReads only tracks reads made during that call. Without registering again here,
        // later changes to the observed state would no longer reach this callback.
        ObserverModifierNodeKt.observeReads(this, new NodeReadObserver(this, 1));
    }
}
