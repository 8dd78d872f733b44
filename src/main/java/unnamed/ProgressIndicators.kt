// material3 LinearProgressIndicator (ProgressIndicatorKt) called from Java; colours, caps and gaps stay at the library defaults
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ProgressIndicators {
    /** The indeterminate LinearProgressIndicator(modifier). */
    @JvmStatic fun indeterminate(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        lu2.c(modifier, color, trackColor, strokeCap, gapSize, composer, changed)

    /** LinearProgressIndicator(progress, modifier). */
    @JvmStatic fun determinate(progress: () -> Any?, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStop: Any?, composer: Composer, changed: Int) =
        lu2.b(progress, modifier, color, trackColor, strokeCap, gapSize, drawStop, composer, changed)
}
