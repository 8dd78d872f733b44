/*
 * Draws a map screen's bottom bar as one full-width row, choosing its buttons from the flags held
 * by MapBottomChromeContent and sending each click straight to the matching callback. Content lays
 * the row out left to right: the featureEditableSwitch, a trailing icon button, a primary text
 * button, then a group of editing buttons, and last a status row pushed to the end by a weighted
 * spacer. isHidden suppresses the switch, trailing icon, primary button and status row but not the
 * editing group, which follows extraButtonsVisible alone. The private composables below supply
 * each button's white icon content.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

class MapBottomChromeContent(
    val hasLeadingAction: Boolean,
    val isHidden: Boolean,
    val leadingIcon: Boolean,
    val leadingClick: (Boolean) -> Unit,
    val trailingIcon: (() -> Unit)?,
    val showExtraActions: Boolean,
    val primaryAction: () -> Unit,
    val extraButtonsVisible: Boolean,
    val extraIcon1: () -> Unit,
    val extraEnabled: Boolean,
    val showSecondExtra: Boolean,
    val extraIcon2: () -> Unit,
    val extraIcon3: () -> Unit,
    val doneEnabled: Boolean,
    val showLineTools: Boolean,
    val drawMode: DrawMode,
    val lineDistance: Long?,
    val lineIcon1: () -> Unit,
    val lineLength: Long?,
    val lineIcon2: () -> Unit,
    val lineIcon3: () -> Unit,
    val polygonArea: Long?,
    val polygonIcon1: () -> Unit,
    val polygonIcon2: () -> Unit,
    val pointCount: Long?,
    val pointIcon: () -> Unit,
    val showStatusBar: Boolean,
    val statusCount: Int,
    val statusText1: () -> Unit,
    val statusText2: () -> Unit,
) {
    @Composable
    fun Content() {
        // The same 6dp serves as the row's horizontal padding, as the primary button's side
        // padding and as the gap before the editing group.
        val itemGap = 6.dp
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = itemGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (hasLeadingAction && !isHidden) {
                featureEditableSwitch(leadingIcon, leadingClick)
            }
            if (!isHidden) {
                // Nothing is drawn when trailingIcon is null; when it is set, the lambda itself is
                // the click handler.
                trailingIcon?.let { onClick ->
                    IconButton(onClick = onClick, modifier = Modifier.size(34.dp)) { TrailingIconContent() }
                }
            }
            if (showExtraActions && !isHidden) {
                // The divider separates the switch from the primary button, so it appears only
                // when the switch was drawn; isHidden is already known to be false here.
                if (hasLeadingAction) {
                    bottomBarDivider()
                }
                TextButton(
                    onClick = primaryAction,
                    contentPadding = PaddingValues(itemGap, 0.dp, itemGap, 0.dp),
                ) { PrimaryActionContent() }
            }

            if (extraButtonsVisible) {
                // The divider and gap go in only if the switch or the primary button comes before
                // the group; with hasLeadingAction=false and showExtraActions=false the group
                // starts flush, even when the trailing icon is shown.
                if (showExtraActions && !isHidden || hasLeadingAction && !isHidden) {
                    bottomBarDivider()
                    Spacer(Modifier.width(itemGap))
                }
                val extraButtonWidth = 34.dp

                // The enabled flag goes both to IconButton, which blocks clicks, and to the
                // content, so the icon can be drawn for that state.
                IconButton(
                    onClick = extraIcon1,
                    modifier = Modifier.size(extraButtonWidth),
                    enabled = extraEnabled,
                ) { UndoButtonContent(extraEnabled) }

                // Unlike its neighbours, this button also declares an explicit Button role in its
                // semantics.
                if (showSecondExtra) {
                    IconButton(
                        onClick = extraIcon2,
                        modifier = Modifier.size(extraButtonWidth).semantics { role = Role.Button },
                    ) { ExtraIcon2Content() }
                }

                IconButton(
                    onClick = extraIcon3,
                    modifier = Modifier.size(extraButtonWidth),
                    enabled = doneEnabled,
                ) { DoneButtonContent(doneEnabled)() }

                // Shown when showLineTools is set, or in LINE mode once lineDistance is known; for
                // example, showLineTools=false with drawMode=POLYGON hides it.
                if (showLineTools || drawMode == DrawMode.LINE && lineDistance != null) {
                    IconButton(onClick = lineIcon1, modifier = Modifier.size(extraButtonWidth)) { LineIcon1Content() }
                }
                // Each mode-specific block below needs its matching drawMode and a non-null
                // measurement, so at most one of the three draws for a given mode.
                if (drawMode == DrawMode.LINE && lineLength != null) {
                    IconButton(onClick = lineIcon2, modifier = Modifier.size(extraButtonWidth)) { LineIcon2Content() }
                    IconButton(onClick = lineIcon3, modifier = Modifier.size(extraButtonWidth)) { LineIcon3Content() }
                }
                if (drawMode == DrawMode.POLYGON && polygonArea != null) {
                    IconButton(onClick = polygonIcon1, modifier = Modifier.size(extraButtonWidth)) { PolygonIcon1Content() }
                    IconButton(onClick = polygonIcon2, modifier = Modifier.size(extraButtonWidth)) { PolygonIcon2Content() }
                }
                if (drawMode == DrawMode.POINT && pointCount != null) {
                    IconButton(onClick = pointIcon, modifier = Modifier.size(extraButtonWidth)) { PointIconContent() }
                }
            }

            // Pushes the status row to the end of the bar.
            Spacer(Modifier.weight(1f))
            // When this row is dropped, the weighted spacer just before it leaves the end of the
            // bar empty.
            if (showStatusBar && !isHidden) {
                MapFeatureComponents.FeatureSelectionActionRow(null, statusCount, statusText1, statusText2, currentComposer, 0)
            }
        }
    }
}

// Icon contents of the bar's buttons, white on the dark bar. The code gives no label for the
// centre-vertex, cancel-split and tool buttons, so they carry none (only a test tag).
@Composable
private fun BarIcon(icon: ImageVector, label: String?, tag: String = "") =
    Icon(icon, contentDescription = label, modifier = Modifier.size(20.dp).testTag(tag), tint = Color.White)

@Composable private fun TrailingIconContent() = BarIcon(Icons.Filled.MoreVert, "更多")
@Composable private fun ExtraIcon2Content() = BarIcon(Icons.Filled.Add, null, "add_center_vertex")
@Composable private fun LineIcon1Content() = BarIcon(Icons.Filled.Close, null, "cancel_split")
@Composable private fun LineIcon2Content() = BarIcon(Icons.Filled.Build, null, "line_tools")
/**
 * The delete icons carry a content description and pass no test tag, whereas the unlabelled tool
 * icons are identified only by their tags.
 */
@Composable private fun LineIcon3Content() = BarIcon(Icons.Filled.Delete, "删除")
@Composable private fun PolygonIcon1Content() = BarIcon(Icons.Filled.Build, null, "polygon_tools")
@Composable private fun PolygonIcon2Content() = BarIcon(Icons.Filled.Delete, "删除")
// The point's delete icon is the code's own (ComposableSingletons$MapBottomChromeKt lambda-9, the bar's ninth).
@Composable private fun PointIconContent() { DeleteLabelContent.INSTANCE.invoke(currentComposer, 0) }

// The navigate button: icon, 4dp gap, then the same label as text.
@Composable
private fun PrimaryActionContent() {
    // At 22dp, this icon is 2dp larger than the 20dp icons drawn through BarIcon.
    Icon(Icons.Filled.Place, contentDescription = "导航", modifier = Modifier.size(22.dp), tint = Color.White)
    Spacer(Modifier.width(4.dp))
    Text("导航", color = Color.White, style = MaterialTheme.typography.labelLarge)
}

