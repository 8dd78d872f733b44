@file:JvmName("c")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import unnamed.ActionHandler

fun Modifier.a(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: ActionHandler
): Modifier {
    // An indication that is an IndicationNodeFactory goes straight into the element; any other non-null
    // indication takes one of the two paths below.
    val elem = if (indication is IndicationNodeFactory) {
        Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick::invoke)
    } else if (indication == null) {
        Modifier.clickable(interactionSource, null, enabled, onClickLabel, role, onClick::invoke)
    } else {
        // With a caller-supplied interaction source, the indication goes to indication() and the element
        // gets a null node factory, both sharing the same source.
        if (interactionSource != null) {
            Modifier.indication(interactionSource, indication)
                .then(
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled,
                        onClickLabel = onClickLabel,
                        role = role,
                        onClick = onClick::invoke
                    )
                )
        } else {
            // Without an interaction source, this branch falls back to a composed modifier built
            // by clickable itself.
            Modifier.clickable(null, indication, enabled, onClickLabel, role, onClick::invoke)
        }
    }
    return this.then(elem)
}

// Modifier.clickable(enabled, onClickLabel, onClick) as called from Java: mask values 1 and 2 keep
// enabled (true) and the label (null) at their defaults.
fun c(
    mask: Int,
    onClick: () -> Any?,
    modifier: Modifier,
    onClickLabel: String?,
    enabled: Boolean,
): Modifier = modifier.clickable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else onClickLabel) { onClick() }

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
