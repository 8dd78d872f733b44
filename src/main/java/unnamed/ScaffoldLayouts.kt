// androidx.compose.material3 Scaffold (colors as Long, FAB position as Int on the Java side)
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ScaffoldLayouts {
    @JvmStatic
    @Composable
    fun scaffold(
        modifier: Modifier? = Modifier,
        topBar: @Composable () -> Unit = {},
        bottomBar: @Composable () -> Unit = {},
        snackbarHost: @Composable () -> Unit = {},
        floatingActionButton: @Composable () -> Unit = {},
        @Suppress("UNUSED_PARAMETER") floatingActionButtonPosition: Int = 0,
        containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
        contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
        contentWindowInsets: WindowInsets,
        content: @Composable (PaddingValues) -> Unit
    ) = Scaffold(
        modifier ?: Modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
        FabPosition.End,
        Color(containerColor.toULong()), Color(contentColor.toULong()), contentWindowInsets, content
    )
}
