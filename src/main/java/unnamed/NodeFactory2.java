/*
 * Extends Compose Indication with one method that builds a delegatable node for an interaction
 * source.
 */
package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.node.DelegatableNode;

public interface NodeFactory2 extends Indication {
    DelegatableNode createNode(InteractionSource source);
}
