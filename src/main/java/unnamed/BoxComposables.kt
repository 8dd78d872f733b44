/*
 * Lays out content with measurePolicy and places a child by the alignment in its own parent data,
 * or by a fallback alignment. Two maps are built once when the file loads, one with
 * matchParentSize true and one with it false. Each holds a measure policy for each of the nine
 * standard alignments, and getPolicy reads from them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun BoxComposables(
    modifier: Modifier,
) {
    Layout(measurePolicy = measurePolicy, modifier = modifier)
}

val matchParentPolicies =
    createPolicyMap(matchParentSize = true)

val wrapPolicies =
    createPolicyMap(matchParentSize = false)

val measurePolicy: MeasurePolicy = ho.b

fun placeWithAlignment(
    scope: Placeable.PlacementScope,
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    width: Int,
    height: Int,
    alignment: Alignment,
) {
    // 获取alignment数据
    val currentAlignment: AlignmentParentData? = measurable.parentData as? AlignmentParentData
    // 获取有效alignment
    val alignment = currentAlignment?.alignment ?: alignment
    // 计算资源view位置
    val position = alignment.align(
        size = IntSize(placeable.width, placeable.height),
        space = IntSize(width, height),
        layoutDirection = layoutDirection
    )
    // Place child in current layout
    with(scope) { placeable.place(position) }
}

fun createPolicyMap(matchParentSize: Boolean): HashMap<Alignment, MeasurePolicy> {
    // The capacity of 9 equals the number of entries put below.
    val policies = HashMap<Alignment, MeasurePolicy>(9)
    policies.putPolicy(matchParentSize, Alignment.TopStart)
    policies.putPolicy(matchParentSize, Alignment.TopCenter)
    policies.putPolicy(matchParentSize, Alignment.TopEnd)
    policies.putPolicy(matchParentSize, Alignment.CenterStart)
    policies.putPolicy(matchParentSize, Alignment.Center)
    policies.putPolicy(matchParentSize, Alignment.CenterEnd)
    policies.putPolicy(matchParentSize, Alignment.BottomStart)
    policies.putPolicy(matchParentSize, Alignment.BottomCenter)
    policies.putPolicy(matchParentSize, Alignment.BottomEnd)
    return policies
}

fun HashMap<Alignment, MeasurePolicy>.putPolicy(
    matchParentSize: Boolean,
    alignment: Alignment
) {
    this[alignment] = mo(alignment, matchParentSize)
}

fun getPolicy(
    alignment: Alignment,
    matchParentSize: Boolean
): MeasurePolicy =
    if (matchParentSize) {
        // An alignment that is not one of the nine keys misses the map and gets a new policy on
        // every call, which is never stored.
        matchParentPolicies[alignment] ?: mo(
            alignment,
            true
        )
    } else {
        wrapPolicies[alignment] ?: mo(
            alignment,
            false
        )
    }
