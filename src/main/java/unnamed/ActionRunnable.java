/*
 * Packages one deferred call as a Runnable: each constructor fixes kind to 0, 1 or 2 and stores
 * the target, payload and integer argument, and run() casts them back by kind to call a range
 * listener with a converted record, a value callback, or a JPEG decode action.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object payload;
   public final int argument;

   public ActionRunnable(ChangeListener2 target, RecordConverter helper, FeatureRecord payload, int argument) {
      this.kind = 0;
      this.target = target;
      this.payload = payload;
      this.argument = argument;
   }

   @Override
   public void run() {
      // Each cast matches because every constructor pairs its kind with the target and payload
      // types it accepts.
      switch (this.kind) {
         case 0:
            ChangeListener2 listener = (ChangeListener2) this.target;
            FeatureRecord record = (FeatureRecord) this.payload;
            int argument = this.argument;
            // The record is converted when run() executes, not at construction, so conversion
            // happens on whatever thread runs this.
            listener.onRangeChanged(RecordConverter.convert(record), argument);
            break;
         case 1:
            ValueDispatcher holder = (ValueDispatcher) this.target;
            Object value = this.payload;
            holder.callback.onValue(this.argument, value);
            break;
         default:
            ((JpegDecodeAction) this.target).invoke((byte[]) this.payload, this.argument);
      }
   }

   public ActionRunnable(ValueDispatcher target, int argument, Object payload) {
      this.kind = 1;
      this.target = target;
      this.argument = argument;
      this.payload = payload;
   }

   public ActionRunnable(JpegDecodeAction target, byte[] payload, int argument) {
      this.kind = 2;
      this.target = target;
      this.payload = payload;
      this.argument = argument;
   }
}
