package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Holder of the preferences file the session lives in. AuthTokenManager.clearSession clears the
 * whole file, so it holds nothing but the session keys.
 */
class MapConfig(context: Context) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("auth_session", Context.MODE_PRIVATE)
}
