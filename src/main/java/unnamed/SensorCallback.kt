package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.caldatia.ls_map_android.data.model.normalizeBearing

// The device bearing timeline: rotation-vector azimuths kept with their sensor timestamps, so a photo
// can take the bearing of the moment its frame was exposed. Callers lock on the timeline itself.
class SensorCallback : SensorEventListener {
    @JvmField val samples = BearingSamples()
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    // The newest sample taken at or before the frame time (elapsedRealtimeNanos clock), at most 1 s older.
    fun sampleAt(timestampNanos: Long): BearingSample? = synchronized(this) {
        samples.items.lastOrNull { it.timestampNanos <= timestampNanos && timestampNanos - it.timestampNanos <= 1_000_000_000L }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type != Sensor.TYPE_ROTATION_VECTOR) return
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        val bearing = normalizeBearing(Math.toDegrees(orientation[0].toDouble()).toFloat())
        synchronized(this) { samples.add(BearingSample(bearing, event.timestamp)) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    // The last 64 samples, oldest first.
    class BearingSamples {
        @JvmField val items = ArrayDeque<BearingSample>()
        fun add(sample: BearingSample) {
            if (items.size >= 64) items.removeFirst()
            items.addLast(sample)
        }
        fun latest(): BearingSample? = items.lastOrNull()
    }
}

typealias DeviceBearingTimeline = SensorCallback
