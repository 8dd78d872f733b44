/*
 * One Function3 type whose mode picks one of four bodies, and content is cast to a different type
 * in each. Modes 0 and 1 act as measure lambdas taking (MeasureScope, Measurable, Constraints) and
 * return a layout result. Mode 2 and every other mode act as composable factories taking (unused,
 * Composer, changed flags) and return a modifier remembered in the composition. If content does
 * not match what the chosen mode expects, the cast throws at invoke time.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class LayoutLambda(
    val content: Any,
    val mode: Int,
) : kotlin.jvm.internal.Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (mode) {
            0 -> {
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                scope.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    HandlerPlacementBlock(placeable, content as PlacementHandler),
                )
            }

            1 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Each minimum is raised to the requested size, capped at the incoming maximum, so
                // the copied constraints stay valid. With width 0..100 and size.width 150,
                // minWidth becomes 100. With minWidth 60 and size.width 40, minWidth stays 60.
                val size = (content as MinimumSizeSource).size
                // Raise the minimum size towards the requested size, within the incoming bounds
                val placeable =
                    measurable.measure(
                        constraints.copy(
                            minWidth =
                                constraints.minWidth.coerceAtLeast(
                                    size.width.coerceAtMost(constraints.maxWidth),
                                ),
                            minHeight =
                                constraints.minHeight
                                    .coerceAtLeast(size.height.coerceAtMost(constraints.maxHeight)),
                        ),
                    )
                scope.layout(placeable.width, placeable.height, emptyMap(), MinimumSizePlacementBlock(placeable))
            }

            2 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val callback = content as InsetsChangeCallback
                // The replace group must be closed by endReplaceGroup below on every path, or the
                // composer's group structure breaks.
                composer.startReplaceGroup(-1608161351)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1608161351,
                        changedFlags,
                        -1,
                        "androidx.compose.foundation.layout.onConsumedWindowInsetsChanged.<anonymous> (WindowInsetsPadding.kt:125)",
                    )
                }
                // Remembered per callback
                val changed = composer.changed(callback)
                var remembered = composer.rememberedValue()
                // A new ConsumedInsetsModifier is built only on the first composition, when the
                // slot is still Composer.Empty, or when the callback differs from the previous
                // call. Otherwise the stored instance is reused.
                if (changed || remembered === Composer.Empty) {
                    remembered = ConsumedInsetsModifier(callback)
                    composer.updateRememberedValue(remembered)
                }
                val modifier = remembered as ConsumedInsetsModifier
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                modifier
            }

            else -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val insets = content as InsetsSource
                // This branch covers mode 3 and any other mode value outside 0 to 2. It is the
                // same remember pattern as mode 2, keyed on the insets object instead.
                composer.startReplaceGroup(-1415685722)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1415685722,
                        changedFlags,
                        -1,
                        "androidx.compose.foundation.layout.windowInsetsPadding.<anonymous> (WindowInsetsPadding.kt:61)",
                    )
                }
                // Remembered per insets
                val changed = composer.changed(insets)
                var remembered = composer.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = InsetsPaddingModifier(insets)
                    composer.updateRememberedValue(remembered)
                }
                val modifier = remembered as InsetsPaddingModifier
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                modifier
            }
        }
}
