/*
 * Builds the chrome along the bottom of a map screen from stateless Compose functions: a
 * translucent pill-shaped action bar, a compact editable/read-only switch, a thin divider and a
 * status bar. All state arrives as parameters, and every user action leaves through a callback, so
 * nothing here remembers anything between recompositions. The action bar derives one extra flag
 * from the draw mode and selection, then hands everything to MapBottomChromeContent and renders
 * its Content(). The status bar stacks attribution above a row holding the location button,
 * approximate location text, a scale bar drawn by drawScaleBar, and formatted coordinates.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

/**
 * The bar is 44dp tall, so a 22dp corner radius rounds each short end into a full semicircle. If
 * the height changes, change this to half of it to keep the pill shape.
 */
private const val ACTION_CORNER_DP = 22

/** 操作栏中的竖向分隔线 */
@Composable
fun bottomBarDivider() {
    // fillMaxHeight(0.55f) takes a fraction of the parent's height, so a 44dp-tall parent gives a
    // 24.2dp line. It only sizes sensibly when the parent's height is bounded.
    Box(
        Modifier.width(1.dp).fillMaxHeight(0.55f).background(Color.White.copy(alpha = 0.25f))
    )
}

/**
 * 要素 **可编辑 / 只读** 开关，右侧附带当前状态文字。
 */
@Composable
fun featureEditableSwitch(
    editable: Boolean,
    onEditableChange: (Boolean) -> Unit
) {
    // 52x32dp is the size the Switch is laid out at before scaling. The 0.72 factor appears twice,
    // here and in scale(), and the two must stay equal or the drawn switch will not fit its box.
    val thumbW = 52.dp
    val thumbH = 32.dp
    // Gives a 37.44dp x 23.04dp box, which is the space the shrunken switch takes in the row.
    val hitW = thumbW * 0.72f
    val hitH = thumbH * 0.72f
    Row(
        Modifier.padding(horizontal = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // 开关按原尺寸绘制后缩小，外层盒子占用缩小后的尺寸
        Box(
            Modifier.size(hitW, hitH),
            contentAlignment = Alignment.Center
        ) {
            // requiredSize ignores the 37.44x23.04 constraints from the parent box, so the Switch
            // still measures at full 52x32. scale(0.72f) then shrinks only its drawing around the
            // center, and the result matches the box. The stateDescription gives accessibility
            // services the same word the label shows.
            Switch(
                checked = editable,
                onCheckedChange = onEditableChange,
                modifier = Modifier
                    .requiredSize(thumbW, thumbH)
                    .scale(0.72f)
                    .semantics { stateDescription = if (editable) "编辑" else "只读" },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color(0xFFFF9800),
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color.White.copy(alpha = 0.28f),
                    uncheckedBorderColor = Color.White.copy(alpha = 0.45f)
                )
            )
        }
        // The label is recomputed from editable on each recomposition, so it changes only after
        // the caller feeds the new value back through onEditableChange.
        Text(
            if (editable) "编辑" else "只读",
            color = Color.White,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * The undo anchor is true only when not editable and the mode is LINE or POLYGON, or POINT with a
 * selected point. Because && binds tighter than ||, the selectedPointId check applies only to
 * POINT. For example, editable=false, drawMode=POINT, selectedPointId=null gives false.
 */
@Composable
fun mapBottomActionBar(
    modifier: Modifier,
    editable: Boolean,
    editableChange: Boolean,
    featureEditable: Boolean,
    onEditableChange: (Boolean) -> Unit,
    navigateEnabled: Boolean,
    cameraEnabled: Boolean,
    photoCount: Int,
    drawMode: DrawMode,
    selectedPointId: Long?,
    selectedLineId: Long?,
    selectedPolygonId: Long?,
    splitLineId: Long?,
    isSplitting: Boolean,
    canAddVertex: Boolean,
    showComplete: Boolean,
    canComplete: Boolean,
    onNavigate: () -> Unit,
    onUndo: () -> Unit,
    onAddCenterVertex: () -> Unit,
    onComplete: () -> Unit,
    onCancelSplit: () -> Unit,
    onOpenLineTools: () -> Unit,
    onOpenPolygonTools: () -> Unit,
    onMore: () -> Unit,
    onDeletePoint: () -> Unit,
    onDeleteLine: () -> Unit,
    onDeletePolygon: () -> Unit,
    onCamera: () -> Unit,
    onEditProperty: () -> Unit
) {
    // 非编辑状态下，线、面或已选中点的绘制模式可撤销
    val anchor = !editable && (drawMode == DrawMode.LINE || drawMode == DrawMode.POLYGON ||
        drawMode == DrawMode.POINT && selectedPointId != null)
    // The 0x99 alpha byte makes the black background about 60% opaque, so the map stays visible
    // underneath.
    Surface(
        modifier = modifier.fillMaxWidth().height(44.dp),
        shape = RoundedCornerShape(ACTION_CORNER_DP.dp),
        color = Color(0x99000000)
    ) {
        // The arguments are positional. Their order must match the constructor exactly, because
        // swapping same-typed neighbours such as editableChange and editable would still compile.
        MapBottomChromeContent(
            editableChange,
            editable,
            featureEditable,
            onEditableChange,
            onMore,
            navigateEnabled,
            onNavigate,
            anchor,
            onUndo,
            canAddVertex,
            canComplete,
            onAddCenterVertex,
            onComplete,
            showComplete,
            isSplitting,
            drawMode,
            splitLineId,
            onCancelSplit,
            selectedLineId,
            onOpenLineTools,
            onDeleteLine,
            selectedPolygonId,
            onOpenPolygonTools,
            onDeletePolygon,
            selectedPointId,
            onDeletePoint,
            cameraEnabled,
            photoCount,
            onCamera,
            onEditProperty
        ).Content()
    }
}

/** 地图底部状态栏：署名文字、定位按钮与经纬度 */
@Composable
fun mapStatusBar(
    modifier: Modifier,
    attributionText: String,
    locationText: String,
    zoom: Float,
    lat: Double,
    lng: Double,
    onToggleLocation: () -> Unit
) {
    // One 4dp value sets the gap under the attribution, the spacing in the left column and the
    // scale bar's height.
    val pad = 4.dp
    Column(
        modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            attributionText,
            color = Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.labelSmall
        )
        Spacer(Modifier.height(pad))
        // SpaceBetween pushes the left column and the coordinate text to opposite edges. Bottom
        // alignment lines the coordinates up with the scale bar.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(pad),
                horizontalAlignment = Alignment.Start
            ) {
                // The 32dp circular Surface sets the visible button size and clips the IconButton
                // inside it.
                Surface(
                    Modifier.size(32.dp),
                    shape = CircleShape,
                    color = Color(0x99000000)
                ) {
                    IconButton(onClick = onToggleLocation) {
                        Icon(Icons.Filled.LocationOn, contentDescription = null, tint = Color.White)
                    }
                }
                Text(
                    "≈" + locationText,
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall
                )
                // The scale bar's canvas is fixed at 80dp wide and 4dp high.
                Box(Modifier.width(80.dp)) {
                    Canvas(Modifier.fillMaxWidth().height(pad)) {
                        drawScaleBar(zoom)
                    }
                }
            }
            // %.8f always prints eight decimals, so 1.5 becomes 1.50000000. String.format without
            // a locale uses the default one, so the decimal separator can be a comma in some
            // locales.
            Text(
                "经度=" + String.format("%.8f", lat) + "  纬度=" + String.format("%.8f", lng),
                color = Color.White.copy(alpha = 0.85f),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

// Scale bar of the status bar: a white bar over the canvas width with end ticks.
fun androidx.compose.ui.graphics.drawscope.DrawScope.drawScaleBar(zoom: Float) {
    // Nothing is drawn when zoom is non-positive or the canvas has no width. Otherwise zoom plays
    // no part in the drawing.
    if (zoom <= 0f || size.width <= 0f) return
    val y = size.height / 2f
    // The 1dp stroke is converted with the current density, so it is 3px at density 3.
    val stroke = 1.dp.toPx()
    // The horizontal line runs at half height, which is 2dp in the 4dp status-bar canvas. The two
    // ticks span the full height at x=0 and x=width.
    drawLine(Color.White, androidx.compose.ui.geometry.Offset(0f, y), androidx.compose.ui.geometry.Offset(size.width, y), stroke)
    drawLine(Color.White, androidx.compose.ui.geometry.Offset(0f, 0f), androidx.compose.ui.geometry.Offset(0f, size.height), stroke)
    drawLine(Color.White, androidx.compose.ui.geometry.Offset(size.width, 0f), androidx.compose.ui.geometry.Offset(size.width, size.height), stroke)
}
