// R8 outline of Compose's inline Layout code: remember the composite key hash and apply SetCompositeKeyHash
package unnamed

import androidx.compose.runtime.Composer

object NodeSetup {
    @JvmStatic fun updateKeyHash(hash: Int, c: Composer, key: Int, setter: ComposableFunction2) = MiscUtils.updateAndApply(hash, c, key, setter)
}
