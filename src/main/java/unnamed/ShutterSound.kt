package unnamed

import android.media.MediaActionSound

// One shared, loaded MediaActionSound for the shutter click (created under lock on first use).
object ShutterSound {
    @JvmField val lock = Any()
    @JvmField var sound: MediaActionSound? = null
    var instance: MediaActionSound?
        get() = sound
        set(value) { sound = value }
}
