@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import kotlinx.coroutines.CoroutineScope

// R8 outline of rememberCoroutineScope: the scope, wrapped so that leaving the composition cancels
// it, stored as the remembered value.
object ComposeRememberHelpers {
    @JvmStatic
    fun storeRemembered(scope: CoroutineScope, composer: Composer): Any =
        CompositionScopedCoroutineScopeCanceller(scope).also { composer.updateRememberedValue(it) }
}
