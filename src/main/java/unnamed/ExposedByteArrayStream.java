/*
 * A ByteArrayOutputStream whose backing array can be read directly; only the first size() bytes
 * hold written data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayStream extends ByteArrayOutputStream {
   public ExposedByteArrayStream(int size) {
      super(size);
   }

   // 直接返回内部缓冲区，不做拷贝
   public final byte[] getBuffer() {
      byte[] buf = this.buf;
      return buf;
   }

}
