// The marking form's composables called from the decompiled Java (MarkingFormComponents.kt in the app); their
// bodies are not in the first commit. Here: the attachment section of the basic-info tab (ScreenMenuLambda kind 1)
package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

object MarkingFormComponents {
    /** A section title with its trailing content (the section's action). */
    @JvmStatic fun labeledSection(title: String, required: Boolean, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST") val trailing = content as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(if (required) "$title *" else title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                trailing()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The attachments as thumbnails: a tap hands on the index, "删除" under one hands on its uri. */
    @JvmStatic fun attachmentList(images: List<*>, onClick: (Any?) -> Any?, onDelete: (Any?) -> Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val context = LocalContext.current
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                images.forEachIndexed { index, item ->
                    val uri = item as Uri
                    androidx.compose.foundation.layout.Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        val bitmap = remember(uri) { MediaUtils.loadBitmap(context, uri) }
                        Box(Modifier.size(72.dp).clickable { onClick(index) }, contentAlignment = Alignment.Center) {
                            if (bitmap != null) Image(bitmap.asImageBitmap(), null, Modifier.size(72.dp), contentScale = ContentScale.Crop)
                            else Text(uri.lastPathSegment ?: uri.toString(), maxLines = 2)
                        }
                        TextButton(onClick = { onDelete(uri) }) { Text("删除") }
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** The attachment section's action: "添加" opens the 选择影像操作 capture dialog (menuState), up to 99 attachments. */
class AttachmentSectionContent(@JvmField val images: List<*>, @JvmField val menuState: MutableState<Boolean>) : ComposableFunction2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            TextButton(onClick = { menuState.value = true }, enabled = images.size < 99) { Text("添加") }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
