/*
 * Holds a graph's coroutine scope and a private lock object; the session lock and request
 * processor are only checked for null, not kept.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

import kotlinx.coroutines.CoroutineScope;

public final class GraphSession {
   public final CoroutineScope graphScope;
   public final Object lock;

   public GraphSession(GraphSessionLock sessionLock, GraphRequestProcessor graphProcessor, CoroutineScope graphScope) {
      // Any null argument throws before fields are set.
      Intrinsics.checkNotNullParameter(sessionLock, "sessionLock");
      Intrinsics.checkNotNullParameter(graphProcessor, "graphProcessor");
      Intrinsics.checkNotNullParameter(graphScope, "graphScope");
      this.graphScope = graphScope;
      this.lock = new Object();
      new LinkedHashSet();
   }
}
