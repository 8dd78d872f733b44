/*
 * Compose modifier node with a mutable enabled flag whose traverse key is one shared KeyToken, so
 * every instance reports the same key to traversal.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public final class TraverseNode extends Modifier.Node implements TraversableNode {
    public static final KeyToken TRAVERSE_KEY = new KeyToken(11);
    public final KeyToken traverseKey = TraverseNode.TRAVERSE_KEY;
    public boolean enabled;

    public TraverseNode(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object getTraverseKey() {
        return traverseKey;
    }
}
