/*
 * Wraps a ByteArrayCallback call so it can be run later as a Runnable, keeping the array and int
 * it will be given.
 */
package unnamed;

public final class ArrayCallbackRunnable implements Runnable {
    public final int kind;
    public final ByteArrayCallback callback;
    public final byte[] data;
    public final int value;

    public ArrayCallbackRunnable(ByteArrayCallback callback, byte[] data, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.data = data;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind make the same call, passing the stored array and value to
        // the callback.
        switch (kind) {
            case 0:
                this.callback.invoke(this.data, this.value);
                return;
            default:
                this.callback.invoke(this.data, this.value);
                return;
        }
    }
}
