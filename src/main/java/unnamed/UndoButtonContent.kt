/*
 * Shows an undo icon by building its vector path once, caching it in a file-level variable and
 * handing it to ImageVectorIcon. The enabled flag only changes the tint: full white when enabled,
 * white at 35% alpha otherwise. There is no click handling here.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Built on first use and shared by all compositions
private var cachedUndoIcon: ImageVector? = null

@Composable
fun UndoButtonContent(
    enabled: Boolean
) {
    // The builder runs only while the cache is null, so later calls reuse the stored vector. The
    // 24-unit viewport matches the 24dp size, so path coordinates map one to one to dp. autoMirror
    // lets Compose flip the icon in right-to-left layouts.
    val undoIcon = cachedUndoIcon ?: ImageVector.Builder(
            name = "AutoMirrored.Filled.Undo",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        )
            .addPath(
                pathData = PathBuilder()
                    .moveTo(12.5f, 8f)
                    .curveToRelative(-2.65f, 0f, -5.05f, 0.99f, -6.9f, 2.6f)
                    .lineTo(2f, 7f)
                    .verticalLineToRelative(9f)
                    .horizontalLineToRelative(9f)
                    .lineToRelative(-3.62f, -3.62f)
                    .curveToRelative(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f)
                    .curveToRelative(3.54f, 0f, 6.55f, 2.31f, 7.6f, 5.5f)
                    .lineToRelative(2.37f, -0.78f)
                    .curveTo(21.08f, 11.03f, 17.15f, 8f, 12.5f, 8f)
                    .close()
                    .nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f
            )
            .build()
            .also { cachedUndoIcon = it }
    // The dimmed tint is the only visual sign of the disabled state. Example: enabled = false
    // gives Color.White with alpha 0.35f.
    ImageVectorIcon(
        undoIcon,
        contentDescription = "撤销",
        tint = if (enabled) Color.White else Color.White.copy(alpha = 0.35f)
    )
}
