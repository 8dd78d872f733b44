/*
 * Supplies a store-front vector icon for a 24-unit viewport. The icon is built on the first read
 * of storeIcon and kept in cachedStoreIcon for later reads. The cache is a public var, so if a
 * caller sets it to null, the next read builds a new vector. The read-then-store is
 * unsynchronized: concurrent first reads may each build one, and the last write stays.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object StoreIconHolder {
    var cachedStoreIcon: ImageVector? = null

    val storeIcon: ImageVector
        get() {
            cachedStoreIcon?.let { return it }
            val vector = ImageVector.Builder(
                name = "Filled.Store",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).addPath(
                pathData = PathBuilder().apply {
                    // Roof strip, the rectangle from (4,4) to (20,6), wound the same way as the
                    // body below.
                    moveTo(20f, 4f)
                    lineTo(4f, 4f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(16f)
                    lineTo(20f, 4f)
                    close()
                    // 商店主体
                    moveTo(21f, 14f)
                    // Body traced from (21,14): up to y=12, slanting out to the awning edge at
                    // y=7, and down the left side at x=3. Two legs then drop to y=20, one spanning
                    // x 4–14 and one spanning x 18–20, with a gap between x 14 and 18.
                    verticalLineToRelative(-2f)
                    lineToRelative(-1f, -5f)
                    lineTo(4f, 7f)
                    lineToRelative(-1f, 5f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(1f)
                    verticalLineToRelative(6f)
                    horizontalLineToRelative(10f)
                    verticalLineToRelative(-6f)
                    horizontalLineToRelative(4f)
                    verticalLineToRelative(6f)
                    horizontalLineToRelative(2f)
                    verticalLineToRelative(-6f)
                    horizontalLineToRelative(1f)
                    close()
                    // 镂空矩形
                    moveTo(12f, 18f)
                    // Rectangle (6,14)–(12,18), inside the left leg and wound opposite to the
                    // body. With nonzero filling it is left empty.
                    lineTo(6f, 18f)
                    verticalLineToRelative(-4f)
                    horizontalLineToRelative(6f)
                    verticalLineToRelative(4f)
                    close()
                }.nodes,
                pathFillType = DefaultFillType,
                fill = SolidColor(Color.Black),
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f
            ).build()
            cachedStoreIcon = vector
            return vector
        }
}
