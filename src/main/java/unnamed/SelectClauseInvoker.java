/*
 * Three-argument function that forwards to one of four coroutine helpers, chosen by the index
 * given at construction and applied to the stored target.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class SelectClauseInvoker implements ComposeFunction3 {
    public final Object $tmp0;
    public final int switching_field;

    public SelectClauseInvoker(Object target, int index) {
        this.switching_field = index;
        this.$tmp0 = target;
    }

    @Override // unnamed.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Indexes 0 and 2 forward a select instance and two values. Index 1 and all others forward
        // a throwable, a value and an execution context. The target must match the index's cast,
        // or a ClassCastException is thrown.
        switch (this.switching_field) {
            case 0:
                return BufferedChannel.b((BufferedChannel) this.$tmp0, (SelectInstance) obj, obj2, obj3);
            case 1:
                return CancellableContinuationImpl.a((UnaryFunction) this.$tmp0, (Throwable) obj, obj2, (ExecutionContext) obj3);
            case 2:
                return MutexImpl.c((MutexImpl) this.$tmp0, (SelectInstance) obj, obj2, obj3);
            // Any index other than 0, 1 or 2 lands here.
            default:
                return SemaphoreAndMutexImpl.a((SemaphoreAndMutexImpl) this.$tmp0, (Throwable) obj, (Unit) obj2, (ExecutionContext) obj3);
        }
    }
}
