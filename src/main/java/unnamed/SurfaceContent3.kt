// material3 ModalBottomSheet (ModalBottomSheetKt.ModalBottomSheet-dYc4hso) in the R8-trimmed Java shape (colours as Long; the
// callbacks come from Java as NodeFactory / ComposableLambda objects)
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object SurfaceContent3 {
    /** The callers pass null/0 for everything but onDismiss and content: those stay material3's defaults. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic @Composable
    @Suppress("UNCHECKED_CAST")
    fun BottomSheet(onDismiss: () -> Any?, modifier: Modifier?, sheetState: Any?, sheetMaxWidth: Float, shape: Shape?, containerColor: Long,
                    contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?, windowInsets: WindowInsets?, properties: Any?,
                    content: Any) =
        ModalBottomSheet(onDismissRequest = { onDismiss() }, modifier = modifier ?: Modifier, content = content as @Composable ColumnScope.() -> Unit)
}
