/*
 * Gives each camera pipe a process-wide id and builds camera graphs from a config, wrapping each
 * build in a system trace section. The two state getters read lazily supplied objects from the
 * shared dependencies under one lock and refuse to run once closed is set.
 */
package unnamed;

import android.os.Trace;

public final class CameraPipe {
   public final AppDependencies graphConfig;
   public final int id;
   public final Object stateLock;
   public boolean closed;

   public CameraPipe(AppDependencies graphConfig) {
      this.graphConfig = graphConfig;
      AtomicCounter counter = CameraPipeIds.counter;
      // The atomic increment on the shared counter keeps ids distinct across pipes created on
      // different threads.
      this.id = AtomicCounter.valueUpdater.incrementAndGet(counter);
      this.stateLock = new Object();
   }

   public final PipeExecutor getCurrentState() {
      PipeExecutor current;
      // The closed check and the lazy read share one lock, so a close made under that lock cannot
      // land between them.
      synchronized(this.stateLock) {
         if (this.closed) {
            throw new IllegalStateException("Check failed.".toString());
         }

         current = (PipeExecutor)this.graphConfig.executor.get();
      }

      return current;
   }

   public final PipeAnalytics getGraphState() {
      PipeAnalytics current;
      synchronized(this.stateLock) {
         if (this.closed) {
            throw new IllegalStateException("Check failed.".toString());
         }

         current = (PipeAnalytics)this.graphConfig.analytics.get();
      }

      return current;
   }

   public final CameraGraph submitRequest(GraphConfig config, GraphSettings request) {
      String sectionName = "CXCP#CameraGraph-" + CameraId.toPrefixedId(config.cameraId);

      try {
         Trace.beginSection(sectionName);
         AppDependencies dependencies = this.graphConfig.self;
         FrameProcessor processor = new FrameProcessor(config, request);
         return (CameraGraph)(new LazyDependencies(dependencies, processor)).graph.get();
      } finally {
         // Ending in finally keeps begin and end paired when building the graph throws.
         Trace.endSection();
      }
   }

   @Override
   public final String toString() {
      String text = "CameraPipe-" + this.id;
      return text;
   }
}
