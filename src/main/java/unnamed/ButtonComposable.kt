// The app theme (Theme.kt): light or dark scheme from the ColorPalette2 colours, or the dynamic one on Android 12+
package unnamed

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

object ButtonComposable {
    /**
     * Reads the Long as Color's packed ULong value, so the palette constants must already be in
     * that packed form rather than plain ARGB ints.
     */
    private fun c(v: Long) = Color(v.toULong())
    /**
     * Built once, when the object is first used. Only primary, secondary and tertiary are set;
     * every other role keeps the Material default.
     */
    private val DarkColorScheme = darkColorScheme(c(ColorPalette2.palette1), secondary = c(ColorPalette2.palette2), tertiary = c(ColorPalette2.palette3))
    private val LightColorScheme = lightColorScheme(c(ColorPalette2.palette4), secondary = c(ColorPalette2.palette5), tertiary = c(ColorPalette2.palette6))

    @JvmStatic @Composable
    fun Button(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
        // Dynamic colour wins only on API 31 and up. Below that, dynamicColor is ignored: for
        // example, dynamicColor = true and darkTheme = true on API 30 gives DarkColorScheme.
        val colorScheme = when {
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
            darkTheme -> DarkColorScheme
            else -> LightColorScheme
        }
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
