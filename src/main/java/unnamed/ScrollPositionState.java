/*
 * Compose scroll state that keeps an index, a first-visible value and an item count in snapshot
 * int states. isOpen, applyDelta and drag are forwarded to an inner scrollable holder, which is
 * built around a delta handler that points back at this object. canScrollForward and
 * canScrollBackward are derived states, recomputed when the snapshot values they read change.
 * SAVER lets the state be stored and restored through Compose's saveable APIs.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.Unit;

public final class ScrollPositionState implements ScrollControl {
   /**
    * Built from the save and restore lambdas named here.
    */
   public static final Saver SAVER = SaverKt.Saver(StateSaveLambdas.SAVE_VALUE, StateRestoreLambdas.RESTORE_VALUE);
   public final MutableIntState indexState;
   public final MutableIntState firstVisibleState;
   public final DragDelta scrollMutex;
   public final MutableIntState itemCountState;
   public final DrawerStateHolder scrollableState;
   /**
    * A plain float, not snapshot state, so writing it does not by itself trigger recomposition.
    */
   public float offset;
   public final State canScrollForward$delegate;
   public final State canScrollBackward$delegate;

   public ScrollPositionState(final int initial) {
      this.indexState = SnapshotIntStateKt.mutableIntStateOf(initial);
      this.firstVisibleState = SnapshotIntStateKt.mutableIntStateOf(0);
      this.scrollMutex = new DragDelta();
      // The item count starts at Integer.MAX_VALUE, not 0, until a real count is stored.
      this.itemCountState = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
      // The handler holds this object, so deltas applied through scrollableState can reach the
      // states above.
      final ScrollChangeHandler onDelta = new ScrollChangeHandler(this, 1);
      this.scrollableState = new DrawerStateHolder(onDelta);
      // derivedStateOf caches the boolean and recomputes it only when the snapshot states it reads
      // change; condition 1 is forward and condition 0 is backward.
      this.canScrollForward$delegate = SnapshotStateKt.derivedStateOf(new DerivedScrollCondition(this, 1));
      this.canScrollBackward$delegate = SnapshotStateKt.derivedStateOf(new DerivedScrollCondition(this, 0));
   }

   @Override
   public final boolean isOpen() {
      return this.scrollableState.isOpen();
   }

   @Override
   public final boolean canScrollBackward() {
      return ((Boolean)this.canScrollBackward$delegate.getValue()).booleanValue();
   }

   @Override
   public final boolean canScrollForward() {
      return ((Boolean)this.canScrollForward$delegate.getValue()).booleanValue();
   }

   @Override
   public final float applyDelta(final float delta) {
      return this.scrollableState.applyDelta(delta);
   }

   @Override
   public final Object drag(final MutationPriority mutatePriority,
         final ScrollBlock block,
         final SuspendContinuation $completion) {
      final Object it = this.scrollableState.drag(mutatePriority, block, $completion);
      // A suspension marker is passed through so the caller suspends; any other result becomes
      // Unit, because drag completes with no value.
      return it == CoroutineState.COROUTINE_SUSPENDED ? it : Unit.INSTANCE;
   }
}
