/*
 * Pool of okio segments spread over slots chosen by thread id. take hands out a pooled segment or
 * a new one, and recycle pushes a detached segment onto its slot's linked stack. Each slot is an
 * AtomicReference to the stack head, and both methods swap in EMPTY_SEGMENT as a lock marker with
 * getAndSet. A caller that finds the marker treats the slot as busy and skips the pool instead of
 * waiting. The head's limit holds the total bytes pooled in that slot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import okio.Segment;

public abstract class SegmentPool {
   public static final int hashBits;
   public static final AtomicReference[] pool;
   public static final Segment EMPTY_SEGMENT;

   public static final Segment take() {
      long threadId = Thread.currentThread().getId();
      // Masking by hashBits - 1 works because the slot count is a power of two; e.g. 4 slots and
      // thread id 13 give slot 1.
      AtomicReference slot = pool[(int)(threadId & (long)(hashBits - 1))];
      Segment lock = EMPTY_SEGMENT;
      Segment first = (Segment)slot.getAndSet(lock);
      // Another thread holds the slot, so the marker it placed is left alone and a fresh segment
      // is returned.
      if (first == lock) {
         return new Segment();
      } else if (first == null) {
         pool[(int)(threadId & (long)(hashBits - 1))].set(null);
         return new Segment();
      } else {
         pool[(int)(threadId & (long)(hashBits - 1))].set(first.next);
         // The head's limit held the slot's pooled byte count, not data, so it is reset along with
         // next before the segment is handed out.
         first.next = null;
         first.limit = 0;
         return first;
      }
   }

   public static final void recycle(Segment segment) {
      LangUtil.checkParameter(segment, "segment");
      // Only detached segments may be recycled, and a linked one throws. Shared segments are
      // dropped because their bytes may still be read through another segment.
      if (segment.next == null && segment.prev == null) {
         if (!segment.shared) {
            long threadId = Thread.currentThread().getId();
            AtomicReference slot = pool[(int)(threadId & (long)(hashBits - 1))];
            Segment lock = EMPTY_SEGMENT;
            Segment first = (Segment)slot.getAndSet(lock);
            // If the slot is locked by another thread, the segment is simply dropped.
            if (first != lock) {
               int firstLimit;
               if (first != null) {
                  firstLimit = first.limit;
               } else {
                  firstLimit = 0;
               }

               int pooledBytes = firstLimit;
               // the per-slot pool is capped at 64 KiB
               if (firstLimit >= 65536) {
                  pool[(int)(threadId & (long)(hashBits - 1))].set(first);
               } else {
                  segment.next = first;
                  segment.pos = 0;
                  // The new head records the running byte total; e.g. with 16384 bytes already
                  // pooled it records 24576.
                  segment.limit = pooledBytes + 8192;
                  pool[(int)(threadId & (long)(hashBits - 1))].set(segment);
               }
            }
         }
      } else {
         throw new IllegalArgumentException("Failed requirement.");
      }
   }

   static {
      EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);
      // Largest power of two not above 2·processors − 1; e.g. 4 processors give highestOneBit(7) =
      // 4 slots and 1 processor gives 1.
      int slotCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
      hashBits = slotCount;
      AtomicReference[] references = new AtomicReference[slotCount];

      for(int i = 0; i < slotCount; ++i) {
         references[i] = new AtomicReference();
      }

      pool = references;
   }
}
