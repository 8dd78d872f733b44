@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// R8 outline of Compose's inline Layout code: Updater.set-impl(measure policy, composition locals), returning SetCompositeKeyHash
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object NodeUpdates {
    @JvmStatic fun setColumnPolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) =
        ComposeNodeUpdater.setNode(n, c1, p, c2, l)
}
