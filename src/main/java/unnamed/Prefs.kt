package unnamed

import android.content.SharedPreferences

/** Holder of the "update_prefs" preferences (download_id, file_name, version_code, file_md5), set by App. */
object Prefs {
    @JvmStatic
    var updatePrefs: SharedPreferences? = null
}
