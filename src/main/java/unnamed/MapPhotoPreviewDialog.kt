package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A feature's photos full screen, one per page of a HorizontalPager (pages by ImagePagerContent),
 * starting at initialPage. While a photo is zoomed the pager does not swipe; dragging past the
 * zoomed photo's edge turns the page instead. [closeIcon] draws the close button (the marking form
 * passes its own, ClosePreviewLambda).
 */
@Composable
fun MapPhotoPreviewDialog(
    imageUris: List<Uri>,
    initialPage: Int,
    closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, "关闭", tint = Color.White) },
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState(initialPage) { imageUris.size }
    // The current page's zoom, written by FloatStateUpdater; a new page starts unzoomed.
    val zoom = remember { mutableStateOf(1f) }
    LaunchedEffect(pagerState.currentPage) { zoom.value = 1f }
    val page = remember(imageUris, context, pagerState, scope) { ImagePagerContent(ArrayList(imageUris), context, pagerState, scope, zoom) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            HorizontalPager(pagerState, Modifier.fillMaxSize().testTag("photo_preview_pager"), userScrollEnabled = zoom.value <= 1f) {
                page.invoke(this, it, currentComposer, 0)
            }
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd), content = closeIcon)
        }
    }
}
