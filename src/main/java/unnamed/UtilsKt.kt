/*
 * Gives Java callers static entry points for small Kotlin and library operations: a layout node
 * setup forwarded to ComposeNodeUpdater, the CameraX main-thread check, Float rounding,
 * three-string concatenation and setting a DrawContext size from its packed Long. The file-level
 * suppressions let it reach library members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

// R8-merged helpers: a Compose Layout outline (see ComposeNodeUpdater), CameraX Threads.checkMainThread,
// kotlin.math roundToInt and a string concat
package unnamed

import androidx.camera.core.impl.utils.Threads
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import kotlin.math.roundToInt

object UtilsKt {
    @JvmStatic fun applyMeasurePolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) =
        ComposeNodeUpdater.setNode(n, c1, p, c2, l)
    @JvmStatic fun checkMainThread() = Threads.checkMainThread()
    /**
     * Ties round up, so 2.5f gives 3 and -2.5f gives -2; NaN throws IllegalArgumentException.
     */
    @JvmStatic fun roundToInt(v: Float) = v.roundToInt()
    /**
     * Null operands become the text "null", so concat(null, "x", null) gives "nullxnull".
     */
    @JvmStatic fun concat(a: String?, b: String?, c: String?) = a + b + c
    // DrawContext.size = Size(packed), callable from Java
    @JvmStatic fun setSize_uvyYCjk(c: androidx.compose.ui.graphics.drawscope.DrawContext, size: Long) { c.size = androidx.compose.ui.geometry.Size(size) }
}
