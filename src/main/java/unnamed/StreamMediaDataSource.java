/*
 * Adapts a seekable stream wrapper to MediaDataSource. position tracks the stream's offset so
 * sequential reads need no seek, and -1 marks it unknown, which forces a seek on the next read.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
  public final InputStreamWrapper stream;
  public long position;

  public StreamMediaDataSource(InputStreamWrapper stream) {
    super();
    this.stream = stream;
  }

  @Override
  public final long getSize() {
    // -1 tells the media framework the size is unknown.
    return -1L;
  }

  @Override
  public final void close() {}

  @Override
  public final int readAt(long position, byte[] buffer, int offset, int size) {
    if (size == 0) {
      return 0;
    }
    if (position < 0L) {
      return -1;
    }

    long currentPosition = this.position;
    InputStreamWrapper stream = this.stream;
    try {
      if (currentPosition != position) {
        // A target at or past the current offset plus the bytes available counts as end of data:
        // at offset 100 with 50 available, a read at 150 returns -1 without seeking.
        if (currentPosition >= 0L && position >= currentPosition + stream.dataInputStream.available()) {
          return -1;
        }
        stream.seek(position);
        this.position = position;
      }

      int sizeRead = stream.read(buffer, offset,
          size > stream.dataInputStream.available() ? stream.dataInputStream.available() : size);
      if (sizeRead >= 0) {
        this.position += (long) sizeRead;
        return sizeRead;
      }
    } catch (IOException error) {
      // Handled below like the end of the stream
    }
    this.position = -1L;
    return -1;
  }
}
