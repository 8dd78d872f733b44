package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun ApkInstallContentSection(context: Context, text: String) {
    // The adapter is rebuilt when either context or text changes.
    val onInstall = remember(context, text) { ActionAdapter(2, context, text) }
    TextButton(onClick = { onInstall() }, content = composableCast<@Composable RowScope.() -> Unit>(ComposableSingletons1.installButtonContent))
}

/** The install dialog's confirm button (kind 0): "立即安装" hands the package at the captured URI to the installer. */
class ComposeContentLambda(private val context: Context, private val text: String, @Suppress("unused") private val kind: Int) : ComposableFunction2 {
    private val content: @Composable () -> Unit = { ApkInstallContentSection(context, text) }

    // Called as the compiled composable lambda (composer, changed).
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = (content as (Any?, Any?) -> Any?).invoke(first, second)
}
