/*
 * Exposes foundation-layout's internal rowMeasurePolicy under nine names, each of which makes the
 * same call with the same two arguments. The file-level suppressions let this file reach the
 * internal function and its RowMeasurePolicy return type. Each name is @Composable, so it can only
 * be called inside a composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

// foundation-layout RowKt.rowMeasurePolicy (remembered Row measure policy) under many names
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Every member narrows the returned MeasurePolicy to RowMeasurePolicy with a checked cast, which
 * throws ClassCastException if the library hands back another type.
 */
object RowLayout {
    /**
     * h decides how children are spaced along the row, and v decides how each child is placed
     * vertically.
     */
    @JvmStatic @Composable fun rowMeasurePolicy(h: Arrangement.Horizontal, v: Alignment.Vertical) = androidx.compose.foundation.layout.rowMeasurePolicy(h, v) as RowMeasurePolicy
    @JvmStatic @Composable fun measurePolicy(h: Arrangement.Horizontal, v: Alignment.Vertical) = androidx.compose.foundation.layout.rowMeasurePolicy(h, v) as RowMeasurePolicy
    @JvmStatic @Composable fun rememberRowMeasurePolicy(h: Arrangement.Horizontal, v: Alignment.Vertical) = androidx.compose.foundation.layout.rowMeasurePolicy(h, v) as RowMeasurePolicy
    @JvmStatic @Composable fun measureRow(h: Arrangement.Horizontal, v: Alignment.Vertical) = androidx.compose.foundation.layout.rowMeasurePolicy(h, v) as RowMeasurePolicy
    @JvmStatic @Composable fun rowPolicy(h: Arrangement.Horizontal, v: Alignment.Vertical) = androidx.compose.foundation.layout.rowMeasurePolicy(h, v) as RowMeasurePolicy
    @JvmStatic @Composable fun row(h: Arrangement.Horizontal, v: Alignment.Vertical) = androidx.compose.foundation.layout.rowMeasurePolicy(h, v) as RowMeasurePolicy
    @JvmStatic @Composable fun create(h: Arrangement.Horizontal, v: Alignment.Vertical) = androidx.compose.foundation.layout.rowMeasurePolicy(h, v) as RowMeasurePolicy
    @JvmStatic @Composable fun createPolicy(h: Arrangement.Horizontal, v: Alignment.Vertical) = androidx.compose.foundation.layout.rowMeasurePolicy(h, v) as RowMeasurePolicy
    /**
     * This is the same call as the names above it.
     */
    @JvmStatic @Composable fun a(h: Arrangement.Horizontal, v: Alignment.Vertical) = androidx.compose.foundation.layout.rowMeasurePolicy(h, v) as RowMeasurePolicy
}
