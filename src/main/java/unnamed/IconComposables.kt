// androidx.compose.material3 Icon (IconKt.Icon-ww6aTOc, ImageVector form) from Java; the tint Color is its Long
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconComposables {
    /**
     * Forwards every argument unchanged to icon.
     */
    @JvmStatic fun ImageVectorIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        icon(icon, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        // Bit n of default set means argument n was omitted: bit 2 is the modifier and bit 3 the
        // tint. For example, default 8 keeps a given modifier but takes the tint from
        // LocalContentColor.
        fun given(bit: Int) = default and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            Icon(icon, contentDescription, if (given(2) && modifier != null) modifier else Modifier,
                if (given(3)) Color(tint.toULong()) else LocalContentColor.current)
        }
        // The tint arrives as the Color's packed Long and is rebuilt from its unsigned value.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
