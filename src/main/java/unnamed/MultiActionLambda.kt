/*
 * Acts as many small single-argument lambdas in one class, with the constructor's kind fixed for
 * the life of an instance so every call runs the same branch. The branches cover Compose drawing
 * (a ring, a crosshair, a tick dial, a hill backdrop, a compass needle), navigation options,
 * accessibility text, casts, and String formatting of FeatureShape fields and camera sizes. Each
 * branch casts p1 to the type it expects, so a mismatched argument throws ClassCastException
 * except where a safe cast is used. Any kind without its own branch, including 10, 12 and 13,
 * falls to the else branch and needs a GeoFeature.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import com.caldatia.ls_map_android.data.model.GeoFeature

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import androidx.navigation.NavOptionsBuilder

// Several single-argument lambda bodies; kind selects which one runs.
class MultiActionLambda(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Expression body: the last expression of the chosen branch is returned, so drawing and
     * option-setting branches return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0-2 and 24-26 are identical; they set launchSingleTop so navigating to the
        // destination already on top of the back stack reuses it instead of stacking a copy.
        0 -> { val builder = p1 as NavOptionsBuilder; builder.launchSingleTop = true }
        1 -> { val builder = p1 as NavOptionsBuilder; builder.launchSingleTop = true }
        2 -> { val builder = p1 as NavOptionsBuilder; builder.launchSingleTop = true }
        // Ignores its argument and always returns true.
        3 -> { true }
        4 -> { val scope = p1 as DrawScope
            val cx = scope.size.width / 2f
            val cy = scope.size.height / 2f
            // On a 48x40 canvas minDimension is 40, so r = 18; the 2.5 stroke is centered on the
            // circle, so its outer edge reaches 19.25 and stays inside the 20 half-height.
            val r = (scope.size.minDimension / 2f) - 2f
            scope.drawCircle(
                color = Color.White,
                radius = r,
                center = Offset(cx, cy),
                style = Stroke(width = 2.5f)
            )
        }
        5 -> { val scope = p1 as DrawScope
            val cx = scope.size.width / 2f
            val cy = scope.size.height / 2f
            val line = Color(0xFFE53935)
            scope.drawLine(line, Offset(0f, cy), Offset(scope.size.width, cy), strokeWidth = 1.5f)
            scope.drawLine(line, Offset(cx, 0f), Offset(cx, scope.size.height), strokeWidth = 1.5f)
            val key = Color(0xFFFFEB3B)
            // The short yellow cross, 16 px each way, is drawn after the full-length red lines so
            // it sits on top at the center.
            scope.drawLine(key, Offset(cx - 8f, cy), Offset(cx + 8f, cy), strokeWidth = 2f)
            scope.drawLine(key, Offset(cx, cy - 8f), Offset(cx, cy + 8f), strokeWidth = 2f)
        }
        6 -> { val scope = p1 as DrawScope
            val c = Offset(scope.size.width / 2f, scope.size.height / 2f)
            val r1 = scope.size.minDimension / 2f - 4f
            scope.drawCircle(
                color = Color.White.copy(alpha = 0.45f),
                radius = r1,
                center = c,
                style = Stroke(width = 2.8f)
            )
            // deg runs 0, 10, ..., 350, giving 36 ticks, of which the 12 at multiples of 30 are
            // major.
            for (deg in 0 until 360 step 10) {
                val rad = Math.toRadians(deg.toDouble())
                val major = deg % 30 == 0
                val len = if (major) 12f else 6f
                val r0 = r1 - len
                // Angles run clockwise from twelve o'clock: sin gives x and cos is subtracted
                // because screen y grows downward, so deg 90 lands at (c.x + r, c.y); ticks run
                // inward from the ring r1 to r1 - len.
                val p0 = Offset(
                    c.x + (sin(rad) * r0).toFloat(),
                    c.y - (cos(rad) * r0).toFloat()
                )
                val p1p = Offset(
                    c.x + (sin(rad) * r1).toFloat(),
                    c.y - (cos(rad) * r1).toFloat()
                )
                scope.drawLine(
                    color = Color.White.copy(alpha = if (major) 0.9f else 0.55f),
                    start = p0,
                    end = p1p,
                    strokeWidth = if (major) 2.5f else 1.6f
                )
            }
        }
        // Safe cast: returns null instead of throwing when p1 is not a CoroutineDispatcher.
        7 -> { p1 as? CoroutineDispatcher }
        8 -> { p1 as Result<*>; Unit }
        // Nesting recurses through a fresh instance of kind 9, so arrayOf(1, arrayOf(2, 3))
        // becomes "[1, [2, 3]]".
        9 -> { if (p1 is Array<*>) {
                // Arrays are joined with this same transform applied to each element.
                p1.joinToString(prefix = "[", postfix = "]") { MultiActionLambda(9).invoke(it) as String }
            } else {
                // Kotlin's toString on a nullable receiver turns a null p1 into "null".
                p1.toString()
            }
        }
        // library copy cut: kind 10, coroutine debug-probes owner probe (no app caller)
        11 -> { p1 as? ExecutorCoroutineDispatcher }
        // library copy cut: kinds 12-13, camera-pipe "CXCP" trace (no app caller)
        14 -> { (p1 as FeatureShape).feature.type.name }
        15 -> { (p1 as FeatureShape).feature.name }
        16 -> { (p1 as FeatureShape).feature.taskName }
        17 -> { val createdAt = (p1 as FeatureShape).feature.createdAt
            // createdAt is read as epoch milliseconds and formatted in the default time zone; any
            // exception from formatting yields "" instead of propagating.
            runCatching {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(createdAt))
            }.getOrDefault("")
        }
        // Null optional fields become "" so callers always get a non-null String.
        18 -> { (p1 as FeatureShape).feature.templateId ?: "" }
        19 -> { (p1 as FeatureShape).feature.iconBuiltIn ?: "" }
        20 -> { (p1 as FeatureShape).feature.iconUri ?: "" }
        // A 1920 by 1080 size becomes "1920x1080".
        21 -> { (p1 as CameraOutputSize).let { "${it.width}x${it.height}" } }
        22 -> { val callbackValue = p1 as Int
            callbackValue + -4611686018427387904L
        }
        23 -> { val scope = p1 as DrawScope
            val w = scope.size.width
            val h = scope.size.height
            val mountain1 = Path()
            // Both hill bands close along the bottom edge; on h = 100 the back band starts at y 58
            // and the front at y 68, and the front is drawn second so it overlaps the back.
            mountain1.moveTo(0f, h * 0.58f)
            mountain1.quadraticBezierTo(w * 0.3f, h * 0.52f, w * 0.6f, h * 0.56f)
            mountain1.quadraticBezierTo(w * 0.85f, h * 0.60f, w, h * 0.55f)
            mountain1.lineTo(w, h)
            mountain1.lineTo(0f, h)
            mountain1.close()
            scope.drawPath(mountain1, Palette.hillBack)
            val mountain2 = Path()
            mountain2.moveTo(0f, h * 0.68f)
            mountain2.quadraticBezierTo(w * 0.35f, h * 0.74f, w * 0.7f, h * 0.69f)
            mountain2.quadraticBezierTo(w * 0.9f, h * 0.66f, w, h * 0.72f)
            mountain2.lineTo(w, h)
            mountain2.lineTo(0f, h)
            mountain2.close()
            scope.drawPath(mountain2, Palette.hillFront)
            // A glow fading to transparent, centered at 85% width and 12% height with radius 55%
            // of width, drawn last so it lies over both hills.
            scope.drawCircle(
                brush = Brush.radialGradient(
                    listOf(Color(0x144A7C8A), Color.Transparent),
                    center = Offset(w * 0.85f, h * 0.12f),
                    radius = w * 0.55f
                ),
                radius = w * 0.55f,
                center = Offset(w * 0.85f, h * 0.12f)
            )
        }
        24 -> { val builder = p1 as NavOptionsBuilder; builder.launchSingleTop = true }
        25 -> { val builder = p1 as NavOptionsBuilder; builder.launchSingleTop = true }
        26 -> { val builder = p1 as NavOptionsBuilder; builder.launchSingleTop = true }
        27 -> { val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = "绘制顶点" }
        28 -> { val scope = p1 as DrawScope
            val w = scope.size.width
            val h = scope.size.height
            val cx = w / 2f
            // On a 100x100 canvas cx = 50 and cy = 58, where both needle halves meet and the hub
            // sits.
            val cy = h * 0.58f
            val armLen = w * 0.16f
            val splay = w * 0.22f

            // Lower needle half pointing down (light grey) with a dark outline.
            val left = Path()
            // Lower tip at (50, 98.5) with base from 28 to 72; each fill is drawn before its
            // outline so the stroke shows on top.
            left.moveTo(cx, h - 1.5f)
            left.lineTo(cx + splay, cy)
            left.lineTo(cx - splay, cy)
            left.close()
            scope.drawPath(left, Color(0xFFE6E6E6))
            scope.drawPath(left, Color(0x55000000), style = Stroke(width = 1.1f))

            // Upper needle half pointing up (red) with a white outline.
            val top = Path()
            // Upper tip at (50, 1.5) with a narrower base from 34 to 66, since armLen is smaller
            // than splay.
            top.moveTo(cx, 1.5f)
            top.lineTo(cx + armLen, cy)
            top.lineTo(cx - armLen, cy)
            top.close()
            scope.drawPath(top, Color(0xFFE53935))
            scope.drawPath(top, Color.White, style = Stroke(width = 1.2f))

            // Center hub.
            scope.drawCircle(Color.White, w * 0.07f, Offset(cx, cy))
        }
        else -> { (p1 as GeoFeature).id.toString() }
    }
}
