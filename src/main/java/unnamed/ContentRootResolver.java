/*
 * Maps a content URI path of the form /root-name/relative-path to a file under a registered root
 * directory. Paths that canonicalise outside that root are refused.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class ContentRootResolver {
    public final String authority;
    /**
     * Root name to root directory. It starts empty, and resolveFile throws
     * IllegalArgumentException for any name not put here.
     */
    public final HashMap roots = new HashMap();

    public ContentRootResolver(String str) {
        this.authority = str;
    }

    /**
     * Both paths pass through FileProvider.a first. Equality or a "/"-separated child counts, so
     * "/data/app" does not match "/data/apps".
     */
    public static boolean isSubPath(String path, String root) {
        String strA = FileProvider.a(path);
        String strA2 = FileProvider.a(root);
        return strA.equals(strA2) || strA.startsWith(strA2 + "/");
    }

    public final File resolveFile(Uri uri) {
        File canonicalFile;
        String encodedPath = uri.getEncodedPath();
        // 47 is '/'. Searching from index 1 skips the leading slash, so "/files/a%20b.txt" gives
        // root "files" and relative path "a b.txt".
        int iIndexOf = encodedPath.indexOf(47, 1);
        String strDecode = Uri.decode(encodedPath.substring(1, iIndexOf));
        String strDecode2 = Uri.decode(encodedPath.substring(iIndexOf + 1));
        File file = (File) this.roots.get(strDecode);
        if (file == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file2 = new File(file, strDecode2);
        try {
            // Canonicalising resolves ".." and symbolic links, so the check below sees the real
            // location.
            canonicalFile = file2.getCanonicalFile();
        } catch (IOException unused) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
        }
        // e.g. root /data/files with relative path "../secret" resolves to /data/secret, fails
        // this test and throws SecurityException.
        if (isSubPath(canonicalFile.getPath(), file.getPath())) {
            return canonicalFile;
        }
        throw new SecurityException("Resolved path jumped beyond configured root");
    }
}
