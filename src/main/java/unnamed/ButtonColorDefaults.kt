// material3 ButtonDefaults under an invented name: ContentPadding, and textButtonColors(contentColor) with R8-trimmed parameters
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ButtonColorDefaults {
    @JvmField val defaultPaddings: PaddingValues = ButtonDefaults.ContentPadding
    @JvmStatic @Composable fun g(contentColor: Long): ButtonColors = ButtonDefaults.textButtonColors(contentColor = Color(contentColor.toULong()))
}
