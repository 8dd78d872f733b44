/*
 * Keeps the coroutine scope of a session graph together with a per-instance monitor object; the
 * constructor rejects null for all three arguments.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SessionGraph {
   public final CoroutineScope graphScope;
   public final Object lock;

   public SessionGraph(SessionLockHandle sessionLock, GraphProcessorHandle graphProcessor, CoroutineScope graphScope) {
      Intrinsics.checkNotNullParameter(sessionLock, "sessionLock");
      Intrinsics.checkNotNullParameter(graphProcessor, "graphProcessor");
      Intrinsics.checkNotNullParameter(graphScope, "graphScope");
      this.graphScope = graphScope;
      // A new lock object is created for each graph, so separate graphs never contend on it.
      this.lock = new Object();
      new LinkedHashMap<>();
   }
}
