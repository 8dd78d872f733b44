/*
 * Runs a task once on the next display frame, using the calling thread's Choreographer.
 */
package unnamed;

import android.view.Choreographer;

public abstract class FrameDispatcher {
    public static void postOnNextFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> runnable.run());
    }
}
