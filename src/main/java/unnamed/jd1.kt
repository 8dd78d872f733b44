// material3 Icon (ImageVector: b, Painter: a); on the Java side the tint Color is its Long
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Two Icon overloads for Java callers, b for an ImageVector and a for a Painter, each taking the
 * tint colour as its Long bits.
 */
object jd1 {
    /**
     * A null modifier becomes the empty Modifier. The default tint is the current
     * LocalContentColor. The Long is turned back through ULong into Color, so a colour's bits come
     * back unchanged.
     */
    @JvmStatic @Composable
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = LocalContentColor.current.value.toLong()) =
        Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))

    /**
     * Same null-modifier and tint conversions as b.
     */
    @JvmStatic @Composable
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = LocalContentColor.current.value.toLong()) =
        Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}
