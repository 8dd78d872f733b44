package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp

// For CameraFocusKt.FocusReticle: SolidColor and BorderModifierNodeElement take a Color and a Dp in
// their constructors, which Java can't pass.
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

fun borderModifier(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(Dp(width), brush, shape)
