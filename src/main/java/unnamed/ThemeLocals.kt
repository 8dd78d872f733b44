/*
 * Provides a text-selection color pair through a composition local, by default an opaque accent
 * color with a 40% alpha copy of it as the background.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * 自定义CompositionLocal来管理主题色
 */
val LocalAccentColor = compositionLocalOf { DefaultAccentColors }

val DefaultAccentColors: TextSelectionColors = run {
    val color = Color(0xFF4286F4)
    val translucentColor = color.copy(alpha = 0.4f)
    TextSelectionColors(color, translucentColor)
}
