/*
 * Compose modifier node that stores the coordinates it receives on each positioning. While
 * trackingEnabled is true, it sends them to the nearest ancestor PositionReceiver, found through
 * PositionReceiver.TRAVERSE_KEY. Detached coordinates are sent as null so that the receiver can
 * drop a stale position.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNodeKt;

/**
 * Finds the nearest [PositionReceiver] ancestor and passes it this node's coordinates
 * whenever this node is positioned while tracking is enabled.
 */
public final class GlobalPositionTracker extends Modifier.Node implements TraversableNode, GlobalPositionAwareModifierNode {
   /**
    * Returned by getTraverseKey, so other nodes can find this node by traversal with this key.
    */
   public static final Monitor TRAVERSE_KEY = new Monitor(2);
   public boolean trackingEnabled;
   /**
    * Stored even while tracking is off, so the latest position is kept.
    */
   public LayoutCoordinates coordinates;

   public final PositionReceiver findParentNode() {
      // Ancestor traversal needs an attached node, so a detached node reports to nobody.
      if (!this.isAttached()) {
         return null;
      } else {
         TraversableNode node = TraversableNodeKt.findNearestAncestor(this, PositionReceiver.TRAVERSE_KEY);
         return node instanceof PositionReceiver ? (PositionReceiver) node : null;
      }
   }

   @Override
   public final Object getTraverseKey() {
      return TRAVERSE_KEY;
   }

   @Override
   public final boolean getShouldAutoInvalidate() {
      // False stops the node from being invalidated automatically when its modifier element
      // updates.
      return false;
   }

   @Override
   public final void onGloballyPositioned(LayoutCoordinates coordinates) {
      this.coordinates = coordinates;
      if (!this.trackingEnabled) {
         return;
      }

      if (coordinates.isAttached()) {
         LayoutCoordinates current = this.coordinates;
         if (current == null || !current.isAttached()) {
            return;
         }

         PositionReceiver parent = this.findParentNode();
         if (parent != null) {
            parent.updatePosition(this.coordinates);
         }
      } else {
         // Detached coordinates are reported as null rather than skipped, which clears the
         // position the receiver holds.
         PositionReceiver parent = this.findParentNode();
         if (parent != null) {
            parent.updatePosition(null);
         }
      }
   }
}
