// Compose compiler singletons (R8-merged holder: ImportTargetFolderDialog.kt, CurrentDataScreen.kt ...); the
// data-item menu texts' bodies are not in the first commit and are written here
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons2 {
    @JvmField val buttonContent: ComposableLambda = composableLambdaInstance(-80561257, false, ButtonLabelLambda.importTargetFolderDialogLambda2)

    private val selectionText: @Composable () -> Unit = { Text("多选") }
    private val shareText: @Composable () -> Unit = { Text("分享") }
    private val deleteText: @Composable () -> Unit = { Text("删除") }
    @JvmField val selectionItemText: ComposableLambda = composableLambdaInstance(-1446001, false, selectionText)
    @JvmField val shareItemText: ComposableLambda = composableLambdaInstance(-1446002, false, shareText)
    @JvmField val deleteItemText: ComposableLambda = composableLambdaInstance(-1446003, false, deleteText)
}
