/*
 * Adapts material3 Scaffold to loosely typed arguments. A null slot becomes an empty composable,
 * and the FAB position arrives as an Int that is matched by hashCode against four FabPosition
 * values. Colours arrive as Long bit patterns and are rebuilt through ULong into Color.
 */
@file:JvmName("ScaffoldLayouts")
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

// androidx.compose.material3 Scaffold (colors as Long on the Java side, composable lambdas as the
// Function objects Java holds)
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

/**
 * One shared no-op slot is used for every null slot, so Scaffold always receives a callable
 * lambda.
 */
private val none: @Composable () -> Unit = {}

/**
 * contentColor's default is derived from containerColor, so a caller that passes only
 * containerColor gets a matching content colour. A position Int that matches none of the four
 * hashCodes falls back to End. contentWindowInsets has no default and must always be passed.
 */
@Composable
fun scaffold(
    modifier: Modifier? = Modifier,
    topBar: Any? = null,
    bottomBar: Any? = null,
    snackbarHost: Any? = null,
    floatingActionButton: Any? = null,
    floatingActionButtonPosition: Int = FabPosition.End.hashCode(),
    containerColor: Long = MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    contentWindowInsets: WindowInsets,
    content: Any
) = Scaffold(
    modifier ?: Modifier,
    (topBar ?: none) as @Composable () -> Unit,
    (bottomBar ?: none) as @Composable () -> Unit,
    (snackbarHost ?: none) as @Composable () -> Unit,
    (floatingActionButton ?: none) as @Composable () -> Unit,
    listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay).firstOrNull { it.hashCode() == floatingActionButtonPosition } ?: FabPosition.End,
    Color(containerColor.toULong()), Color(contentColor.toULong()), contentWindowInsets,
    composableCast<@Composable (PaddingValues) -> Unit>(content)
)
