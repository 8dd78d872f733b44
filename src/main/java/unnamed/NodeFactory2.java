package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public interface NodeFactory2 extends IndicationNode {
    /**
     * Builds the node for the given source.
     */
    DelegatableNode createNode(ua2 source);
}
