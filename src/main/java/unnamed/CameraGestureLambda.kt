/*
 * Bridges Compose pointer input to camera zoom. On each call it checks three shared states and, if
 * they allow it, passes every transform gesture to a ZoomGestureLambda that shares the same zoom
 * level, zoom bounds, camera controller, pressed flag and pointer count.
 */
package unnamed

import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 相机预览的缩放手势：仅在未加载、未处理且 Camera2 未隐藏时响应。
 */
class CameraGestureLambda(
    private val isLoading: MutableState<Boolean>,
    private val isProcessing: MutableState<Boolean>,
    private val cameraState: MutableState<CameraBackend>,
    private val zoomLevel: MutableFloatState,
    private val minZoom: MutableFloatState,
    private val maxZoom: MutableFloatState,
    private val gestureHandler: LifecycleCameraController,
    private val isPressed: MutableState<Boolean>,
    private val pointerCount: MutableIntState
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // The states are read once when this call starts. If the check fails, the function returns
        // at once and no gestures are detected in this call.
        if (!isLoading.value && !isProcessing.value && cameraState.value != CameraBackend.Camera2Hidden) {
            val gestureCallback = ZoomGestureLambda(zoomLevel, minZoom, maxZoom, gestureHandler, isPressed, pointerCount)
            // The cast reuses the callback as the four-argument onGesture type.
            // detectTransformGestures suspends here and reports centroid, pan, zoom and rotation
            // to it.
            @Suppress("UNCHECKED_CAST") scope.detectTransformGestures(onGesture = gestureCallback as (Offset, Offset, Float, Float) -> Unit)
        }
    }
}
