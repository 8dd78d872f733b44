/*
 * Future whose result comes from a second future that a transform builds from a source future's
 * result. run waits for the source, applies transform to get the chained future, and attaches a
 * CompletionListener to it. cancel cancels the delegate, queues the mayInterrupt flag for run, and
 * cancels whichever of the source and chained futures is still set. get waits on the source, then
 * on doneLatch, which run releases when it ends, then on the chained future, and finally reads the
 * delegate. Failures of the source or the transform go to callback when it is set.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainedFuture extends FrameFuture implements Runnable {
   /**
    * Capacity 1 is enough because only a cancel that succeeds puts its flag here. run takes the
    * flag when cancellation beat it to storing the chained future.
    */
   public final LinkedBlockingQueue cancelQueue = new LinkedBlockingQueue<>(1);
   public ThrowingFunction transform;
   public ResultValue sourceFuture;
   /**
    * This is volatile because run writes it on one thread while cancel and get read it on others.
    */
   public volatile ResultValue chainedFuture;
   /**
    * Released in run's finally block, so get never reads chainedFuture before run has either set
    * it or given up.
    */
   public final CountDownLatch doneLatch = new CountDownLatch(1);

   public ChainedFuture(ThrowingFunction transform, ResultValue source) {
      this.transform = transform;
      Objects.requireNonNull(source);
      this.sourceFuture = source;
   }

   /**
    * Takes one element and keeps retrying when interrupted. It restores the thread's interrupt
    * status afterwards, so the interrupt is delayed but not lost.
    */
   public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
      boolean interrupted = false;

      while(true) {
         Object value;
         try {
            value = queue.take();
         } catch (InterruptedException e) {
            interrupted = true;
            continue;
         } catch (Throwable e) {
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
            throw e;
         }

         if (interrupted) {
            Thread.currentThread().interrupt();
         }

         return value;
      }
   }

   @Override
   public final boolean cancel(boolean mayInterrupt) {
      // Only the call that actually cancels the delegate goes on to pass the flag along and cancel
      // the inner futures.
      if (this.delegate.cancel(mayInterrupt)) {
         LinkedBlockingQueue queue = this.cancelQueue;
         Boolean value = mayInterrupt;
         boolean interrupted = false;

         // Hand the flag over even if interrupted, then restore the interrupt status.
         while (true) {
            try {
               queue.put(value);
            } catch (InterruptedException e) {
               interrupted = true;
               continue;
            } catch (Throwable e) {
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
               throw e;
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }
            break;
         }

         // Either reference may already be null, because run clears sourceFuture in its finally
         // block and clears chainedFuture after cancelling it itself.
         ResultValue future = this.sourceFuture;
         if (future != null) {
            future.cancel(mayInterrupt);
         }

         future = this.chainedFuture;
         if (future != null) {
            future.cancel(mayInterrupt);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final Object get() throws InterruptedException, ExecutionException {
      if (this.delegate.isDone()) {
         return this.delegate.get();
      } else {
         ResultValue future = this.sourceFuture;
         if (future != null) {
            // The value is ignored. The call only waits, and it throws ExecutionException if the
            // source failed.
            future.get();
         }

         this.doneLatch.await();
         future = this.chainedFuture;
         if (future != null) {
            future.get();
         }

         return this.delegate.get();
      }
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      if (this.delegate.isDone()) {
         return this.delegate.get(timeout, unit);
      } else {
         // The timeout is converted to nanoseconds so that the time spent in each wait can be
         // taken off one remaining budget.
         if (unit != TimeUnit.NANOSECONDS) {
            timeout = TimeUnit.NANOSECONDS.convert(timeout, unit);
            unit = TimeUnit.NANOSECONDS;
         }

         ResultValue future = this.sourceFuture;
         long start;
         long end;
         if (future != null) {
            start = System.nanoTime();
            future.get(timeout, unit);
            end = System.nanoTime();
            // Example: with a 2 s timeout and a source that takes 0.5 s, 1.5e9 ns remain for the
            // latch. Math.max stops a negative elapsed time from adding to the budget.
            timeout -= Math.max(0L, end - start);
         }

         start = System.nanoTime();
         if (!this.doneLatch.await(timeout, unit)) {
            throw new TimeoutException();
         } else {
            end = System.nanoTime();
            timeout -= Math.max(0L, end - start);
            future = this.chainedFuture;
            if (future != null) {
               future.get(timeout, unit);
            }

            return this.delegate.get(timeout, unit);
         }
      }
   }

   @Override
   public final void run() {
      try {
         Object input;
         try {
            input = MiscUtilsKt.getUninterruptibly((ResultValue)this.sourceFuture);
         } catch (CancellationException e) {
            // A cancelled source cancels this future without allowing interruption.
            this.cancel(false);
            return;
         } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            OperationCallback callback = this.callback;
            if (callback != null) {
               callback.setException(cause);
               return;
            }

            return;
         }

         ResultValue chained = ((ThrowingFunction)this.transform).apply(input);
         this.chainedFuture = chained;
         // The check comes after chainedFuture is published. A cancel that ran earlier could not
         // see the chained future, so run cancels it here with the flag that cancel queued.
         if (this.delegate.isCancelled()) {
            chained.cancel((Boolean)takeUninterruptibly(this.cancelQueue));
            this.chainedFuture = null;
         } else {
            chained.addListener(new CompletionListener(7, this, false, chained), MiscUtilsKt.getSharedScope());
         }
      } catch (UndeclaredThrowableException e) {
         Throwable cause = e.getCause();
         OperationCallback callback = this.callback;
         if (callback != null) {
            callback.setException(cause);
            return;
         }

         return;
      } catch (Exception e) {
         OperationCallback callback = this.callback;
         if (callback != null) {
            callback.setException(e);
            return;
         }

         return;
      } catch (Error e) {
         OperationCallback callback = this.callback;
         if (callback != null) {
            callback.setException(e);
         }

         return;
      } finally {
         // Clearing these drops the references once they are no longer needed. Counting down in
         // finally releases waiting get calls on every outcome, including failures.
         this.transform = null;
         this.sourceFuture = null;
         this.doneLatch.countDown();
      }
   }
}
