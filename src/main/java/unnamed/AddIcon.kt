/*
 * Builds the filled plus-sign vector icon on first request and keeps it in a static field, so
 * later get calls return the same ImageVector. The outline is one closed path on a 24 by 24
 * viewport, filled solid black with no stroke.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.unit.dp

object AddIcon {

    // Built once on first access, then reused
    @JvmField
    var cached: ImageVector? = null

    @JvmStatic
    fun get(): ImageVector {
        cached?.let { return it }
        val path = PathBuilder()
        // Traces the cross outline from (19,13) left to x 13, down to y 19, left to x 11, up to y
        // 13 and out to x 5, so each arm is 2 units thick and spans 5 to 19.
        path.moveTo(19.0f, 13.0f)
        path.horizontalLineToRelative(-6.0f)
        path.verticalLineToRelative(6.0f)
        path.horizontalLineToRelative(-2.0f)
        path.verticalLineToRelative(-6.0f)
        path.horizontalLineTo(5.0f)
        path.verticalLineToRelative(-2.0f)
        path.horizontalLineToRelative(6.0f)
        path.verticalLineTo(5.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineToRelative(6.0f)
        path.horizontalLineToRelative(6.0f)
        path.verticalLineToRelative(2.0f)
        path.close()
        val vector = ImageVector.Builder(
            name = "Filled.Add",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).addPath(
            pathData = path.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f
        ).build()
        cached = vector
        return vector
    }
}
