package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.security.MessageDigest

/** Checks a downloaded update package; returns the error to show, or null when it may be installed. */
fun verifyApkSignature(context: Context, apkFile: File, expectedMd5: String?): String? {
    if (!apkFile.isFile || apkFile.length() == 0L) return "安装包不存在或为空"
    if (expectedMd5 == null) return null
    val digest = MessageDigest.getInstance("MD5")
    apkFile.inputStream().use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    val actual = digest.digest().joinToString("") { "%02x".format(it) }
    return if (actual.equals(expectedMd5.trim(), ignoreCase = true)) null else "安装包校验失败(MD5不一致)"
}

/** A content URI for the package that the installer may read (FileProvider, authority <package>.fileprovider). */
fun getApkUri(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

/** Deletes the downloaded package named in the update preferences (Downloads/updates/<file_name>). */
fun deleteUpdateFile(context: Context) {
    val fileName = Prefs.updatePrefs?.getString("file_name", null) ?: return
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return
    File(File(dir, "updates"), fileName).delete()
}
