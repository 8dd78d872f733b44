/*
 * Undoes one registration chosen by kind. first is the source (sensor manager, context, lifecycle
 * owner or prefs), and second is the listener removed from it. Kinds 11 and 12 share the prefs
 * path, and any other kind throws IllegalStateException.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** onDispose of the DisposableEffects, by kind: each removes the listener it was given from its source. */
class DisposableEffectResult2(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        // first and second must have the types that kind expects, or the casts throw
        // ClassCastException.
        when (kind) {
            2 -> (first as SensorManager).unregisterListener(second as SensorEventListener)
            7 -> (first as Context).unregisterReceiver(second as BroadcastReceiver)
            10 -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            11, 12 -> (first as SharedPreferences).unregisterOnSharedPreferenceChangeListener(second as SharedPreferences.OnSharedPreferenceChangeListener)
            else -> throw IllegalStateException("DisposableEffectResult2 kind $kind")
        }
    }
}
