package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * Supplies the initial value for slot index. Each call builds new state holders, so no two callers
 * share one. Any index above 28 falls back to an empty-string state, as 28 does.
 */
class DefaultValueSupplier(
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (index) {
            0 -> mutableStateOf(false)
            1 -> mutableStateOf(false)
            2 -> mutableStateOf(null)
            3 -> mutableStateOf(false)
            4 -> mutableStateOf(false)
            5 -> mutableStateOf(null)
            6 -> mutableStateOf(false)
            7 -> mutableStateOf(false)
            8 -> mutableStateOf(null)
            // library copy cut: 9, 10 (CameraX quirk and config defaults)
            11 -> mutableStateOf(emptyList<Any?>())
            12 -> mutableStateOf(emptyList<Any?>())
            13 -> mutableStateOf(GeoDataMode.ALL)
            14 -> mutableStateOf("")
            // Slots 15 and 25 carry no value.
            15 -> Unit
            // library copy cut: 16 (coroutines debug probes), 17-21 (CameraX video MIME support and surface-combination tables)
            // An exact, case-sensitive match on the brand string.
            22 -> android.os.Build.BRAND == "google"
            23 -> mutableStateOf("")
            24 -> mutableStateOf("")
            25 -> Unit
            26 -> mutableStateOf(DrawMode.NONE)
            27 -> mutableStateOf(false)
            28 -> mutableStateOf("")
            else -> mutableStateOf("")
        }
}
