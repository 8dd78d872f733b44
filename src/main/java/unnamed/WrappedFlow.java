/*
 * Flow that collects its upstream through a MultiFlowCollector wrapping the caller's collector.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow implements Flow {

    public final Flow $upstream;

    public WrappedFlow(Flow upstream) {
        this.$upstream = upstream;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collected = this.$upstream.collect(new MultiFlowCollector(flowCollector, 4), continuation);
        // The suspension marker is passed through so the caller suspends too. Any other upstream
        // result is replaced with Unit.
        return collected == SuspendState.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}
