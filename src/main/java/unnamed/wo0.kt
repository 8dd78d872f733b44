// material3 HorizontalDivider(modifier, thickness, color) called from Java with the Dp as a float and the Color as a long
package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object wo0 {
    @JvmStatic fun a(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        val body: @Composable () -> Unit = {
            HorizontalDivider(
                if (default and 1 == 0 && modifier != null) modifier else Modifier,
                if (default and 2 == 0) thickness.dp else DividerDefaults.Thickness,
                if (default and 4 == 0) Color(color.toULong()) else DividerDefaults.color,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
