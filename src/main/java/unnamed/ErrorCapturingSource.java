/*
 * Passes each read to the superclass, which was built on the given delegate, and returns its count
 * unchanged. When that read throws an IOException, the exception is stored in the owner's x field
 * and then rethrown.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCapturingSource extends c31 {
   public final wf2 owner;

   public ErrorCapturingSource(wf2 owner, op delegate) {
      super(delegate);
      this.owner = owner;
   }

   @Override
   public final long read(ip sink, long byteCount) throws IOException {
      try {
         byteCount = super.read(sink, byteCount);
      } catch (IOException exception) {
         // remember the failure on the owner before passing it on
         this.owner.x = exception;
         throw exception;
      }

      return byteCount;
   }
}
