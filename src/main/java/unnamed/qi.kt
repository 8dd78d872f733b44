// androidx.compose.foundation.layout.Arrangement members under R8 names: a Start, c Top, g SpaceBetween
package unnamed

import androidx.compose.foundation.layout.Arrangement

object qi {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}
