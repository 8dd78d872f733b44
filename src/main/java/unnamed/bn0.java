/*
 * Produces a colour for one of two targets, chosen by kind. For a dn0 node it resolves the node's
 * own producer, falling back to values from composition locals; otherwise it returns field c of a
 * z03.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class bn0 implements ColorProducer {
    public final int a;
    public final Object b;

    public bn0(Object target, int kind) {
        a = kind;
        b = target;
    }

    @Override
    public final long invoke_0d7_KjU() {
        switch (a) {
            case 0:
                {
                    dn0 node = (dn0) this.b;
                    long color = node.y.invoke_0d7_KjU();
                    // Falls back to the configured color, then to the current content color
                    if (color == 16L) {
                        t03 configuration = (t03) CompositionLocalConsumerModifierNodeKt.currentValueOf(node, v03.b);
                        if (configuration != null) {
                            color = configuration.a;
                            if (color != 16L) {
                                return color;
                            }
                        }
                        color = ((Color) CompositionLocalConsumerModifierNodeKt.currentValueOf(node, db0.a))
                                .unbox_impl();
                    }
                    return color;
                }
            default:
                return ((z03) this.b).c;
        }
    }
}
