package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One image of a draft's attachment row (UiCallbackLambda's last case): a tap puts it in [selected]
 * and opens the preview through [previewVisible]; 删除 drops it from [images].
 */
@Composable
fun DraftImageItem(image: Any?, selected: MutableState<Any?>, previewVisible: MutableState<Any?>, images: SnapshotStateList<Any?>) {
    Row(Modifier.padding(4.dp)) {
        Text(
            (image as? Uri)?.lastPathSegment ?: image.toString(),
            Modifier.clickable { selected.value = image; previewVisible.value = true }.padding(8.dp)
        )
        TextButton(onClick = { images.remove(image) }) { Text("删除") }
    }
}
