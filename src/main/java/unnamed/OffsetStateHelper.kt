package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

/** The photo preview's zoomable page (MapPhotoPreviewDialog, through ImagePagerContent). */
object OffsetStateHelper {
    /**
     * One photo, pinch-zoomed (1..5) and panned by PointerZoomPanGesture; dragging past a zoomed
     * photo's left or right edge calls onLeftEdge or onRightEdge. Zoom and offset start afresh for
     * each uri, and every zoom change is handed to onZoomChange.
     */
    @JvmStatic
    @Composable
    fun PhotoPage(image: ImageBitmap, modifier: Modifier, contentScale: ContentScale, uri: Any?,
                  onLeftEdge: () -> Any?, onRightEdge: () -> Any?, onZoomChange: (Float) -> Any?) {
        val zoom = remember(uri) { mutableStateOf(1f) }
        val offset = remember(uri) { mutableStateOf(Offset.Zero) }
        val size = remember { mutableStateOf(IntSize.Zero) }
        val gesture = remember(uri) { PointerZoomPanGesture({ onLeftEdge() }, { onRightEdge() }, zoom, offset, size) }
        LaunchedEffect(zoom.value) { onZoomChange(zoom.value) }
        Image(image, null, modifier.onSizeChanged { size.value = it }
            .pointerInput(gesture) { awaitEachGesture { with(gesture) { handle() } } }
            .graphicsLayer {
                scaleX = zoom.value
                scaleY = zoom.value
                translationX = offset.value.x
                translationY = offset.value.y
            }, contentScale = contentScale)
    }

    /** Keeps a zoomed photo's offset within its overflow: ±(zoom - 1)·size/2 on each axis. */
    @JvmStatic
    fun clampOffset(sizeState: MutableState<IntSize>, offset: Offset, zoom: Float): Offset {
        val maxX = (zoom - 1f) * sizeState.value.width / 2f
        val maxY = (zoom - 1f) * sizeState.value.height / 2f
        return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
    }
}
