// material3 ButtonDefaults under an invented name: ContentPadding, textButtonColors(contentColor) and buttonColors(containerColor, contentColor) with R8-trimmed parameters
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ButtonColorDefaults {
    @JvmField val defaultPaddings: PaddingValues = ButtonDefaults.ContentPadding
    @JvmStatic @Composable fun g(contentColor: Long): ButtonColors = ButtonDefaults.textButtonColors(contentColor = Color(contentColor.toULong()))
    /** buttonColors(containerColor, contentColor) as the Java side calls it (the $default mask leaves contentColor to the library). */
    @JvmStatic @Composable fun buttonColors(containerColor: Long, contentColor: Long = 0L): ButtonColors =
        if (contentColor == 0L) ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))
        else ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()))
}
