/*
 * Sets accessibility semantics. Both kinds give a content description and a click action wrapping
 * onClick, and kind 0 also sets traversal index 1.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex

class SemanticsConfigurator(
    val description: String,
    val onClick: ActionHandler,
    val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(obj: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                // A traversal index above the default 0 puts this node after siblings that keep
                // the default when traversal order is computed.
                obj.traversalIndex = 1.0f
                obj.contentDescription = description
                obj.onClick(label = null, action = SemanticsClickAction(1, onClick))
            }

            else -> {
                obj.contentDescription = description
                obj.onClick(label = null, action = SemanticsClickAction(2, onClick))
            }
        }
    }
}
