@file:OptIn(ExperimentalCamera2Interop::class)

package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector

// Finds the marking camera's wide-angle lens: below 1x zoom on the current camera (logical zoom), or
// another back camera whose focal length over sensor width is shorter (an independent camera).
object WideAngleLensResolver {
    fun resolve(cameraInfo: CameraInfo, available: List<CameraInfo>, manager: CameraManager?, minZoomOverride: Float?): WideAngleLensInfo? {
        val candidates = ArrayList<WideAngleLensCandidate>()
        if (minZoomOverride != null && minZoomOverride < 0.99f) candidates.add(WideAngleLensCandidate(minZoomOverride))
        cameraInfo.zoomState.value?.minZoomRatio?.let { if (it < 0.99f) candidates.add(WideAngleLensCandidate(it)) }
        val defaultId = runCatching { Camera2CameraInfo.from(cameraInfo).cameraId }.getOrNull()
        val defaultCrop = defaultId?.let { cropFactor(manager, it) }
        if (defaultCrop != null) {
            for (info in available) {
                if (info.lensFacing != CameraSelector.LENS_FACING_BACK) continue
                val id = runCatching { Camera2CameraInfo.from(info).cameraId }.getOrNull() ?: continue
                if (id == defaultId) continue
                val crop = cropFactor(manager, id) ?: continue
                candidates.add(WideAngleLensCandidate(CameraSource.INDEPENDENT_CAMERA, crop / defaultCrop, id))
            }
        }
        // The widest lens wins; on a tie logical zoom (no camera switch) goes first.
        return candidates.filter { it.zoomRatio < 0.99f }.minWithOrNull(compareBy({ it.zoomRatio }, { it.source.ordinal }))
    }

    // Shortest focal length over sensor width (as CameraLensUtil.getCropFactor).
    private fun cropFactor(manager: CameraManager?, id: String): Float? {
        val characteristics = runCatching { manager?.getCameraCharacteristics(id) }.getOrNull() ?: return null
        val focal = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.minOrNull()?.takeIf { it > 0f } ?: return null
        val width = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)?.width?.takeIf { it > 0f } ?: return null
        return focal / width
    }

    fun usesSeparateCamera(type: WideAngleLensType): Boolean = type != CameraSource.LOGICAL_ZOOM

    fun isVendorRestricted(): Boolean = Build.MANUFACTURER.let {
        it.equals("Xiaomi", true) || it.equals("Redmi", true) || it.equals("POCO", true)
    }
}
