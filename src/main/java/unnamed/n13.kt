// androidx.compose.foundation.shape.RoundedCornerShape(Dp) (RoundedCornerShapeKt.RoundedCornerShape-0680j_4) from Java: a Dp is its Float
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object n13 {
    @JvmStatic fun a(radius: Float) = RoundedCornerShape(radius.dp)
}
