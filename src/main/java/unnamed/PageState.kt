/*
 * Holds the capture settings as an immutable value and builds it from shared preferences. Each
 * boolean key falls back to its constructor default, and the three texts are trimmed once after
 * loading, so callers get defaults for any key never stored.
 */
package unnamed

import android.content.Context

// Photo capture settings (prefs "photo_capture_settings"): shutter sound and which watermark lines to draw.
data class PageState(
    @JvmField val shutterSoundEnabled: Boolean = true,
    @JvmField val watermarkEnabled: Boolean = true,
    @JvmField val showLatLon: Boolean = true,
    @JvmField val showAzimuth: Boolean = true,
    @JvmField val showTime: Boolean = true,
    @JvmField val showWeather: Boolean = false,
    @JvmField val showLocation: Boolean = false,
    @JvmField val showRemark: Boolean = false,
    @JvmField val weatherText: String = "",
    @JvmField val locationText: String = "",
    @JvmField val remarkText: String = ""
) {
    // The texts as stored and drawn: trimmed.
    fun normalized(): PageState = copy(weatherText = weatherText.trim(), locationText = locationText.trim(), remarkText = remarkText.trim())
}

/**
 * Both names refer to the same class, so a WatermarkSettings value is a PageState and has copy and
 * normalized.
 */
typealias WatermarkSettings = PageState

// Reads the saved settings; an unset place text falls back to the marking's location text.
fun loadWatermarkSettings(context: Context, locationText: String): WatermarkSettings {
    // Mode 0 is MODE_PRIVATE, and only keys stored under this file name are seen here.
    val prefs = context.getSharedPreferences("photo_capture_settings", 0)
    // The fallbacks come from a default instance, so the defaults are defined only in the
    // constructor; an unset show_weather reads false.
    val defaults = PageState()
    // The arguments are positional and must follow the constructor's order. A stored location_text
    // of "  Dock 4 " comes out as "Dock 4". A stored blank value ends up empty rather than falling
    // back to the given text.
    return PageState(
        prefs.getBoolean("shutter_sound_enabled", defaults.shutterSoundEnabled),
        prefs.getBoolean("watermark_enabled", defaults.watermarkEnabled),
        prefs.getBoolean("show_lat_lon", defaults.showLatLon),
        prefs.getBoolean("show_azimuth", defaults.showAzimuth),
        prefs.getBoolean("show_time", defaults.showTime),
        prefs.getBoolean("show_weather", defaults.showWeather),
        prefs.getBoolean("show_location", defaults.showLocation),
        prefs.getBoolean("show_remark", defaults.showRemark),
        prefs.getString("weather_text", null) ?: "",
        prefs.getString("location_text", null) ?: locationText,
        prefs.getString("remark_text", null) ?: ""
    ).normalized()
}
