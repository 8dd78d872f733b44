/*
 * Executor that forwards work either to a Handler, by default one on the main looper, or to a
 * single-thread executor service, chosen by kind.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class MainExecutor implements Executor {
   public final int kind;
   public static volatile MainExecutor instance;
   public final Object delegate;

   public MainExecutor(Handler handler) {
      this.kind = 0;
      this.delegate = handler;
   }

   @Override
   public final void execute(Runnable command) {
      switch (this.kind) {
         case 0:
            Handler handler = (Handler)this.delegate;
            // Kind 0 rejects null commands and throws when post returns false, which happens once
            // the handler's looper is quitting.
            if (command == null) {
               throw new NullPointerException();
            } else if (!handler.post(command)) {
               throw new RejectedExecutionException(handler + " is shutting down");
            }
            return;
         case 1:
            ((Handler)this.delegate).post(command);
            return;
         default:
            ((ExecutorService)this.delegate).execute(command);
      }
   }

   public MainExecutor(int kind) {
      this.kind = kind;
      switch (kind) {
         case 2:
            // Only kind 2 builds a thread pool; every other value, including 0 and 1, gets a
            // main-looper handler.
            this.delegate = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
            break;
         default:
            this.delegate = new Handler(Looper.getMainLooper());
      }

   }
}
