// androidx.compose.material3 Surface (SurfaceKt.Surface-T9BRK9s) from Java: a Color is its Long, a Dp its Float
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object SurfaceHost {
    @JvmStatic fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int
    ) {
        // A set bit in default means the argument at that position was left out. For example,
        // default 0b100 drops color (bit 2), so the theme's surface colour is used.
        fun given(bit: Int) = default and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST") val inner = content as @Composable () -> Unit
        // An argument left out falls back here: no modifier, a rectangle, the theme surface with
        // its matching content colour, zero elevations and no border. A given but null modifier or
        // shape also falls back.
        val body: @Composable () -> Unit = {
            val c = if (given(2)) Color(color.toULong()) else MaterialTheme.colorScheme.surface
            Surface(
                if (given(0) && modifier != null) modifier else Modifier, if (given(1) && shape != null) shape else RectangleShape,
                c, if (given(3)) Color(contentColor.toULong()) else contentColorFor(c),
                if (given(4)) tonalElevation.dp else 0.dp, if (given(5)) shadowElevation.dp else 0.dp,
                if (given(6)) border else null, inner
            )
        }
        // Runs body at once in the caller's composer with changed flags 0, so changed itself never
        // reaches Surface.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
