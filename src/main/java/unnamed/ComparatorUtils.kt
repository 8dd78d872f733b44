// R8-merged holder; here its library members: foundation Spacer, verticalScroll and
// kotlin.comparisons.compareValues (the app's own members are added by their parts)
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComparatorUtils {
    @JvmStatic @Composable fun spacer(modifier: Modifier) = Spacer(modifier)
    @JvmStatic @Composable fun Spacer(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)
    @JvmStatic fun withScroll(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)
    @JvmStatic fun compareValues(a: Comparable<*>?, b: Comparable<*>?) = kotlin.comparisons.compareValues(a, b)
}
