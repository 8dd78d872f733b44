/*
 * Draws one survey point as a row: a 16dp status icon, a column with the point's name and answer
 * status, then up to three optional buttons. isAnswered picks the status icon, its tint, the
 * status line and the last button's icon. The unanswered icon is a vector built on first read and
 * kept in a file-level cache, while the answered one comes from SelectedRadioIcon. A button
 * appears only when its callback is non-null, in the order leading, trailing, supporting.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.caldatia.ls_map_android.data.remote.SurveyTaskPoint

/**
 * Null until RadioButtonUncheckedIcon is first read, and holds the built vector after that.
 */
private var radioButtonUncheckedCache: ImageVector? = null

/**
 * 未答复状态使用的空心单选图标，首次使用时构建并缓存。
 */
private val RadioButtonUncheckedIcon: ImageVector
    get() {
        // Later reads return the same vector without rebuilding it.
        radioButtonUncheckedCache?.let { return it }
        // Two circles centred on (12,12): radius 10 drawn counterclockwise from the top, and
        // radius 8 drawn clockwise from the bottom. Because their windings are opposite, the
        // non-zero fill leaves the inside empty, so a 2-unit ring remains.
        val path = PathBuilder().apply {
            moveTo(12f, 2f)
            curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
            reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
            reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
            reflectiveCurveTo(17.52f, 2f, 12f, 2f)
            close()
            moveTo(12f, 20f)
            curveToRelative(-4.42f, 0f, -8f, -3.58f, -8f, -8f)
            reflectiveCurveToRelative(3.58f, -8f, 8f, -8f)
            reflectiveCurveToRelative(8f, 3.58f, 8f, 8f)
            reflectiveCurveToRelative(-3.58f, 8f, -8f, 8f)
            close()
        }
        // The viewport matches the 24dp default size. The Icon tint replaces the black fill when
        // drawn, and the stroke settings go unused because stroke is null.
        val icon = ImageVector.Builder(
            name = "Filled.RadioButtonUnchecked",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).addPath(
            pathData = path.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f
        ).build()
        // Stored before returning, so the check above short-circuits on every later read.
        radioButtonUncheckedCache = icon
        return icon
    }

/**
 * 调查点行：答复状态图标、点名称与答复信息，以及可选的操作按钮（回调为 null 时不显示）。
 */
@Composable
fun SurveyPointRowContent(
    isAnswered: Boolean,
    leadingContent: (() -> Unit)? = null,
    trailingContent: (() -> Unit)? = null,
    supportingContent: (() -> Unit)? = null,
    point: SurveyTaskPoint
) {
    // At least 52dp tall even when both text lines are shorter; children are 4dp apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .padding(start = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = if (isAnswered) {
                SelectedRadioIcon()
            } else {
                RadioButtonUncheckedIcon
            },
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint =
                if (isAnswered) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.outline
        )
        // Weight 1 gives the texts all width left by the icon and buttons, so a long name
        // ellipsizes instead of pushing the buttons off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                point.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = if (isAnswered) {
                    // With no answeredByName, only the bare answered label is shown.
                    val who = point.answeredByName?.let { "$it 已答复" } ?: "已答复"
                    // Swaps T for a space and keeps 16 characters, so yyyy-MM-ddTHH:mm:ss becomes
                    // yyyy-MM-dd HH:mm. A null answeredAt gives an empty string, which leaves the
                    // label followed by two spaces.
                    val at = point.answeredAt.orEmpty().replace('T', ' ').take(16)
                    "$who  $at"
                } else "待答复",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        }
        if (leadingContent != null) {
            // Location button that reuses the point name as its description.
            IconButton(onClick = leadingContent) {
                Icon(Icons.Filled.LocationOn, contentDescription = point.name)
            }
        }
        if (trailingContent != null) {
            // Edit button with 5dp side padding, tighter than the 6dp of the next button.
            TextButton(
                onClick = trailingContent,
                contentPadding = PaddingValues(horizontal = 5.dp)
            ) {
                Icon(Icons.Filled.Edit, contentDescription = null)
            }
        }
        if (supportingContent != null) {
            TextButton(
                onClick = supportingContent,
                contentPadding = PaddingValues(horizontal = 6.dp)
            ) {
                // Edit when the point is answered and Add otherwise, so an answered row with both
                // callbacks shows two edit icons.
                Icon(
                    if (isAnswered) Icons.Filled.Edit else Icons.Filled.Add,
                    contentDescription = null
                )
            }
        }
    }
}
