package unnamed

import androidx.compose.runtime.Composer

// Generated body of ComposableSingletons.composableLambda (key 140768725). Its code is not in the first commit
// and nothing shows that lambda, so it draws nothing.
object ComposableContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
