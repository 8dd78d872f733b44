/*
 * Mirrors one SharedPreferences entry into Compose state. When the "base_map_sync_request" key
 * changes, its long value is written into the MutableLongState, so composables that read it
 * recompose.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableLongState;

public final class BaseMapSyncListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MutableLongState $syncTimestamp$delegate;
    public final SharedPreferences $prefs;

    public BaseMapSyncListener(SharedPreferences sharedPreferences, MutableLongState mutableLongState) {
        this.$prefs = sharedPreferences;
        this.$syncTimestamp$delegate = mutableLongState;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String str) {
        // A null key is ignored. The hash test only filters quickly, and equals confirms the key.
        // An absent key reads as 0.
        if (str != null && str.hashCode() == -760087908 && str.equals("base_map_sync_request")) {
            long j = this.$prefs.getLong(str, 0L);
            this.$syncTimestamp$delegate.setLongValue(j);
        }
    }
}
