package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState

/** Counts changes of the observed prefs, so the composable reading [count] re-reads them. */
class CounterListener(private val count: MutableIntState) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        count.intValue += 1
    }
}
