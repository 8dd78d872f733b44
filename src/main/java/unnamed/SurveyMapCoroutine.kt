/*
 * Dispatches a two-argument suspend callback by kind, casting the receiver and both arguments to
 * the types that kind needs; a wrong type throws ClassCastException. For kind 0, coroutineScope
 * suspends the caller until SurveyMapTask and any children it launches finish.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import com.caldatia.ls_map_android.data.model.GeoDataType
import com.caldatia.ls_map_android.ui.map.SurveyViewModel
import kotlinx.coroutines.coroutineScope

/**
 * 两种挂起回调：
 * kind 0 处理按下手势，仅在节点启用且存在选择源时开启子协程作用域；
 * kind 1 以多边形类型更新指定 id 的图形数据。
 */
class SurveyMapCoroutine(
    val receiver: Any?,
    val kind: Int,
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val gestureState = first as MapGestureState
                val offset = second as Offset
                val selectionTest = receiver as SelectableModifierBase

                if (selectionTest.enabled) {
                    val selection = selectionTest.selection
                    if (selection != null) {
                        coroutineScope(SurveyMapTask(gestureState, offset, selection, selectionTest, null))
                    }
                }
            }

            else -> {
                // Any Number is accepted as the id and converted to Long, so Int ids work too; the
                // name is passed on as given.
                val id = (first as Number).toLong()
                val name = second as String
                val vm = receiver as SurveyViewModel
                vm.updateGeoData(id, GeoDataType.POLYGON, name)
            }
        }
    }
}
