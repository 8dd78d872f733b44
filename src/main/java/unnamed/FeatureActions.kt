package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

// A feature's action sheet (DeferredActionRunner kind 5), opened the way UiActionRunner kind 1 and ClosureSwitch
// kind 1 open theirs: earlier entries cleared first, then the feature's id stored and the sheet shown.
object FeatureActions {
    @JvmStatic
    fun open(tags: SnapshotStateList<Any?>, metaData: SnapshotStateMap<Any?, Any?>, context: Context, result: MutableState<Any?>, tag: MutableState<Any?>, featureId: Long) {
        tags.clear()
        metaData.clear()
        result.value = featureId
        tag.value = true
    }
}
