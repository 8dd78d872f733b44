/*
 * Pairs a MultiTypeCallback with the Executor it runs on; the active flag starts true and is
 * atomic so threads can share it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackDispatcher {
   public final MultiTypeCallback listener;
   public final Executor executor;
   public final AtomicBoolean active;

   public CallbackDispatcher(MultiTypeCallback listener, Executor executor) {
      this.listener = listener;
      this.executor = executor;
      this.active = new AtomicBoolean(true);
   }
}
