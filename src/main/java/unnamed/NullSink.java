/*
 * Sample sink that keeps nothing: each sample only completes the flash, and clearing does nothing.
 */
package unnamed;

public final class NullSink implements SampleSink {
   @Override
   public final void onSample(long timeNs, MultiTypeCallback invoker) {
      invoker.completeFlash();
   }

   @Override
   public final void clear() {
   }
}
