/*
 * Coroutine body that schedules a callback on the owner's scheduler for a wall-clock time delayMs
 * from now. It completes at once without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ScheduleDelayCoroutine extends LambdaContinuation implements ComposableFunction2 {
    public final long delayMs;
    public final DelayOwner owner;
    public final MultiTypeCallback callback;

    public ScheduleDelayCoroutine(long j, DelayOwner delayOwner, MultiTypeCallback multiTypeCallback, Continuation continuation) {
        // Arity 2 matches the scope-and-continuation invoke signature.
        super(2, continuation);
        this.delayMs = j;
        this.owner = delayOwner;
        this.callback = multiTypeCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance with the same delay, owner and callback; the scope
        // argument is dropped.
        return new ScheduleDelayCoroutine(this.delayMs, this.owner, this.callback, continuation);
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded and Unit returned, because the body never
        // suspends.
        ScheduleDelayCoroutine scheduleDelayCoroutine = (ScheduleDelayCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scheduleDelayCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendSignal suspendSignal = SuspendSignal.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before anything is scheduled.
        ResultUtils.throwOnFailure(obj);
        // The deadline is absolute; e.g. delayMs 500 at 1,000,000 ms gives 1,000,500.
        long jCurrentTimeMillis = System.currentTimeMillis() + this.delayMs;
        DelayScheduler delayScheduler = this.owner.scheduler;
        // With no scheduler set, nothing is scheduled, but the body still finishes normally.
        if (delayScheduler != null) {
            delayScheduler.schedule(jCurrentTimeMillis, this.callback);
        }
        MapUtils.isVerboseLoggable("CXCP");
        return Unit.INSTANCE;
    }
}
