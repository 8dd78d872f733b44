@file:JvmName("c")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import unnamed.ActionHandler
import unnamed.ClickableModifier
import unnamed.DragDelta
import unnamed.IndicationNode
import unnamed.InspectorLambda
import unnamed.NodeFactory2

fun Modifier.a(
    interactionSource: DragDelta?,
    indication: IndicationNode?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: ActionHandler
): Modifier {
    // An indication that is a NodeFactory2 goes straight into the element; any other non-null
    // indication takes one of the two paths below.
    val elem = if (indication is NodeFactory2) {
        ClickableElement(interactionSource, indication, enabled, onClickLabel, role, onClick)
    } else if (indication == null) {
        ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick)
    } else {
        // With a caller-supplied interaction source, the indication goes to f.a and the element
        // gets a null node factory, both sharing the same source.
        if (interactionSource != null) {
            f.a(Modifier, interactionSource, indication)
                .then(
                    ClickableElement(
                        interactionSource = interactionSource,
                        indicationNodeFactory = null,
                        enabled = enabled,
                        onClickLabel = onClickLabel,
                        role = role,
                        onClick = onClick
                    )
                )
        } else {
            // Without an interaction source, this branch falls back to a composed modifier built
            // by b.
            @Suppress("DEPRECATION")
            Modifier.composed(
                factory = b(
                    indication,
                    enabled,
                    onClickLabel,
                    role,
                    onClick
                )
            )
        }
    }
    return this.then(elem)
}

fun Modifier.c(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    onClick: ActionHandler,
): Modifier {
    // Inspector data is only built when debug inspector info is enabled; otherwise NoInspectorInfo
    // avoids the extra lambda.
    return composed(
        inspectorInfo = if (isDebugInspectorInfoEnabled) InspectorLambda(
            0,
            onClickLabel,
            enabled,
            onClick
        ) else NoInspectorInfo,
        factory = ClickableModifier(
            onClickLabel,
            enabled,
            onClick
        )
    )
}

// Modifier.clickable(interactionSource, indication, enabled, onClick) as called from Java; mask bit 2
// keeps enabled at its default (true), the label and role stay at theirs.
fun b(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") role: Any?,
    onClick: () -> Any?,
    mask: Int
): Modifier = modifier.clickable(interactionSource, indication, mask and 4 != 0 || enabled) { onClick() }
