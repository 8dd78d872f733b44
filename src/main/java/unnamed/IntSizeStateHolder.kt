/*
 * SizeHolder whose size is kept in Compose state, starting at IntSize.Zero, so readers are
 * notified when it changes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

class IntSizeStateHolder : SizeHolder {
    val size: MutableState<IntSize> = mutableStateOf(IntSize.Zero)
}
