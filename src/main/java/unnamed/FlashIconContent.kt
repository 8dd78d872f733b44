/*
 * Renders a flash-mode icon inside composition. invoke reads the current FlashMode from the shared
 * state, picks the matching vector and a description string, and hands both to ImageVectorIcon
 * with a white tint. Each of the three vectors is built once by a private builder and then kept in
 * a static cache field, so later recompositions reuse it instead of rebuilding path data. Reading
 * the MutableState during composition is tracked by Compose, so changing its value recomposes this
 * content and swaps the icon.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * flashState is only read here; whoever holds the same state switches the mode.
 */
class FlashIconContent(
    val flashState: MutableState<FlashMode>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // Skips only when the low two bits of the change flags equal 2 and the composer allows
        // skipping; the group's earlier output is then kept and nothing below runs.
        if (intValue and 3 == 2 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val state = flashState
            // The when covers all three FlashMode values with no else, so adding a mode stops this
            // from compiling until it gets a branch.
            val imageVector =
                when (state.value) {
                    FlashMode.OFF -> {
                        // Check-then-store cache: the first OFF render builds the vector and
                        // writes it to the static field, and every later call returns that same
                        // instance.
                        ImageVectorCache.cachedVector
                            ?: buildFlashOff().apply { ImageVectorCache.cachedVector = this }
                    }

                    FlashMode.AUTO -> {
                        VectorIcons2._icon
                            ?: buildFlashAuto().apply { VectorIcons2._icon = this }
                    }

                    FlashMode.ON -> {
                        FlashOnIconCache.cachedVector
                            ?: buildFlashOn().apply { FlashOnIconCache.cachedVector = this }
                    }
                }
            // Follows the same three-way choice as the vector, so the text passed alongside the
            // icon always matches the mode shown.
            val description =
                when (state.value) {
                    FlashMode.OFF -> "闪光灯关"
                    FlashMode.AUTO -> "闪光灯自动"
                    FlashMode.ON -> "闪光灯开"
                }

            val body: @Composable () -> Unit = { ImageVectorIcon(imageVector, description, tint = Color.White) }
            // The composable lambda is called directly as a (Composer, Int) function with change
            // flags 0, so it composes inside this same group.
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }

    /**
     * Builds a 24 by 24 dp icon on a 24-unit viewport, so path units map one to one onto dp.
     * Traced, the bolt runs from (7,2) down to (7,13), right to (10,13), down to (10,22), then
     * diagonally to (17,10), left to (13,10), up to (17,2), and closes back to (7,2).
     */
    private fun buildFlashOn(): ImageVector {
        val imageVectorBuilder =
            ImageVector.Builder(
                "Filled.FlashOn",
                24f.dp,
                24f.dp,
                24f,
                24f,
                autoMirror = false,
            )
        val path =
            PathBuilder().apply {
                moveTo(7f, 2f)
                verticalLineToRelative(11f)
                horizontalLineToRelative(3f)
                verticalLineToRelative(9f)
                lineToRelative(7f, -12f)
                horizontalLineToRelative(-4f)
                lineToRelative(4f, -8f)
                close()
            }.nodes
        val defaultFillType = DefaultFillType
        val solidColor = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        // Fill is solid black at full alpha and the stroke is null, so the cap, join, width and
        // miter arguments set nothing that is drawn.
        return imageVectorBuilder
            .addPath(
                path,
                defaultFillType,
                "",
                solidColor,
                1f,
                null,
                1f,
                1f,
                strokeCap,
                strokeJoin,
                1f,
            ).build()
    }

    /**
     * Three subpaths share one fill. The first is a bolt. The second is an A-shaped outline
     * starting at (19,2) whose base at y 11 spans x 13.8 to 22.2. The third is a small triangle
     * from (16.85,7.65) to (18,4) to (19.15,7.65) and back.
     */
    private fun buildFlashAuto(): ImageVector {
        val imageVectorBuilder =
            ImageVector.Builder(
                "Filled.FlashAuto",
                24f.dp,
                24f.dp,
                24f,
                24f,
                autoMirror = false,
            )
        val path =
            PathBuilder().apply {
                // Bolt trace: (3,2) down to (3,14), right to (6,14), down to (6,23), diagonal to
                // (13,11), left to (9,11), up to (13,2), then back to (3,2).
                moveTo(3f, 2f)
                verticalLineToRelative(12f)
                horizontalLineToRelative(3f)
                verticalLineToRelative(9f)
                lineToRelative(7f, -12f)
                lineTo(9f, 11f)
                lineToRelative(4f, -9f)
                lineTo(3f, 2f)
                close()
                moveTo(19f, 2f)
                horizontalLineToRelative(-2f)
                lineToRelative(-3.2f, 9f)
                horizontalLineToRelative(1.9f)
                lineToRelative(0.7f, -2f)
                horizontalLineToRelative(3.2f)
                lineToRelative(0.7f, 2f)
                horizontalLineToRelative(1.9f)
                lineTo(19f, 2f)
                close()
                moveTo(16.85f, 7.65f)
                lineTo(18f, 4f)
                lineToRelative(1.15f, 3.65f)
                horizontalLineToRelative(-2.3f)
                close()
            }.nodes
        val defaultFillType = DefaultFillType
        val solidColor = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        return imageVectorBuilder
            .addPath(
                path,
                defaultFillType,
                "",
                solidColor,
                1f,
                null,
                1f,
                1f,
                strokeCap,
                strokeJoin,
                1f,
            ).build()
    }

    /**
     * Draws the bolt with a diagonal slash. Unlike the other two builders, the path starts from
     * PathBuilders.startPath with four coordinates rather than from a bare PathBuilder.
     */
    private fun buildFlashOff(): ImageVector {
        val imageVectorBuilder =
            ImageVector.Builder(
                "Filled.FlashOff",
                24f.dp,
                24f.dp,
                24f,
                24f,
                autoMirror = false,
            )
        val path =
            PathBuilders.startPath(3.27f, 3f, 2f, 4.27f).apply {
                lineToRelative(5f, 5f)
                verticalLineTo(13f)
                horizontalLineToRelative(3f)
                verticalLineToRelative(9f)
                lineToRelative(3.58f, -6.14f)
                // The points (17.73,20) and (19,18.73), together with the closing line to
                // (3.27,3), form the long edge of the slash running corner to corner.
                lineTo(17.73f, 20f)
                lineTo(19f, 18.73f)
                lineTo(3.27f, 3f)
                close()
                // Second subpath: (17,10) left to (13,10), up to (17,2), left to (7,2), down to
                // (7,4.18), diagonal to (15.46,12.64), then back to (17,10).
                moveTo(17f, 10f)
                horizontalLineToRelative(-4f)
                lineToRelative(4f, -8f)
                horizontalLineTo(7f)
                verticalLineToRelative(2.18f)
                lineToRelative(8.46f, 8.46f)
                lineTo(17f, 10f)
                close()
            }.nodes
        val defaultFillType = DefaultFillType
        val solidColor = SolidColor(Color.Black)
        val strokeCap = StrokeCap.Butt
        val strokeJoin = StrokeJoin.Bevel
        return imageVectorBuilder
            .addPath(
                path,
                defaultFillType,
                "",
                solidColor,
                1f,
                null,
                1f,
                1f,
                strokeCap,
                strokeJoin,
                1f,
            ).build()
    }
}
