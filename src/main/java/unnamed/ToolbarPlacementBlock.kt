/*
 * Positions already-measured toolbar children inside a placement scope, moving the title between a
 * resting and a raised position by paddingParams.progress. Padding values are converted from dp to
 * pixels with the measure scope's density. The value available, which is the column width minus
 * the divider's measured width, is the band that children are centred in, and it is also the
 * divider's y position.
 */
package unnamed

import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.lerp
import kotlin.math.roundToInt

/**
 * Serves as the placement lambda of a layout. It receives Placeables that were measured before it
 * was built and only positions them.
 */
class ToolbarPlacementBlock(
    val columnWidth: Int,
    val columnHeight: Int,
    val leadingItem: Placeable?,
    val trailingItem: Placeable?,
    val centerItem: Placeable?,
    val endItem: Placeable?,
    val startSpacer: Placeable,
    val titleItem: Placeable?,
    val subtitleItem: Placeable?,
    val badgeItem: Placeable,
    val dividerItem: Placeable?,
    val paddingParams: ToolbarLayoutParams,
    val measureScope: MeasureScope
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val progress = paddingParams.progress
        val centered = paddingParams.centered
        val density = measureScope.density
        val layoutDirection = measureScope.layoutDirection
        val padding = paddingParams.padding
        val defaultPadding = ToolbarLayoutHelper.defaultPadding
        val zeroOffset = IntOffset.Zero
        with(scope) {
            // Placed first, at the origin, so children placed after it draw over it.
            badgeItem.place(zeroOffset)
            val dividerSize = PlaceableUtils.measuredWidth(dividerItem)
            val available = columnWidth - dividerSize
            // Each dp value is multiplied by density and rounded to whole pixels; 16 at density
            // 2.5 gives 40.
            val width = (padding.width() * density).roundToInt()
            val startPadding = (padding.calculateStartPadding(layoutDirection).value * density).roundToInt()
            val spacing = PlaceableUtils.spacing * density
            val vertical = Alignment.Companion.CenterVertically
            val leading = leadingItem
            val vertical2 = Alignment.Companion.CenterVertically
            // The leading item sits at x 0, centred vertically in available.
            leading?.placeRelative(0, vertical2.align(leading.height, available))
            val title = titleItem
            // startOffset is the title's y position. The Int lerp gives the resting value at
            // progress 0 and minus half the title height at progress 1 (height 40 gives -20), with
            // 0.5 landing halfway.
            if (title != null) {
                // The title moves between its resting and its raised position by progress
                val startOffset = lerp(
                    if (centered) vertical.align(title.height, available) else width,
                    -(title.height / 2),
                    progress
                )
                // For x, with a leading item 48 px wide and a spacing of 4 px: progress 0 gives
                // 44, progress 0.5 gives 22 and progress 1 gives 0, each plus startPadding.
                title.placeRelative(
                    (if (leading == null) 0f else (leading.width - spacing) * (1 - progress)).roundToInt() + startPadding,
                    startOffset
                )
            }

            if (centerItem != null) {
                val horizontal = ToolbarLayoutHelper.verticalOffset(
                    centered, available, width, title, centerItem
                )
                // Starts directly after the leading item's width, or at 0 when there is no leading
                // item.
                centerItem.placeRelative(PlaceableUtils.widthOrZero(leading), horizontal)
            }
            val horizontal2 = ToolbarLayoutHelper.verticalOffset(
                centered, available, width, title, startSpacer
            )
            // Placed after the widths of the leading and center items, counting 0 for either one
            // that is absent.
            startSpacer.placeRelative(
                PlaceableUtils.widthOrZero(leading) + PlaceableUtils.widthOrZero(centerItem),
                horizontal2
            )
            if (subtitleItem != null) {
                val vertical3 = ToolbarLayoutHelper.verticalOffset(
                    centered, available, width, title, subtitleItem
                )
                subtitleItem.placeRelative(
                    PlaceableUtils.widthOrZero(leading) + PlaceableUtils.widthOrZero(centerItem), vertical3)
            }
            val end = endItem
            if (end != null) {
                // The end item is right-aligned against columnHeight and leaves room for the
                // trailing item's width.
                end.placeRelative(
                    columnHeight - PlaceableUtils.widthOrZero(trailingItem) - end.width,
                    ToolbarLayoutHelper.verticalOffset(centered, available, width, title, end)
                )
            }
            val trailing = trailingItem
            if (trailing != null) {
                trailing.placeRelative(columnHeight - trailing.width, vertical.align(trailing.height, available))
            }
            // The divider goes at y = available, below the band the other children are centred in.
            dividerItem?.placeRelative(0, available)
        }
    }
}
