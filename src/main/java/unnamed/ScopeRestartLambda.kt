@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart of MainActivityKt.AppContent (kind 1) with the arguments it was called with.
class ScopeRestartLambda(val username: String, val onLogout: NodeFactory, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        MainActivityKt.AppContent(username, onLogout, composer, updateChangedFlags(changed or 1))
}
