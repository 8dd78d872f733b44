/*
 * Wrappers over the Compose size modifiers that take dp values as raw Floats, plus two fill
 * elements held as file-level fields. In the min/max variants, each mask bit in argument order
 * turns its value into Dp.Unspecified, which leaves that bound unset. Callers can therefore pass
 * any Float for a bound they skip.
 */
@file:JvmName("c")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

// R8-merged foundation-layout SizeKt members (fillMax*, size, width, height, *In, wrapContentHeight); a Dp is its Float
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Full-width and full-size fill elements at fraction 1, each built once here rather than on every
 * use.
 */
@JvmField val a: FillElement = FillElement.width(1f)
@JvmField val c: FillElement = FillElement.size(1f)

fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
fun f(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
fun r(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
fun n(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
/**
 * Bit 1 leaves the minimum width unspecified and bit 2 the minimum height.
 */
fun b(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
    modifier.defaultMinSize(if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth), if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight))
fun h(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
    modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))
fun s(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
    modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else Dp(min), if (mask and 2 != 0) Dp.Unspecified else Dp(max))
/**
 * Bits 1, 2, 4 and 8 pick minWidth, minHeight, maxWidth and maxHeight. For example, mask 12 keeps
 * both minimums and leaves both maximums unspecified.
 */
fun l(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
    modifier.requiredSizeIn(
        if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth), if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
        if (mask and 4 != 0) Dp.Unspecified else Dp(maxWidth), if (mask and 8 != 0) Dp.Unspecified else Dp(maxHeight))
fun t(modifier: Modifier): Modifier = modifier.wrapContentHeight()
