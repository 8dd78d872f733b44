/*
 * Draws Material3's indeterminate CircularProgressIndicator from plain JVM values. Each Long color
 * is reinterpreted bit for bit as the ULong a Color packs, so the default round-trips unchanged,
 * and the Float is taken as its dp value.
 */
@file:JvmName("LoadingIndicatorKt")

// androidx.compose.material3 CircularProgressIndicator (colors as Long, Dp as Float, StrokeCap as Int)
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * A strokeCap of 0 gives ProgressIndicatorDefaults' indeterminate cap, and any other value gives
 * StrokeCap.Square. A null modifier falls back to the empty Modifier.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier? = Modifier,
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
    strokeCap: Int = 0
) = CircularProgressIndicator(
    modifier ?: Modifier, Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()),
    if (strokeCap == 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap.Square
)
