/*
 * Provides building blocks for Compose form screens: a page column, outlined section surfaces with
 * a titled body, a title row with an accent bar, a compact bordered text field, a two-state pill
 * switch and a drawn divider. Spacing, shapes, alphas and divider sizes come from MarkFormTokens,
 * so these pieces share one look. MarkFormPage stacks its children with fixed gaps, and each
 * MarkFormSection paints its own tinted, outlined surface and hands its content lambda on to
 * MarkFormSectionContent. The input, switch and divider hold no state of their own: callers own
 * the value or checked flag and receive changes through callbacks.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun MarkFormPage(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // spacedBy puts the gap only between children, so a page with one section gets no extra space
    // above or below it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MarkFormTokens.PageSpacing),
        content = content,
    )
}

@Composable
fun MarkFormSection(
    title: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // fillMaxWidth is applied after the caller's modifier, so the section takes the full width
    // left over once the caller's own constraints are applied.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MarkFormTokens.SectionShape,
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = MarkFormTokens.SectionBackgroundAlpha),
        border = BorderStroke(
            1.dp,
            MaterialTheme.colorScheme.outlineVariant.copy(alpha = MarkFormTokens.SectionBorderAlpha),
        ),
    ) {
        // The code's body of the section (MarkFormSectionContent): a padded column with the title,
        // a subtitle that is not blank, then content.
        val body = composableBody1(content)
        // The anonymous object turns its three untyped arguments back into the types body expects,
        // so the casts hold only when it is invoked with a ColumnScope, a Composer and an Int in
        // that order; the result is then invoked at once with the current composer and 0.
        MarkFormSectionContent(title, subtitle, object : ComposeFunction3 {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = body(p1 as ColumnScope, p2 as Composer, p3 as Int)
        }).invoke(currentComposer, 0)
    }
}

@Composable
fun MarkFormSectionTitle(
    text: String?,
    modifier: Modifier = Modifier,
) {
    // A null title is simply skipped.
    if (text == null) return
    // CenterStart keeps the title row at the start edge even though the box spans the full width.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Small rounded accent bar in front of the title.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MarkFormTokens.SectionAccentColor)
                    .padding(horizontal = 3.dp, vertical = 9.dp),
            )
            Text(
                text = text,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

@Composable
fun CompactOutlinedTextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String?,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onClick: (() -> Unit)? = null,
) {
    // Merging the theme's small body style with the onSurface colour gives typed text and the
    // label one shared style.
    val textStyle = MaterialTheme.typography.bodySmall
        .merge(TextStyle(color = MaterialTheme.colorScheme.onSurface))

    val borderColor = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.9f)

    // A clickable field shows its value as plain text instead of an editable input.
    if (onClick != null) {
        // enabled is passed to clickable, so a disabled field still draws but ignores taps, and
        // onValueChange is never called on this path.
        Surface(
            modifier = modifier.clickable(enabled = enabled, onClick = onClick),
            shape = MarkFormTokens.FieldShape,
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.dp, borderColor),
        ) {
            // An empty value falls back to the label, and a null label falls back to empty text,
            // so in that case the surface shows nothing.
            Text(text = value.ifEmpty { label.orEmpty() }, style = textStyle)
        }
        return
    }

    // remember keeps one interaction source across recompositions, so the field's focus and press
    // state are not reset.
    val interactionSource = remember { MutableInteractionSource() }

    Surface(
        modifier = modifier,
        shape = MarkFormTokens.FieldShape,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, borderColor),
    ) {
        // When singleLine is true, BasicTextField treats the field as one line whatever maxLines
        // says.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                Box {
                    // The label acts as a placeholder: it is drawn only while value is empty, and
                    // it sits under the inner field because it comes first in the Box.
                    if (value.isEmpty() && label != null) {
                        Text(text = label, style = textStyle)
                    }
                    innerTextField()
                }
            },
        )
    }
}

@Composable
fun CompactLabelSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String = "显示",
    description: String = "隐藏",
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme

    // The whole 56 by 28 dp pill is the tap target, and each tap reports the inverse of checked.
    // The caller must pass the new value back in before the thumb and text will move.
    Box(
        modifier = modifier
            .size(width = 56.dp, height = 28.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(
                if (checked) colors.primary.copy(alpha = 0.35f)
                else colors.onSurface.copy(alpha = 0.12f),
            )
            .clickable { onCheckedChange(!checked) },
        contentAlignment = Alignment.CenterStart,
    ) {
        // The text sits at the start when checked and at the end when not, always on the side
        // opposite the thumb.
        val text = if (checked) label else description
        Text(
            text = text,
            modifier = Modifier
                .align(if (checked) Alignment.CenterStart else Alignment.CenterEnd)
                .padding(horizontal = 8.dp),
            color = if (checked) colors.onPrimaryContainer else colors.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        // The thumb sits on the side opposite the text.
        Box(
            modifier = Modifier
                .padding(2.dp)
                .size(24.dp)
                .align(if (checked) Alignment.CenterEnd else Alignment.CenterStart)
                .clip(CircleShape)
                .background(colors.surface),
        )
    }
}

@Composable
fun FormItemDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.65f),
    startIndent: Dp = MarkFormTokens.DividerStartIndent,
    endIndent: Dp = MarkFormTokens.DividerEndIndent,
    thickness: Dp = MarkFormTokens.DividerThickness,
) {
    // The canvas is exactly thickness tall, and the line runs through its vertical middle with
    // that same stroke width, so the stroke fills the canvas height.
    Canvas(modifier = modifier.fillMaxWidth().height(thickness)) {
        val y = size.height / 2
        // For example, a 300 px wide canvas with a 16 px start indent and an 8 px end indent draws
        // the line from x 16 to x 292.
        drawLine(
            color = color,
            start = Offset(startIndent.toPx(), y),
            end = Offset(size.width - endIndent.toPx(), y),
            strokeWidth = thickness.toPx(),
        )
    }
}
