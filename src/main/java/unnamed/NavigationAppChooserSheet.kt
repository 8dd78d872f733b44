package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

/** An installed app that can open a `geo:` location. */
data class NavigationApp(val appName: String, val packageName: String)

/** The `geo:` view intent of a destination; the label is shown by the navigation app. */
fun navigationIntent(lat: Double, lng: Double, title: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US, "geo:%.7f,%.7f?q=%.7f,%.7f", lat, lng, lat, lng) + "(" + Uri.encode(title) + ")"))

/** The apps that answer the `geo:` intent, by name. */
fun navigationApps(context: Context, lat: Double, lng: Double, title: String): List<NavigationApp> {
    val pm = context.packageManager
    return pm.queryIntentActivities(navigationIntent(lat, lng, title), 0)
        .map { NavigationApp(it.loadLabel(pm).toString(), it.activityInfo.packageName) }
        .distinctBy { it.packageName }.sortedBy { it.appName }
}

/** A chooser row's action: hands the destination to that app, then closes the sheet. */
class OpenNavigationAppAction(
    private val context: Context,
    private val app: NavigationApp,
    private val lat: Double,
    private val lng: Double,
    private val title: String,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        runCatching { context.startActivity(navigationIntent(lat, lng, title).setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onFailure { Toast.makeText(context, it.message ?: app.appName, Toast.LENGTH_SHORT).show() }
        onClose()
    }
}

/** Bottom sheet listing the navigation apps for a feature's position. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationAppChooserSheet(title: String, lat: Double, lng: Double, onClose: () -> Unit) {
    val context = LocalContext.current
    val apps = remember(lat, lng, title) { navigationApps(context, lat, lng, title) }
    ModalBottomSheet(onDismissRequest = onClose) {
        NavigationAppChooserContent(title, String.format(Locale.US, "%.6f, %.6f", lat, lng), apps, onClose, context, lat, lng)
    }
}
