package unnamed

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

@Composable
private fun ApkInstallContentSection(context: Context, text: String) {
    // The adapter is rebuilt when either context or text changes.
    remember(context, text) { ActionAdapter(2, context, text) }.ComposableTextButton(content = ApkInstallContent)
}

/**
 * The divider colour is the scheme's r at 35% alpha.
 */
@Composable
private fun MapToolsSection(context: Context, state: MutableState<Any?>) =
    HorizontalDivider(
        shape = RoundedCornerShape(12.dp),
        color = LocalColorScheme.current.r.copy(0.35f),
    ) { MapToolsSurfaceContent(context, state) }
