/*
 * Packs many unrelated one-argument callbacks into one Function1 class: the kind given at
 * construction selects a branch of invoke, and the companion keeps one shared instance per kind.
 * Every branch except the identity branch casts its argument to the type it expects, so passing
 * anything else throws ClassCastException. The branches include semantics setters, converters for
 * animations and saved state, getters on camera and database objects, and handlers that ignore
 * their input and return Unit. The two scroll-semantics branches take their range lambdas from
 * DefaultValueFactory.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

class MixedLambdaDispatch(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {
    /**
     * Kinds outside 0 to 28 all reach the last branch, which requires an InputState argument.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                return Unit
            }
            1 -> {
                val context = p1 as Context
                // Unwraps one level only: a ContextWrapper yields its base context, and any
                // Context that is not a ContextWrapper yields null.
                return if (context is ContextWrapper) context.baseContext else null
            }
            // The Long conversion's result is discarded; the branch only requires p1 to be a
            // Number and returns Unit.
            2 -> {
                (p1 as Number).toLong()
                return Unit
            }
            3 -> {
                // Returns its argument unchanged and without a cast, so any value, including null,
                // passes through.
                return p1
            }
            4 -> {
                val z = p1 as Boolean
                return z
            }
            5 -> {
                val isRecording = p1 as Boolean
                return isRecording
            }
            6 -> {
                // Kind 6 returns whatever db.read() gives, while kind 7 only checks the type and
                // returns null without touching the database.
                val db = p1 as SqlDatabase
                return db.read()
            }
            7 -> {
                p1 as SqlDatabase
                return null
            }
            // Kinds 8 and 9 read the timestamp and the flash mode of the same capture info.
            8 -> {
                val info = p1 as CameraCaptureInfo
                return info.timestamp
            }
            9 -> {
                val info = p1 as CameraCaptureInfo
                return info.flashMode
            }
            10 -> {
                val result1 = p1 as TextLayoutResult
                return Unit
            }
            11 -> {
                val result1 = p1 as TextLayoutResult
                return Unit
            }
            // Draws the wrapped content unchanged and adds nothing on top.
            12 -> {
                (p1 as ContentDrawScope).drawContent()
                return Unit
            }
            13 -> {
                // Reads LocalContext's current value through the accessor scope passed in as p1.
                val context = with(p1 as CompositionLocalAccessorScope) { LocalContext.currentValue }
                // Television devices get their own defaults
                return if (context.packageManager.hasSystemFeature("android.software.leanback")) {
                    TelevisionDefaults.DEFAULT
                } else {
                    TouchDefaults.DEFAULT
                }
            }
            14 -> {
                // After the Oklab conversion, the red, green and blue slots hold lightness, a and
                // b. The vector puts alpha first, so opaque white becomes roughly (1, 1, 0, 0).
                val oklab = (p1 as Color).convert(ColorSpaces.Oklab)
                val red = oklab.red
                val green = oklab.green
                val blue = oklab.blue
                val alpha = oklab.alpha
                return AnimationVector4D(alpha, red, green, blue)
            }
            15 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                return Unit
            }
            // Kinds 16 and 19 both mark the node as a container, while kinds 0, 15, 18 and 23 cast
            // to the receiver and set nothing.
            16 -> {
                (p1 as SemanticsPropertyReceiver).isContainer = true
                return Unit
            }
            17 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Value and maximum both come from factories that return 0f, and reverse scrolling
                // is false, so the node reports a horizontal range with value 0 and maximum 0.
                receiver.horizontalScrollAxisRange =
                    ScrollAxisRange(
                        DefaultValueFactory.HORIZONTAL_SCROLL_VALUE as () -> Float,
                        DefaultValueFactory.HORIZONTAL_SCROLL_MAX as () -> Float,
                        false,
                    )
                return Unit
            }
            18 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                return Unit
            }
            19 -> {
                (p1 as SemanticsPropertyReceiver).isContainer = true
                return Unit
            }
            20 -> {
                // toInt truncates fractions toward zero, so 2.9 gives 2 and -2.9 gives -2; kind 21
                // behaves the same way.
                return (p1 as Number).toInt()
            }
            21 -> {
                return (p1 as Number).toInt()
            }
            22 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Works like kind 17 but on the vertical axis, with its own pair of 0f factories.
                receiver.verticalScrollAxisRange =
                    ScrollAxisRange(
                        DefaultValueFactory.VERTICAL_SCROLL_VALUE as () -> Float,
                        DefaultValueFactory.VERTICAL_SCROLL_MAX as () -> Float,
                        false,
                    )
                return Unit
            }
            23 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                return Unit
            }
            24 -> {
                // Expects at least two entries, an Int at index 0 and a Float at index 1. For
                // example, [3, 0.25f] gives SavedPageState(3, 0.25f, ...). A shorter list or other
                // types throw, and the whole list is also captured by the CapturingLambda passed
                // as the third argument.
                val list = p1 as List<*>
                val companion = SavedPageState.COMPANION
                val intValue = list[0] as Int
                val floatValue = list[1] as Float
                val capturing = CapturingLambda(list, 8)
                return SavedPageState(intValue, floatValue, capturing)
            }
            25 -> {
                val it = p1 as PointerInputChange
                // Accepts every pointer change without reading it.
                return true
            }
            26 -> {
                // Accepts any Number and halves it as a Float, so 80 gives 40f.
                val battery = (p1 as Number).toFloat()
                val factor = FloatDefaults.FACTOR
                return battery * 0.5f
            }
            27 -> {
                val origin = p1 as TransformOrigin
                // Kinds 27 and 28 are inverses: TransformOrigin(0.25, 0.75) becomes
                // AnimationVector2D(0.25, 0.75) and back again, so an animation can interpolate
                // the pivot fractions.
                return AnimationVector2D(origin.pivotFractionX, origin.pivotFractionY)
            }
            28 -> {
                val vector = p1 as AnimationVector2D
                return TransformOrigin(vector.v1, vector.v2)
            }
            else -> {
                // Any kind from 29 up lands here; the argument must be an InputState, but only the
                // cast uses it, and the result comes from ResultUtils.createDefault.
                val input = p1 as InputState
                return ResultUtils.createDefault(7, null)
            }
        }
    }

    /**
     * Every instance declares arity 1 to match the single-argument invoke; the names label the
     * branch each instance selects.
     */
    companion object {
        @JvmField val EMPTY_SEMANTICS = MixedLambdaDispatch(1, 0)
        @JvmField val BASE_CONTEXT = MixedLambdaDispatch(1, 1)
        @JvmField val IGNORE_LONG = MixedLambdaDispatch(1, 2)
        @JvmField val IDENTITY = MixedLambdaDispatch(1, 3)
        @JvmField val BOOLEAN_IDENTITY = MixedLambdaDispatch(1, 4)
        @JvmField val BOOLEAN_VALUE = MixedLambdaDispatch(1, 5)
        @JvmField val DATABASE_READ = MixedLambdaDispatch(1, 6)
        @JvmField val DATABASE_IGNORE = MixedLambdaDispatch(1, 7)
        @JvmField val TIMESTAMP_OF = MixedLambdaDispatch(1, 8)
        @JvmField val FLASH_MODE_OF = MixedLambdaDispatch(1, 9)
        @JvmField val IGNORE_TEXT_LAYOUT = MixedLambdaDispatch(1, 10)
        @JvmField val IGNORE_TEXT_LAYOUT_SECOND = MixedLambdaDispatch(1, 11)
        @JvmField val DRAW_CONTENT = MixedLambdaDispatch(1, 12)
        @JvmField val DEVICE_DEFAULTS = MixedLambdaDispatch(1, 13)
        @JvmField val COLOR_TO_VECTOR = MixedLambdaDispatch(1, 14)
        @JvmField val EMPTY_SEMANTICS_SECOND = MixedLambdaDispatch(1, 15)
        @JvmField val CONTAINER_SEMANTICS = MixedLambdaDispatch(1, 16)
        @JvmField val HORIZONTAL_SCROLL_SEMANTICS = MixedLambdaDispatch(1, 17)
        @JvmField val EMPTY_SEMANTICS_THIRD = MixedLambdaDispatch(1, 18)
        @JvmField val CONTAINER_SEMANTICS_SECOND = MixedLambdaDispatch(1, 19)
        @JvmField val TO_INT = MixedLambdaDispatch(1, 20)
        @JvmField val TO_INT_SECOND = MixedLambdaDispatch(1, 21)
        @JvmField val VERTICAL_SCROLL_SEMANTICS = MixedLambdaDispatch(1, 22)
        @JvmField val EMPTY_SEMANTICS_FOURTH = MixedLambdaDispatch(1, 23)
        @JvmField val RESTORE_PAGE_STATE = MixedLambdaDispatch(1, 24)
        @JvmField val ACCEPT_ALL_POINTERS = MixedLambdaDispatch(1, 25)
        @JvmField val HALF = MixedLambdaDispatch(1, 26)
        @JvmField val TRANSFORM_ORIGIN_TO_VECTOR = MixedLambdaDispatch(1, 27)
        @JvmField val VECTOR_TO_TRANSFORM_ORIGIN = MixedLambdaDispatch(1, 28)
        @JvmField val CREATE_DEFAULT = MixedLambdaDispatch(1, 29)
    }
}
