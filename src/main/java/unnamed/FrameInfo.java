/*
 * Describes a frame by its size, format and timestamp, and accepts a listener.
 */
package unnamed;

public interface FrameInfo {
    FrameFormat getFormat();

    int getHeight();

    void setListener(FrameListener listener);

    long getTimestamp();

    int getWidth();
}
