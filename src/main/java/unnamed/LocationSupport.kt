// The app's location helpers for the map's locate-once task: the permission check and one fix.
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.osmdroid.util.GeoPoint
import kotlin.coroutines.resume

object LocationSupport {
    /**
     * Either the fine or the coarse permission alone counts as access.
     */
    @JvmStatic
    fun hasLocationAccess(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The newest known fix, else the first update within timeoutMillis; null when none came. */
    @SuppressLint("MissingPermission")
    suspend fun awaitLocation(context: Context, timeoutMillis: Long): GeoPoint? {
        // A missing or differently typed service gives null rather than throwing.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // Only enabled providers are kept, with GPS ahead of network. If isProviderEnabled throws,
        // that provider counts as disabled.
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { runCatching { manager.isProviderEnabled(it) }.getOrDefault(false) }
        // A cached fix returns at once without waiting, and the newest by time wins. A provider
        // whose getLastKnownLocation throws is skipped.
        providers.mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }?.let { return GeoPoint(it.latitude, it.longitude) }
        // With no cached fix, only the first enabled provider is asked for updates. When none is
        // enabled there is nothing to wait on.
        val provider = providers.firstOrNull() ?: return null
        // On timeout the wait is cancelled and null is returned.
        return withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine { continuation ->
                val listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        // Updates stop after the first fix. isActive keeps a late callback from
                        // resuming a continuation that is already cancelled.
                        manager.removeUpdates(this)
                        if (continuation.isActive) continuation.resume(GeoPoint(location.latitude, location.longitude))
                    }
                }
                // A minimum time and distance of 0 accept the very first update, which is
                // delivered on the main looper.
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
                // Any cancellation, the timeout included, unregisters the listener.
                continuation.invokeOnCancellation { manager.removeUpdates(listener) }
            }
        }
    }
}
