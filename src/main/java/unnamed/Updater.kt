// androidx.compose.runtime.Updater (value class over the Composer; on the Java side the Composer itself)
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as RealUpdater

class Updater private constructor() {
    companion object {
        @JvmStatic fun constructor_impl(composer: Composer): Composer = composer
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun set_impl_2(composer: Composer, value: Any?, block: Function2<*, *, *>) =
            RealUpdater<Any>(composer).set(value, block as Any.(Any?) -> Unit)
        @JvmStatic fun set_impl(composer: Composer, value: Any?, block: Function2<*, *, *>) = set_impl_2(composer, value, block)
    }
}
