/*
 * Thin wrappers that take dp values as raw Floats, wrap them in Dp and pass them to the Compose
 * padding and offset modifiers, or build a PaddingValues. In the variants that take a mask, each
 * side has one bit. A set bit replaces that side's value with zero dp, whatever Float was passed
 * for it.
 */
@file:JvmName("a")

// R8-merged foundation-layout PaddingKt/OffsetKt members (padding, PaddingValues, offset); a Dp is its Float
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * Per-side bit test used by the mask variants. With mask 5 and bit 4, 5 and 4 is 4, so the side
 * gets Dp(0f) and value is ignored. With bit 2, 5 and 2 is 0, so Dp(value) is used.
 */
private fun dp(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) Dp(0f) else Dp(value)

fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))
fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))
/**
 * Bit 1 zeroes the horizontal padding and bit 2 the vertical.
 */
fun l(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(dp(horizontal, mask, 1), dp(vertical, mask, 2))
fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))
fun i(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
fun c(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
    PaddingValues(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))
fun g(modifier: Modifier, offset: Density.() -> IntOffset): Modifier = modifier.offset(offset)
