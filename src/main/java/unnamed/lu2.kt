// material3 progress indicators (ProgressIndicatorKt) called from Java; colours, caps and gaps stay at the library defaults
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Each entry runs one material3 indicator on the caller's Composer. In b the progress lambda is
 * read each time the indicator asks, and whatever Number it returns becomes a Float, so an Int 1
 * gives 1.0f. Because c passes no progress, its bar is indeterminate.
 */
object lu2 {
    /** CircularProgressIndicator(modifier). */
    @JvmStatic fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        run(composer) { CircularProgressIndicator(modifier) }

    /** LinearProgressIndicator(progress, modifier). */
    @JvmStatic fun b(progress: () -> Any?, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStop: Any?, composer: Composer, changed: Int) =
        run(composer) { LinearProgressIndicator({ (progress() as Number).toFloat() }, modifier) }

    /** The indeterminate LinearProgressIndicator(modifier). */
    @JvmStatic fun c(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        run(composer) { LinearProgressIndicator(modifier) }

    /**
     * Calls the composable body through its (Composer, Int) form, with the caller's Composer and
     * changed flags of 0.
     */
    private fun run(composer: Composer, body: @Composable () -> Unit) {
        // Works because a @Composable () -> Unit lambda is, at run time, a function of a Composer
        // and an Int; a lambda of another shape would throw ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
