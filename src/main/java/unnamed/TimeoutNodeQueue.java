/*
 * Takes the next expired node from a shared list that starts with a sentinel head, and waits on a
 * shared condition when nothing is due yet. Callers must hold that condition's lock and loop while
 * null comes back.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class TimeoutNodeQueue {
    public static AsyncTimeoutNode takeNextNode() throws InterruptedException {
        Intrinsics.checkNotNull(AsyncTimeoutNode.access$getHead$cp());
        AsyncTimeoutNode next = AsyncTimeoutNode.access$getNext$p(AsyncTimeoutNode.access$getHead$cp());
        if (next == null) {
            long startNanos = System.nanoTime();
            AsyncTimeoutNode.access$getCondition$cp().await(AsyncTimeoutNode.access$getIDLE_TIMEOUT_MILLIS$cp(), TimeUnit.MILLISECONDS);
            Intrinsics.checkNotNull(AsyncTimeoutNode.access$getHead$cp());
            // Returns null if a node arrived or the wait ended early, and returns the head itself
            // only after a full idle period with the list still empty.
            if (AsyncTimeoutNode.access$getNext$p(AsyncTimeoutNode.access$getHead$cp()) != null || System.nanoTime() - startNanos < AsyncTimeoutNode.access$getIDLE_TIMEOUT_NANOS$cp()) {
                return null;
            }
            return AsyncTimeoutNode.access$getHead$cp();
        }
        long remainingNanos = AsyncTimeoutNode._access$remainingNanos(next, System.nanoTime());
        if (remainingNanos > 0) {
            AsyncTimeoutNode.access$getCondition$cp().await(remainingNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        Intrinsics.checkNotNull(AsyncTimeoutNode.access$getHead$cp());
        // Unlinks the expired node and clears its next pointer before handing it out.
        AsyncTimeoutNode.access$setNext$p(AsyncTimeoutNode.access$getHead$cp(), AsyncTimeoutNode.access$getNext$p(next));
        AsyncTimeoutNode.access$setNext$p(next, null);
        return next;
    }
}
