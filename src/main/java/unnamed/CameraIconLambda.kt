/*
 * Draws a white camera icon, sized in dp by the constructor value, for callers that hold
 * composable content as a plain (Composer, Int) function.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The selection row's camera button icon, white, [size] dp.
class CameraIconLambda(private val size: Float) : (Composer, Int) -> Unit {
    /**
     * The caller's changed flags are dropped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The composable body closes over size, so each instance keeps the size it was built with.
        val body: @Composable () -> Unit = {
            Icon(Icons.Filled.PhotoCamera, contentDescription = "拍照", modifier = Modifier.size(size.dp), tint = Color.White)
        }
        // A @Composable () -> Unit runs as a (Composer, Int) function, so the cast holds. Passing
        // 0 as changed leaves nothing marked unchanged, so the body draws instead of skipping.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
