/*
 * This activity accepts files opened or shared into the app, validates them, and stores each
 * accepted URI in one of two pending holders. It also styles the system bars and installs the
 * Compose UI. handleIntent runs from onCreate on a fresh start and from onNewIntent. URIs that
 * LstmFileChecker recognises as templates go to TemplateHolder.pendingUri, and all other accepted
 * URIs go to FileUriHolder.pendingUri. Rejected input shows a short "unsupported import file"
 * toast.
 */
package com.caldatia.ls_map_android

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.IntentCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.io.File
import unnamed.ButtonActions
import unnamed.FileUriHolder
import unnamed.LstmFileChecker
import unnamed.SystemBarApplier
import unnamed.SystemBarApplier29
import unnamed.SystemBarApplierLegacy
import unnamed.SystemBarScrim
import unnamed.SystemBarStyleApplier
import unnamed.TemplateHolder
import unnamed.ThemeCheck

class MainActivity : ComponentActivity() {

    /**
     * Only VIEW, SEND and SEND_MULTIPLE intents are considered, and any other action or a null
     * intent is silently ignored.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        if (intent.action != Intent.ACTION_VIEW && intent.action != Intent.ACTION_SEND && intent.action != Intent.ACTION_SEND_MULTIPLE) return

        // 提取 URI
        val uri: Uri? = when (intent.action) {
            // Only the first shared URI is used, and the rest of a multi-file share is dropped.
            Intent.ACTION_SEND_MULTIPLE -> {
                // On API 33 and above the type-checked IntentCompat getter is used, while older
                // versions use the deprecated untyped getter.
                val uris = if (android.os.Build.VERSION.SDK_INT >= 33) {
                    IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                }
                uris?.firstOrNull()
            }
            Intent.ACTION_VIEW -> intent.data
            Intent.ACTION_SEND -> {
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(Intent.EXTRA_STREAM)
                }
            }
            else -> null
        }

        // When no URI can be found, a toast is shown and neither holder changes.
        if (uri == null) {
            Toast.makeText(this, "不支持的导入文件", Toast.LENGTH_SHORT).show()
            return
        }

        // 校验文件（LSTM 模板例外）：scheme + 扩展名/MIME双重校验 + 路径合法性
        val isLstm = LstmFileChecker.isLstmUri(this, uri)
        if (!isLstm) {
            // The scheme is lowercased before comparison, and any scheme other than content or
            // file, such as http, is rejected.
            val scheme = uri.scheme?.lowercase()
            val isValidUri = when (scheme) {
                "content" -> {
                    // The checks run in order: extension in the path, then the resolver's MIME
                    // type, then the display name. The MIME type is normalised first, so
                    // "Text/Plain; charset=utf-8" becomes "text/plain" before the set lookup.
                    val pathMatch = LstmFileChecker.hasSupportedExtension(uri)
                    val mimeMatch = !pathMatch && (contentResolver.getType(uri)?.let { mime ->
                        LstmFileChecker.SUPPORTED_MIME_TYPES.contains(mime.lowercase().substringBefore(';').trim())
                    } ?: false)
                    // A document URI (e.g. .../document/msf:123) names the file only in its display name.
                    pathMatch || mimeMatch || LstmFileChecker.isLstmUri(this, uri)
                        || runCatching { contentResolver.query(uri, arrayOf("_display_name"), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null } }.getOrNull()
                            ?.substringAfterLast('.', "")?.lowercase(java.util.Locale.ROOT).let { it != null && LstmFileChecker.SUPPORTED_EXTENSIONS.contains(it) }
                }
                "file" -> {
                    // A file URI needs a supported extension and a non-null path, or it is
                    // rejected.
                    val hasExt = LstmFileChecker.hasSupportedExtension(uri)
                    if (hasExt) {
                        val path = uri.path
                        if (path != null) {
                            // 使用 canonicalFile 规范化路径，防止符号链接或相对路径绕过
                            val canonical = try { File(path).canonicalFile } catch (_: Throwable) { null }
                            if (canonical != null) {
                                val rawPath = canonical.path
                                // Any ".." still present after canonicalisation also rejects the
                                // file.
                                if (rawPath.contains("..")) {
                                    false
                                } else {
                                    val canonicalPath = canonical.canonicalPath
                                    // 应用私有目录中的文件不允许导入
                                    val privateDirs = listOfNotNull(
                                        filesDir,
                                        cacheDir,
                                        noBackupFilesDir,
                                        codeCacheDir,
                                        getDatabasePath("ls_map_database").parentFile,
                                        File(applicationInfo.dataDir, "shared_prefs")
                                    ).mapNotNull { 
                                        try { it.canonicalPath } catch (_: Throwable) { null }
                                    }
                                    // Matching is by equal path or by the directory path plus a
                                    // separator, so ".../files/x" is blocked but ".../files2/x" is
                                    // not.
                                    !privateDirs.any { canonicalPath == it || canonicalPath.startsWith("$it${File.separator}") }
                                }
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                else -> false
            }
            if (!isValidUri) {
                Toast.makeText(this, "不支持的导入文件", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // 带有 FLAG_GRANT_READ_URI_PERMISSION 时为自身授予该 URI 的读取权限
        val flags = intent.flags
        // The app grants itself read access only when the incoming intent carries the read grant
        // flag.
        if (flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0) {
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        if (isLstm) TemplateHolder.pendingUri.value = uri
        else FileUriHolder.pendingUri.value = uri
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check skips restored instances, so a recreated activity does not import the launch
        // file again.
        if (savedInstanceState == null) handleIntent(getIntent())

        // The status bar is transparent in both modes, while the navigation bar uses the
        // SystemBarScrim colours. ThemeCheck chooses between light and dark in both cases.
        val statusBarStyle = SystemBarStyle.auto(
            lightScrim = Color.TRANSPARENT,
            darkScrim = Color.TRANSPARENT,
            detectDarkMode = ThemeCheck,
        )
        val navigationBarStyle = SystemBarStyle.auto(
            lightScrim = SystemBarScrim.scrimLight,
            darkScrim = SystemBarScrim.scrimDark,
            detectDarkMode = ThemeCheck,
        )
        val composeContent = ButtonActions.content as @Composable () -> Unit

        val window = window
        val view = window.decorView
        val statusBarIsDark = ThemeCheck(view.resources)
        val navigationBarIsDark = ThemeCheck(view.resources)

        // The applier is picked by API level: 29 and above, 26 to 28, or anything older.
        val impl: SystemBarApplier = when {
            Build.VERSION.SDK_INT >= 29 -> SystemBarApplier29()
            Build.VERSION.SDK_INT >= 26 -> SystemBarStyleApplier()
            else -> SystemBarApplierLegacy()
        }
        impl.apply(
            statusBarStyle,
            navigationBarStyle,
            window,
            view,
            statusBarIsDark,
            navigationBarIsDark
        )

        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val content = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val existingComposeView = content?.getChildAt(0) as? ComposeView
        // An existing ComposeView as the first child of content is reused with the new content
        // instead of adding a second view.
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(composeContent)
        } else {
            val noCompositionContext: androidx.compose.runtime.CompositionContext? = null

            val composeView = ComposeView(this).apply {
                setParentCompositionContext(noCompositionContext)
                setContent(composeContent)
            }
            val viewTree = window.decorView
            // Each view-tree owner is set only if missing, because a ComposeView needs a lifecycle
            // owner in its view tree in order to compose.
            if (viewTree.findViewTreeLifecycleOwner() == null) viewTree.setViewTreeLifecycleOwner(this)
            if (viewTree.findViewTreeViewModelStoreOwner() == null) viewTree.setViewTreeViewModelStoreOwner(this)
            if (viewTree.findViewTreeSavedStateRegistryOwner() == null) viewTree.setViewTreeSavedStateRegistryOwner(this)
            setContentView(composeView, layoutParams)
        }
    }

    /**
     * setIntent makes later getIntent calls return this intent before it is handled like a launch
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }
}
