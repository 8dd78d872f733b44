/*
 * A single function object whose kind picks one of fifteen unrelated small actions and casts
 * target and extra to suit that action. Among them are settling a sheet offset, sending to a
 * channel, syncing a text field's selection, forwarding an IME action, navigating, storing a
 * Density, computing a sheet progress fraction, choosing a Rect and placing a selection handle.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * target and extra are cast inside each branch, so pairing the wrong objects with a kind fails
 * with ClassCastException only when invoke runs.
 */
class ComposeActionLambda(val kind: Int, val target: Any?, val extra: Any?) : () -> Any? {

    /**
     * Fixes kind to 9, so invoke calls navigator.d(entry).
     */
    constructor(navigator: mc2, entry: jc2, flag: Boolean) : this(9, navigator, entry)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val task = target as a8
                val map = task.o

                val sourceState = task.d()
                val closeReason = extra

                // A NaN offset means sourceState gives no position for extra. In that case the
                // float holders stay untouched and only task.g runs.
                val closeOffset = sourceState.d(closeReason)

                if (!closeOffset.isNaN()) {
                    val holder = map.a
                    holder.j.floatValue = closeOffset
                    holder.l.floatValue = 0f
                    task.h(null)
                }

                task.g(closeReason)
                Unit
            }

            // trySend never suspends, and a full or closed channel drops extra without throwing.
            1 -> {
                (target as Channel<Any?>).trySend(extra)
                Unit
            }

            2 -> {
                val field = target as TextFieldValue
                val selectionValue = extra as MutableState<TextFieldValue>

                val current = selectionValue.value

                // The value is replaced only when selection or composition differ, so a change to
                // the text alone leaves the stored value as it is.
                if (field.selection != current.selection || field.composition != current.composition) {
                    selectionValue.value = field
                }
                Unit
            }

            // Forwards the IME action to the u callback and reports it as handled by returning
            // true.
            3 -> {
                (target as jq1).u.invoke((extra as ImeOptions).imeAction)
                true
            }

            4 -> {
                (target as fo0).e(extra as jc2, false)
                Unit
            }

            5 -> {
                (target as wx2).e = (extra as a21).currentValueOf(LocalPinnableContainer)
                Unit
            }

            // Kinds 6 and 7 read the State's current value, build constraints with m40 and return
            // the measuring call's result.
            6 -> {
                val target = (target as State<*>).value as fm1
                val intrinsics = extra as dn1
                val constraints = m40((intrinsics.b.f as eo1).value as ah1, target)

                hm1(intrinsics, target, constraints)
            }

            7 -> {
                val target = (target as State<*>).value as rm2
                val intrinsics = extra as dm0
                val constraints = m40(intrinsics.c.f.value as ah1, target)

                sm2(intrinsics, target, constraints)
            }

            8 -> {
                val sheet = target as za3
                // SheetExpandSuspendLambda with tag 5 falls into its else branch, which calls c(),
                // and it is launched only when d accepts PartiallyExpanded. The branch returns
                // true in every case.
                if (sheet.a_2.d.invoke(ab3.PartiallyExpanded) as Boolean) {
                    (extra as CoroutineScope).launch(block = SheetExpandSuspendLambda(sheet, 5))
                }
                true
            }

            9 -> {
                (target as mc2).d(extra as jc2)
                Unit
            }

            10 -> {
                (target as ar0).b.value = extra as Density
                Unit
            }

            // Maps the current offset into 0..1 between peekPx and 0. For example, peekPx -120 and
            // offset -60 give (-60+120)/120 = 0.5.
            11 -> {
                val peekPx = (extra as MutableFloatState).floatValue
                val range = 0f - peekPx
                (((target as ar0).a.f() - peekPx) / range).coerceIn(0f, 1f)
            }

            12 -> {
                val sheet = target as ar0
                // The hide coroutine is launched only if d accepts Closed. The branch returns true
                // either way.
                if (sheet.a.d.invoke(br0.Closed) as Boolean) {
                    (extra as CoroutineScope).launch(block = yv1(sheet, null, 8))
                }
                true
            }

            // A given Rect wins. Otherwise the attached coordinates' size is used as a Rect at the
            // origin, and detached coordinates give null.
            13 -> (target as Rect?) ?: (extra as LayoutCoordinates).takeIf { it.isAttached }?.size?.toSize()?.toRect()

            else -> {
                // Computes a handle point whose x is the drag position clamped to the handle's
                // line and whose y is that line's vertical middle. Any missing input returns
                // Offset.Unspecified.
                val geometry = target as qp3

                val size = (extra as MutableState<IntSize>).value
                run {
                    val position = geometry.g() ?: return@run Offset.Unspecified
                    val text: CharSequence? = geometry.d?.let { it.a.a }
                    if (text.isNullOrEmpty()) return@run Offset.Unspecified

                    val handle = geometry.p.value as t91? ?: return@run Offset.Unspecified
                    // Handles mapped to 1 or 2 use the selection start, 3 uses the selection end,
                    // and any other value throws e81.
                    val offsetInText = when (sp3.`$SwitchMap$unnamed$t91`[handle.ordinal]) {
                        1, 2 -> geometry.j().selection.start
                        3 -> geometry.j().selection.end
                        else -> throw e81(0)
                    }

                    val layoutResult = geometry.d?.d() ?: return@run Offset.Unspecified
                    val annotatedString = geometry.d?.let { it.a.a } ?: return@run Offset.Unspecified

                    // The offset is moved into transformed-text space and clamped to the text
                    // length so that the line lookup stays in range.
                    val transformedOffset =
                        geometry.b.originalToTransformed(offsetInText).coerceIn(0, annotatedString.length)
                    val dragX = layoutResult.d(position).x
                    val textLayout = layoutResult.a
                    val line = textLayout.getLineForOffset(transformedOffset)
                    val lineLeft = textLayout.getLineLeft(line)
                    val lineRight = textLayout.getLineRight(line)
                    // min and max cover lines whose left edge is greater than their right. For
                    // example, a line spanning 10..80 with a drag at 140 clamps to 80, and with
                    // width 100 the 60px gap exceeds 50, so the check below returns Unspecified. A
                    // zero size skips that check.
                    val clampedX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))

                    // 拖动点离开当前行过远时不显示
                    if (size != IntSize.Zero && abs(dragX - clampedX) > size.width / 2) {
                        return@run Offset.Unspecified
                    }

                    val lineTop = textLayout.getLineTop(line)
                    // Top 20 and bottom 40 give y = 30.
                    Offset(clampedX, (textLayout.getLineBottom(line) - lineTop) / 2 + lineTop)
                }
            }
        }

}
