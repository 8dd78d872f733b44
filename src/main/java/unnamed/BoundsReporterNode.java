/*
 * Modifier node that takes part in bring-into-view requests and reports a descendant's rectangle
 * in its own coordinates. onPlaced marks the node as placed, and visibleBoundsOf refuses to
 * compute bounds until the node is both attached and placed. bringIntoView wraps visibleBoundsOf
 * in a provider and runs the request inside a coroutine scope. The static key identifies these
 * nodes during tree traversal.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutAwareModifierNode;
import androidx.compose.ui.node.TraversableNode;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BoundsReporterNode extends Modifier.Node implements RevealParent, LayoutAwareModifierNode, TraversableNode {
    /**
     * All instances report this one key, so traversal by key matches any node of this type.
     */
    public static final VariantDelegate traverseKey = new VariantDelegate(12);
    public ScopeHandle boundsScope;
    /**
     * Set on placement and not cleared by this class.
     */
    public boolean placed;

    /**
     * Returns null when this node is detached or not yet placed, when the given coordinates are
     * detached, or when the factory yields no rectangle. Otherwise the rectangle, given relative
     * to the child, is shifted by the child's top-left corner within this node. For example, rect
     * (0,0,10,10) with the child at (5,20) becomes (5,20,15,30).
     */
    public static final Rect visibleBoundsOf(BoundsReporterNode boundsReporterNode, LayoutCoordinates layoutCoordinates, NodeFactory nodeFactory) {
        if (boundsReporterNode.isAttached() && boundsReporterNode.placed) {
            LayoutCoordinates requireLayoutCoordinates = DelegatableNodeKt.requireLayoutCoordinates(boundsReporterNode);
            if (layoutCoordinates.isAttached()) {
                Rect rect = (Rect) nodeFactory.invoke();
                if (rect != null) {
                    return rect.translate_k_4lQ0M(requireLayoutCoordinates.localBoundingBoxOf(layoutCoordinates, false).getTopLeft_F1C5BW0());
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public final Object bringIntoView(LayoutCoordinates layoutCoordinates, NodeFactory nodeFactory, SuspendContinuation5 continuation) {
        ComposeLambda3 boundsProvider = new ComposeLambda3(this, layoutCoordinates, nodeFactory);
        // The suspension marker is returned unchanged so the caller suspends; any other result
        // completes with Unit.
        Object result = CoroutineScopeKt.coroutineScope(new MapImportCoroutine(this, layoutCoordinates, nodeFactory, boundsProvider, null), continuation);
        if (result == SuspensionState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onPlaced(LayoutCoordinates layoutCoordinates) {
        this.placed = true;
    }

    @Override
    public final Object getTraverseKey() {
        return traverseKey;
    }
}
