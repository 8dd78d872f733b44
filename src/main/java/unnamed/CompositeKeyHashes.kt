// R8 outline of Compose's inline Layout code: remember and apply the composite key hash (as MiscUtils.updateAndApply)
package unnamed

import androidx.compose.runtime.Composer

object CompositeKeyHashes {
    @JvmStatic fun update(hash: Int, c: Composer, key: Int, setter: ComposableFunction2) {
        c.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST") c.apply(key, setter as Any?.(Int) -> Unit)
    }
}
