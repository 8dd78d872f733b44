package unnamed

import androidx.compose.runtime.DisposableEffectResult

/** onDispose of a DisposableEffect that registered nothing (no sensor or no manager): nothing to undo. */
class EmptyDisposable(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
