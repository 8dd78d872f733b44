/*
 * Okio Sink that sends write, flush, close and timeout to a fixed, non-null delegate, so a
 * subclass only overrides the calls it needs to change.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * A sink which forwards calls to another. Useful for subclassing.
 */
public abstract class ForwardingSink implements Sink {
   private final Sink delegate;

   public ForwardingSink(Sink delegate) {
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }

   @Deprecated
   public final Sink _deprecated_delegate() {
      return this.delegate;
   }

   public void close() throws IOException {
      this.delegate.close();
   }

   public final Sink delegate() {
      return this.delegate;
   }

   public void flush() throws IOException {
      this.delegate.flush();
   }

   public Timeout timeout() {
      return this.delegate.timeout();
   }

   public String toString() {
      // Prints the runtime subclass's simple name around the delegate, for example
      // LoggingSink(delegateText).
      return this.getClass().getSimpleName() + '(' + this.delegate + ')';
   }

   public void write(Buffer source, long byteCount) throws IOException {
      Intrinsics.checkNotNullParameter(source, "source");
      this.delegate.write(source, byteCount);
   }
}
