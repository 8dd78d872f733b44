package unnamed;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

/**
 * Only graphScope is kept. sessionLock and graphProcessor are null-checked and then not stored.
 */
public final class SessionGraph {
   public final CoroutineScope graphScope;
   public final Object lock;

   public SessionGraph(SessionLockHandle sessionLock, GraphProcessorHandle graphProcessor, CoroutineScope graphScope) {
      MapUtilsKt.checkNotNullParameter(sessionLock, "sessionLock");
      MapUtilsKt.checkNotNullParameter(graphProcessor, "graphProcessor");
      MapUtilsKt.checkNotNullParameter(graphScope, "graphScope");
      this.graphScope = graphScope;
      this.lock = new Object();
      new LinkedHashMap<>();
   }
}
