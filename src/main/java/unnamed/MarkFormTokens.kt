package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Spacing, shapes and colours of the marking form (MarkFormStyle.kt); the values themselves are in no file, these are chosen. */
object MarkFormTokens {
    val PageSpacing = 12.dp
    val SectionShape = RoundedCornerShape(12.dp)
    const val SectionBackgroundAlpha = 0.35f
    const val SectionBorderAlpha = 0.6f
    val SectionAccentColor = Color(0xFF1E88E5)
    val FieldShape = RoundedCornerShape(8.dp)
    val DividerStartIndent = 0.dp
    val DividerEndIndent = 0.dp
    val DividerThickness = 1.dp
}
