/*
 * Turns each rotation-vector event into a heading in degrees. It builds the rotation matrix,
 * remaps it to the display's current rotation, reads the orientation angles and writes the
 * normalized azimuth to state. The three arrays are scratch buffers owned by the caller and are
 * overwritten on every event.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import com.caldatia.ls_map_android.data.model.normalizeBearing

/** The device heading from the rotation-vector sensor, in the display's orientation, into state (degrees). */
class RotationSensorListener(
    private val rotationMatrix: FloatArray,
    private val context: Context,
    private val remappedMatrix: FloatArray,
    private val orientation: FloatArray,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        // The display rotation is read on every event, so turning the device changes the remap at
        // once. A missing WindowManager or display takes the else branch, which leaves the axes
        // unchanged.
        val (x, y) = when ((context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.rotation) {
            Surface.ROTATION_90 -> SensorManager.AXIS_Y to SensorManager.AXIS_MINUS_X
            Surface.ROTATION_180 -> SensorManager.AXIS_MINUS_X to SensorManager.AXIS_MINUS_Y
            Surface.ROTATION_270 -> SensorManager.AXIS_MINUS_Y to SensorManager.AXIS_X
            else -> SensorManager.AXIS_X to SensorManager.AXIS_Y
        }
        SensorManager.remapCoordinateSystem(rotationMatrix, x, y, remappedMatrix)
        SensorManager.getOrientation(remappedMatrix, orientation)
        // orientation[0] is the azimuth in radians, from -π to π. For example, -1.5708 becomes
        // -90° before normalizeBearing.
        state.value = normalizeBearing(Math.toDegrees(orientation[0].toDouble()).toFloat())
    }

    /**
     * Accuracy changes are ignored, so headings are published at any accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
