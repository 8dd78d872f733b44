/*
 * Gives Java static access to Compose's non-public columnMeasurePolicy under many names, all with
 * the same body. The file-level suppressions let it call that function and expose its
 * ColumnMeasurePolicy return type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

// foundation-layout ColumnKt.columnMeasurePolicy (remembered Column measure policy) under many names
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object ColumnLayoutFactory {
    /**
     * With Top arrangement and Start alignment the library returns its shared default policy. Any
     * other pair is remembered, keyed on both arguments, so a call site reuses one instance across
     * recompositions until either argument changes. The cast narrows the declared MeasurePolicy to
     * ColumnMeasurePolicy, the type every member here returns.
     */
    @JvmStatic @Composable fun columnMeasurePolicy(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
    @JvmStatic @Composable fun create(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
    @JvmStatic @Composable fun rememberColumnMeasurePolicy(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
    @JvmStatic @Composable fun measurePolicy(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
    @JvmStatic @Composable fun column(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
    @JvmStatic @Composable fun rememberMeasurePolicy(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
    @JvmStatic @Composable fun rememberColumnPolicy(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
    @JvmStatic @Composable fun createPolicy(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
    @JvmStatic @Composable fun columnPolicy(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
    @JvmStatic @Composable fun columnMeasure(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
    @JvmStatic @Composable fun a(v: Arrangement.Vertical, h: Alignment.Horizontal) = androidx.compose.foundation.layout.columnMeasurePolicy(v, h) as ColumnMeasurePolicy
}
