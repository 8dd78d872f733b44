package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Label of the survey-project sync button: what it does, or that a sync is running. */
class LoadingStateLambda(private val loading: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : ComposableFunction3 {
    private val content: @Composable RowScope.() -> Unit = {
        Text(if (loading.value) "同步中…" else "同步项目配置")
    }

    // Called as the compiled content lambda (scope, composer, changed).
    // composableCast, not `as`: a checked cast counts a ComposableLambda's arity as 2 and throws.
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        composableCast<(Any?, Any?, Any?) -> Any?>(content).invoke(scope, composer, changed)
}
