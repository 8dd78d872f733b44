package com.caldatia.ls_map_android.ui.map.components

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import unnamed.DeviceBearingTimeline

// A bearing timeline fed by the rotation-vector sensor while the calling screen is shown.
@Composable
fun rememberDeviceBearingTimeline(context: Context): DeviceBearingTimeline {
    val timeline = remember { DeviceBearingTimeline() }
    DisposableEffect(context, timeline) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val sensor = manager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        // No sensor manager or rotation sensor: the timeline stays empty and photos carry no bearing.
        if (manager != null && sensor != null) manager.registerListener(timeline, sensor, SensorManager.SENSOR_DELAY_GAME)
        onDispose { manager?.unregisterListener(timeline) }
    }
    return timeline
}
