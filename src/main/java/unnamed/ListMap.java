/*
 * Insertion-ordered map stored as a doubly linked list of nodes, with linear key lookup. Each
 * iterator handed out is registered in a weak map, and removeValue notifies every registered
 * iterator before unlinking a node. Entries are appended at the tail and never overwritten.
 * Equality, hashing and toString all walk the entries through iterator().
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ListMap implements Iterable {
   /**
    * Keys are iterators; weak references let an abandoned iterator be collected without explicit
    * unregistering, and the Boolean values are only markers.
    */
   public final WeakHashMap iterators = new WeakHashMap();
   /**
    * head is the oldest node and tail the newest; prev points toward newer nodes and next toward
    * older ones.
    */
   public LinkedNode head;
   public int size = 0;
   public LinkedNode tail;

   /**
    * Walks from head along prev, so lookup runs from oldest to newest in O(size); keys are matched
    * with node.key.equals.
    */
   public LinkedNode findNode(Object key) {
      for(LinkedNode node = head; node != null; node = node.prev) {
         if (node.key.equals(key)) {
            return node;
         }
      }

      return null;
   }

   /**
    * Put-if-absent: an existing key keeps its value, which is returned; a new key is appended at
    * the tail and null is returned. E.g. put(a,1) then put(a,2) returns 1, and a still maps to 1.
    */
   public Object putValue(Object key, Object value) {
      LinkedNode node = findNode(key);
      if (node != null) {
         return node.value;
      } else {
         node = new LinkedNode(key, value);
         ++size;
         LinkedNode last = tail;
         if (last == null) {
            head = node;
            tail = node;
         } else {
            last.prev = node;
            node.next = last;
            tail = node;
         }

         return null;
      }
   }

   /**
    * Listeners run before any link changes, so each iterator is notified while the node is still
    * in place.
    */
   public Object removeValue(Object key) {
      LinkedNode node = findNode(key);
      if (node == null) {
         return null;
      } else {
         --size;
         if (!iterators.isEmpty()) {
            Iterator listeners = iterators.keySet().iterator();

            while(listeners.hasNext()) {
               ((RemovalListener)listeners.next()).onRemoved(node);
            }
         }

         // Unlinking: the older neighbour's prev skips the node, or head moves to the newer node
         // when the removed one was oldest; then the newer neighbour's next skips back, or tail
         // moves to the older node when it was newest.
         LinkedNode nextNode = node.next;
         if (nextNode != null) {
            nextNode.prev = node.prev;
         } else {
            head = node.prev;
         }

         LinkedNode prevNode = node.prev;
         if (prevNode != null) {
            prevNode.next = nextNode;
         } else {
            tail = nextNode;
         }

         node.prev = null;
         node.next = null;
         return node.value;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ListMap)) {
         return false;
      } else {
         ListMap map = (ListMap)other;
         // Sizes are compared first; entries are then paired in order, so two maps with the same
         // pairs in a different insertion order are unequal.
         if (size != map.size) {
            return false;
         } else {
            Iterator iterator = this.iterator();
            Iterator otherIterator = map.iterator();

            while(iterator.hasNext() && otherIterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               Object otherEntry = otherIterator.next();
               if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                  return false;
               }
            }

            return !iterator.hasNext() && !otherIterator.hasNext();
         }
      }
   }

   @Override
   public final int hashCode() {
      Iterator iterator = this.iterator();

      int hash;
      // Sums the entry hashes, so the result ignores order even though equals does not.
      for(hash = 0; iterator.hasNext(); hash += ((Map.Entry)iterator.next()).hashCode()) {
      }

      return hash;
   }

   @Override
   public final Iterator iterator() {
      // Every call registers the new iterator, including the ones made inside equals, hashCode and
      // toString.
      EntryIterator entryIterator = new EntryIterator(head, tail, 0);
      iterators.put(entryIterator, Boolean.FALSE);
      return entryIterator;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         builder.append(((Map.Entry)iterator.next()).toString());
         if (iterator.hasNext()) {
            builder.append(", ");
         }
      }

      builder.append("]");
      return builder.toString();
   }
}
