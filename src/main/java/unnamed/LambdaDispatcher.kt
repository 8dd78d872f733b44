/*
 * Packs many unrelated callbacks into one class: kind picks the branch, target is the captured
 * value cast to what that branch needs, and p1 is the argument cast likewise. Branches that act
 * for effect return Unit, while the rest return a string, a boolean, an offset, a state value or
 * the target itself. A kind with no branch, such as 2 or 11, throws IllegalStateException, and a
 * target or argument of the wrong type fails its cast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.caldatia.ls_map_android.ui.settings.SettingsViewModel
import java.nio.charset.Charset
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.mapsforge.map.android.view.MapView
import org.osmdroid.util.GeoPoint

/** One function object per `kind`, each acting on the captured `target`. */
class LambdaDispatcher(val target: Any?, val kind: Int) : ValueCallback {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // An element that is the collection itself prints as a marker, so a collection holding
            // itself is not rendered again inside itself.
            0 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            1 -> {
                val m = target as AbstractMap<*, *>
                val e = p1 as Map.Entry<*, *>
                "${if (e.key === m) "(this Map)" else e.key}=${if (e.value === m) "(this Map)" else e.value}"
            }
            3 -> {
                val m = target
                (p1 as Map.Entry<*, *>).key == m
            }
            4 -> {
                val m = target as State<Float>
                (p1 as GraphicsLayerScope).rotationZ = -m.value
                Unit
            }
            7 -> {
                val m = target as FieldMapping
                val j = p1 as FeatureShape
                val charset: Charset = Charsets.UTF_8
                val id =
                    parseFieldsJson(j.feature.extraJson)
                        .firstOrNull { it.key == m.key }
                        ?.value
                        .orEmpty()
                id
            }
            8 -> {
                (target as (String, Any?) -> Any?)
                    .invoke("读取图标（${(p1 as Long) / 1024} KB）", null)
                Unit
            }
            9 -> {
                val m = target as State<*>
                m.value
            }
            10 -> {
                val m = target as (Any?) -> Any?
                val coordinate = p1 as android.location.Location
                m.invoke(GeoPoint(coordinate.latitude, coordinate.longitude))
                Unit
            }
            // library copy cut: kind 11, LiveData Transformations.map step (no app caller)
            12 -> {
                val m = target as FocusState3
                // Both coordinates shift by half of 70.dp in pixels; at density 2 that is 70 px,
                // so an x of 100 gives 30.
                val offsetPx = with(p1 as Density) { 70.dp.toPx() } / 2f
                IntOffset(
                    x = (m.x - offsetPx).roundToInt(),
                    y = (m.y - offsetPx).roundToInt(),
                )
            }
            13 -> (target as (Int?) -> Any?).invoke(p1 as Int?)
            14 -> target as MapView
            15 -> target as org.osmdroid.views.MapView
            16 -> {
                val m = target as MutableState<String>
                m.value = p1 as String
                Unit
            }
            18 -> {
                val m = target as CompletableDeferred<Unit>
                m.complete(Unit)
                Unit
            }
            22 -> {
                val m = target as SurveyTaskSync
                // Only a true argument reaches onEnabled; false does nothing.
                if (p1 as Boolean) m.onEnabled(true)
                Unit
            }
            23 -> {
                Toast
                    .makeText(target as Context, if (p1 as Boolean) "缓存已清除" else "缓存清理失败", Toast.LENGTH_SHORT)
                    .show()
                Unit
            }
            24 -> {
                val m = target as SettingsViewModel
                m.viewModelScope.launch(
                    block = SettingsLoggingCoroutine(m, p1 as Boolean, null) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            25 -> {
                val match = p1 as MatchResult
                // Group 1 of the match names the key; a missing key gives an empty string, which
                // then fails the pattern check below.
                val text = (target as Map<String, String>)[match.groupValues[1]]?.trim().orEmpty()
                val pattern = Pattern.compile("""[-+]?(?:\d+(?:\.\d*)?|\.\d+)(?:[eE][-+]?\d+)?""")
                // The pattern admits only a plain decimal or exponent literal, so " 3.5 " becomes
                // "(3.5)", while text such as "1,5" throws IllegalArgumentException.
                require(pattern.matcher(text).matches())
                val number = text.toDoubleOrNull() ?: throw IllegalStateException("Not numeric")
                // A literal that passes the pattern can still overflow: 1e999 parses to Infinity
                // and fails this check.
                require(abs(number) <= Double.MAX_VALUE)
                "($number)"
            }
            26 -> {
                val m = target as MutableState<Any?>
                m.value = null
                Unit
            }
            else -> throw IllegalStateException("LambdaDispatcher kind $kind")
        }
}
