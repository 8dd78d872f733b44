@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

// R8 outlines of Compose's inline Layout code (see ComposeNodeUpdater, MiscUtils)
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object NodeSetters {
    @JvmStatic fun setColumnPolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) =
        ComposeNodeUpdater.setNode(n, c1, p, c2, l)
    @JvmStatic fun setMeasurePolicy(n: ComposeUiNode.Companion, c1: Composer, p: MeasurePolicy, c2: Composer, l: CompositionLocalMap) =
        ComposeNodeUpdater.setNode(n, c1, p, c2, l)
    @JvmStatic fun setCompositeKeyHash(hash: Int, c: Composer, key: Int, setter: ComposableFunction2) = CompositeKeyHashes.update(hash, c, key, setter)
    @JvmStatic fun setModifierAndStartGroup(n: ComposeUiNode.Companion, c: Composer, m: Modifier, g: Composer, key: Int) {
        Updater.set_impl_2(c, m, n.SetModifier)
        g.startReplaceGroup(key)
    }
}
