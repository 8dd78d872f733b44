/*
 * Mirrors a stream of handle events into a snapshot list. Events that open something are added,
 * and events that close something remove the handle they refer to. Which event types are handled
 * depends on kind, which is fixed at construction. emit never suspends: it updates the list at
 * once and returns Unit, and an event of an unhandled type has no effect.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SnapshotListCollector implements FlowCollector {
    /**
     * 0 handles the seven types from Controller to ViewModelHolder. 1 handles those plus
     * StartEvent, ContentWrapper and CancelEvent. Any other value handles only DelayedState
     * through CancelEvent.
     */
    public final int kind;
    public final SnapshotStateList list;

    public SnapshotListCollector(SnapshotStateList snapshotStateList, int i) {
        this.kind = i;
        this.list = snapshotStateList;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SnapshotStateList snapshotStateList;
        switch (this.kind) {
            case 0:
                Handle handle = (Handle) obj;
                // The checks run in this order, so a handle matching several types takes the first
                // matching branch.
                boolean z = handle instanceof Controller;
                snapshotStateList = this.list;
                if (z) {
                    snapshotStateList.add(handle);
                } else if (handle instanceof ForwardingHolder) {
                    // remove deletes only the first equal element, and leaves the list unchanged
                    // if the referenced handle is absent.
                    snapshotStateList.remove(((ForwardingHolder) handle).delegate);
                } else if (handle instanceof AttachEvent) {
                    snapshotStateList.add(handle);
                } else if (handle instanceof DetachEvent) {
                    // For example, emitting AttachEvent a gives [a], and a later DetachEvent whose
                    // attach is a gives [] again. Emitting a twice before the detach would leave
                    // one copy.
                    snapshotStateList.remove(((DetachEvent) handle).attach);
                } else if (handle instanceof DelayedState) {
                    snapshotStateList.add(handle);
                } else if (handle instanceof FeatureWrapper) {
                    snapshotStateList.remove(((FeatureWrapper) handle).source);
                } else if (handle instanceof ViewModelHolder) {
                    snapshotStateList.remove(((ViewModelHolder) handle).viewModel);
                }
                return Unit.INSTANCE;
            case 1:
                Handle handle2 = (Handle) obj;
                boolean z2 = handle2 instanceof Controller;
                snapshotStateList = this.list;
                if (z2) {
                    snapshotStateList.add(handle2);
                } else if (handle2 instanceof ForwardingHolder) {
                    snapshotStateList.remove(((ForwardingHolder) handle2).delegate);
                } else if (handle2 instanceof AttachEvent) {
                    snapshotStateList.add(handle2);
                } else if (handle2 instanceof DetachEvent) {
                    snapshotStateList.remove(((DetachEvent) handle2).attach);
                } else if (handle2 instanceof DelayedState) {
                    snapshotStateList.add(handle2);
                } else if (handle2 instanceof FeatureWrapper) {
                    snapshotStateList.remove(((FeatureWrapper) handle2).source);
                } else if (handle2 instanceof ViewModelHolder) {
                    snapshotStateList.remove(((ViewModelHolder) handle2).viewModel);
                } else if (handle2 instanceof StartEvent) {
                    snapshotStateList.add(handle2);
                } else if (handle2 instanceof ContentWrapper) {
                    snapshotStateList.remove(((ContentWrapper) handle2).delegate);
                } else if (handle2 instanceof CancelEvent) {
                    snapshotStateList.remove(((CancelEvent) handle2).start);
                }
                return Unit.INSTANCE;
            default:
                Handle handle3 = (Handle) obj;
                // This branch ignores Controller, ForwardingHolder, AttachEvent and DetachEvent.
                boolean z3 = handle3 instanceof DelayedState;
                snapshotStateList = this.list;
                if (z3) {
                    snapshotStateList.add(handle3);
                } else if (handle3 instanceof FeatureWrapper) {
                    snapshotStateList.remove(((FeatureWrapper) handle3).source);
                } else if (handle3 instanceof ViewModelHolder) {
                    snapshotStateList.remove(((ViewModelHolder) handle3).viewModel);
                } else if (handle3 instanceof StartEvent) {
                    snapshotStateList.add(handle3);
                } else if (handle3 instanceof ContentWrapper) {
                    snapshotStateList.remove(((ContentWrapper) handle3).delegate);
                } else if (handle3 instanceof CancelEvent) {
                    snapshotStateList.remove(((CancelEvent) handle3).start);
                }
                return Unit.INSTANCE;
        }
    }
}
