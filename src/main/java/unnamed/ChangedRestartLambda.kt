/*
 * Re-runs MainScreen from its recompose scope, which needs only the saved changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart of MainActivityKt.MainScreen (kind 0).
class ChangedRestartLambda(val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Setting the lowest bit forces MainScreen to run rather than skip.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        MainActivityKt.MainScreen(composer, updateChangedFlags(changed or 1))
}
