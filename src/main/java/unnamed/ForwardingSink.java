package unnamed;

import java.io.IOException;

/**
 * A sink which forwards calls to another. Useful for subclassing.
 */
public abstract class ForwardingSink implements ByteSink {
   private final ByteSink delegate;

   public ForwardingSink(ByteSink delegate) {
      MapUtilsKt.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }

   @DeprecatedApi
   public final ByteSink _deprecated_delegate() {
      return this.delegate;
   }

   public void close() {
      this.delegate.close();
   }

   public final ByteSink delegate() {
      return this.delegate;
   }

   public void flush() throws IOException {
      this.delegate.flush();
   }

   /**
    * The timeout comes from the delegate; this sink keeps none of its own.
    */
   public DeadlineTimeout timeout() {
      return this.delegate.timeout();
   }

   public String toString() {
      // For example, a subclass MySink prints as "MySink(" followed by the delegate's toString and
      // ")".
      return this.getClass().getSimpleName() + '(' + this.delegate + ')';
   }

   public void write(Buffer2 source, long byteCount) throws IOException {
      MapUtilsKt.checkNotNullParameter(source, "source");
      this.delegate.write(source, byteCount);
   }
}
