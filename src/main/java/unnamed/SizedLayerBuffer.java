/*
 * LayerBufferBase subclass that passes its FrameProcessor, size and other arguments to the base
 * constructor and also keeps the FrameProcessor in a field of its own.
 */
package unnamed;

public final class SizedLayerBuffer extends LayerBufferBase {
    public final FrameProcessor buffer;

    public SizedLayerBuffer(FrameProcessor buffer, int width, int height, BufferFormat deferredDraw, Cancellable image) {
        super(buffer, width, height, deferredDraw, image);
        this.buffer = buffer;
    }
}
