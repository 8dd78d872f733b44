package unnamed

import androidx.camera.core.ImageCapture
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

// Where the user tapped to focus.
class FocusIndicatorState(val position: Offset)

// The focus ring: a 70 dp white square centred on the tap (as CameraFocusKt.FocusReticle draws it).
@Composable
fun FocusIndicator(state: FocusIndicatorState, modifier: Modifier?) {
    Box(
        (modifier ?: Modifier)
            .offset { IntOffset((state.position.x - 35.dp.toPx()).roundToInt(), (state.position.y - 35.dp.toPx()).roundToInt()) }
            .size(70.dp)
            .border(2.dp, Color.White)
    )
}

// CameraX flash: the capture flash mode, and the torch for ON (as CameraFocusKt.applyFlashMode).
fun applyCameraXFlashMode(controller: LifecycleCameraController, mode: FlashMode) {
    controller.imageCaptureFlashMode = when (mode) {
        FlashMode.OFF -> ImageCapture.FLASH_MODE_OFF
        FlashMode.AUTO -> ImageCapture.FLASH_MODE_AUTO
        FlashMode.ON -> ImageCapture.FLASH_MODE_ON
    }
    runCatching { controller.enableTorch(mode == FlashMode.ON) }
}
