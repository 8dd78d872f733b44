package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.osmdroid.util.GeoPoint
import kotlin.coroutines.resume

// Location helpers of the marking camera: the freshest last-known fix and bearing names for the watermark.
object LocationUtils {
    @JvmStatic
    fun getMyLocation(context: Context, provider: String?): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val providers = if (provider != null) listOf(provider) else
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
        // Without the location permission getLastKnownLocation throws; that counts as no fix.
        return providers.mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }.maxByOrNull { it.time }
    }

    @JvmStatic
    fun lastKnownLocation(context: Context, provider: String?): Location? = getMyLocation(context, provider)

    // Eight 45° sectors centred on the compass points: 0° ± 22.5° is 北, 90° is 东 ...
    @JvmStatic
    fun bearingToDirection(bearing: Float): String {
        val names = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")
        val normalized = ((bearing % 360f) + 360f) % 360f
        return names[((normalized + 22.5f) / 45f).toInt() % 8]
    }
}

/**
 * One fresh fix from [provider] (GPS when null) within [timeoutMs], through SingleLocationListener;
 * null on timeout, a disabled provider or a refused request (no permission).
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
suspend fun requestOnceLocation(context: Context, provider: String?, timeoutMs: Long): GeoPoint? {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    val fix = withTimeoutOrNull(timeoutMs) {
        suspendCancellableCoroutine<Location?> { continuation ->
            val listener = SingleLocationListener(continuation as kotlinx.coroutines.CancellableContinuationImpl<*>, manager)
            continuation.invokeOnCancellation { manager.removeUpdates(listener) }
            runCatching { manager.requestLocationUpdates(provider ?: LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper()) }
                .onFailure { if (continuation.isActive) continuation.resume(null) }
        }
    }
    return fix?.let { GeoPoint(it.latitude, it.longitude) }
}
