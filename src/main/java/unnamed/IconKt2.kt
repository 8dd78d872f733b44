/*
 * Draws a Painter or ImageVector as an icon inside a Box, tinting it through a color filter and
 * adding image-role semantics when a description is given. ImageVectorIcon turns the vector into a
 * remembered painter and delegates to PainterIcon. The Long-tint variants rebuild a Color from its
 * packed bits and pass it on. Through JvmName, Java sees them under the plain names PainterIcon
 * and ImageVectorIcon.
 */
@file:JvmName("IconKt2")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toolingGraphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

val iconSizeModifier = Modifier.size(24.dp)

@Composable
fun PainterIcon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Color) {
    // Color.Unspecified means "no tint", so the painter keeps its own colors; keying remember on
    // tint rebuilds the filter only when the tint changes.
    val colorFilter = remember(tint) { if (tint == Color.Unspecified) null else ColorFilter.tint(tint) }
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else Modifier
    val painterSize = painter.intrinsicSize
    // A painter with no usable intrinsic size (unspecified, or infinite in both dimensions) gets
    // the default 24dp size; otherwise the caller's modifier and the painter's own size decide.
    val rasterFallback = if (painterSize == Size.Unspecified || (painterSize.width.isInfinite() && painterSize.height.isInfinite())) {
        iconSizeModifier
    } else Modifier
    Box(
        modifier = modifier.toolingGraphicsLayer()
            .then(rasterFallback)
            .paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter)
            .then(semantics)
    )
}

@Composable
fun ImageVectorIcon(vector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    PainterIcon(painter = rememberVectorPainter(vector), contentDescription = contentDescription, modifier = modifier, tint = tint)
}

/** Java callers (R8-trimmed shape): the tint is a Color's Long. */
@Composable
@JvmName("PainterIcon")
fun PainterIconWithLongTint(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) =
    PainterIcon(painter, contentDescription, modifier, Color(tint.toULong()))

@Composable
@JvmName("ImageVectorIcon")
fun ImageVectorIconWithLongTint(vector: ImageVector, contentDescription: String?, modifier: Modifier? = null, tint: Long = LocalContentColor.current.value.toLong()) =
    ImageVectorIcon(vector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
