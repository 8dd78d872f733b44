/*
 * Draws the node's content and then, only while content() returns true, draws the bitmap over it.
 * When flip is set, the bitmap is mirrored left to right around the center.
 */
package unnamed

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class FlippedImageDrawLambda(
    val content: () -> Boolean,
    val flip: Boolean,
    val bitmap: ImageBitmap,
    val colorFilter: ColorFilter?,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) =
        with(scope) {
            drawContent()

            // content() is evaluated again on every draw pass.
            if (content()) {
                if (flip) {
                    val pivot = center
                    val previousSize = drawContext.size

                    // The canvas is saved before scaling so that the restore, given the previous size,
                    // can undo the mirror.
                    drawContext.canvas.save()
                    try {
                        // Scaling x by -1 around the center mirrors the image within the same
                        // bounds instead of moving it off-canvas.
                        drawContext.transform.scale(scaleX = -1f, scaleY = 1f, pivot = pivot)
                        drawImage(image = bitmap, colorFilter = colorFilter)
                    } finally {            // 即便 drawImage 出异常，也保证还原
                        // Also puts back the drawContext size captured before the transform.
                        drawContext.canvas.restore(); drawContext.size = previousSize
                    }
                } else {
                    drawImage(image = bitmap, colorFilter = colorFilter)
                }
            }
        }
}
