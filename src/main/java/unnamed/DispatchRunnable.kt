package unnamed

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.SystemClock
import android.view.Surface
import androidx.camera.core.FocusMeteringResult
import androidx.camera.view.PreviewView
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Runs one of several small tasks picked by kind, casting first and second to that kind's types;
 * mismatched arguments fail with ClassCastException, and any kind above 26 falls to the last
 * branch.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // library copy cut: 0-5 (CameraX observables, Room/lifecycle listeners)
            6 -> {
                val callback = first as StateSetter
                val future: Future<*> = second as Future<*>
                // Any throw from get() or the cast becomes a failure, reported to the callback as
                // false; a null value passes through as null.
                val value: Any? = try {
                    (future.get() as FocusMeteringResult).isFocusSuccessful
                } catch (e2: Throwable) {
                    e2
                }
                callback.invoke(
                    (if (value is Throwable) false else value as Boolean?)
                )
            }

            // library copy cut: 7 (CameraX image reader)
            8 -> {
                val surface = first as Surface
                val texture = second as SurfaceTexture
                // The surface is released before the texture it draws into.
                surface.release()
                texture.release()
            }

            // library copy cut: 9-14 (Room invalidation, PreviewView surface requests, CameraX ProcessingRequest)
            15 -> {
                (first as Executor).execute(second as Runnable)
            }

            // library copy cut: 16-27 (font callback, CameraX capture dispatch with inlined app callback, now CameraXCaptureCallback; executors, camera-pipe, video capture)
        }
    }
}
