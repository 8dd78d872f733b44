/*
 * Decides whether a content or file Uri points at a supported import file, and in particular at an
 * lstm file. hasSupportedExtension matches only the lower-cased text after the last dot against a
 * fixed set. isLstmUri tries cheap checks first: the Uri path name, then the display name from the
 * content resolver. Only after those does it read the start of the content and look for a format
 * marker. Failures in the resolver steps are absorbed, so they end as false rather than an
 * exception.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import com.caldatia.ls_map_android.MainActivity;

import java.io.InputStream;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class LstmFileChecker {
    /**
     * Compared only against lower-cased extensions, so every entry must stay lower case.
     */
    public static final Set<String> SUPPORTED_EXTENSIONS = ArraysKt.toSet(new String[]{"xlsx", "csv", "kmz", "ovkmz", "kml", "ovkml", "zip", "lstm"});
    public static final Set<String> SUPPORTED_MIME_TYPES = ArraysKt.toSet(new String[]{"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/csv", "text/comma-separated-values", "application/csv", "application/vnd.google-earth.kmz", "application/vnd.google-earth.kml+xml", "application/vnd.google-earth.kml", "application/zip", "application/x-zip-compressed", "application/xml", "text/xml"});

    /**
     * Falls back from the last path segment to the whole path, then to the empty string. An empty
     * or dotless name gives an empty extension and returns false. Example: photo.KMZ gives KMZ,
     * lowered to kmz, which is in the set.
     */
    public static final boolean hasSupportedExtension(Uri uri) {
        String path = uri.getLastPathSegment();
        if (path == null) {
            path = uri.getPath();
            if (path == null) {
                path = "";
            }
        }
        String extension = StringsKt.substringAfterLast(path, '.', "");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String extension2 = extension.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(extension2, "toLowerCase(...)");
        return SUPPORTED_EXTENSIONS.contains(extension2);
    }

    /**
     * Percent-decodes the name first, then accepts either a final extension of lstm in any case or
     * a .lstm anywhere in the lower-cased name. For example, both data.LSTM and data.lstm.txt
     * return true.
     */
    public static final boolean isLstmFileName(String name) {
        String decode = Uri.decode(name);
        String result = decode;
        Intrinsics.checkNotNull(result);
        return StringsKt.substringAfterLast(result, '.', "").equalsIgnoreCase("lstm")
                || StringsKt.contains(result.toLowerCase(Locale.ROOT), ".lstm", false);
    }

    // Checks the path name, then the provider's display name, then the first 512 bytes for an lstm format marker.
    public static final boolean isLstmUri(MainActivity context, Uri uri) {
        String displayName;
        String value;
        Object nameResult;
        boolean isLstm;
        Object contentResult;
        // Same fallback as hasSupportedExtension; a match on the Uri text itself returns early
        // without touching the resolver.
        String name = uri.getLastPathSegment();
        if (name == null) {
            name = uri.getPath();
            if (name == null) {
                name = "";
            }
        }
        if (isLstmFileName(name)) {
            return true;
        }
        displayName = null;
        try {
            // Queries only the display name column; a missing column or an empty cursor leaves
            // displayName null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex("_display_name");
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        displayName = cursor.getString(columnIndex);
                    }
                } catch (Throwable error) {
                    // On an error the cursor is closed with that error attached and the error is
                    // rethrown, landing in the outer catch.
                    CloseableKt.closeFinally(cursor, error);
                    throw error;
                }
                cursor.close();
            }
            nameResult = displayName;
        } catch (Throwable th) {
            // Any throwable is wrapped by nt3.p, and that failure is read as a null name below.
            nameResult = nt3.p(th);
        }
        String fileName = (String) (nameResult instanceof kotlin.Result.Failure ? null : nameResult);
        // A blank display name is skipped before the name test.
        if (fileName != null && !StringsKt.isBlank(fileName) && isLstmFileName(fileName)) {
            return true;
        }
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            if (openInputStream != null) {
                try {
                    // A single read of at most 512 bytes; a stream may return fewer, and a marker
                    // beyond what was read is not seen.
                    byte[] buffer = new byte[512];
                    int n = openInputStream.read(buffer);
                    if (n <= 0) {
                        value = "";
                    } else {
                        // The bytes are decoded as UTF-8; a multi-byte character cut at the end of
                        // the buffer decodes to a replacement character instead of failing.
                        value = new String(buffer, 0, n, Charsets.UTF_8);
                    }
                } catch (Throwable error) {
                    CloseableKt.closeFinally(openInputStream, error);
                    throw error;
                }
                openInputStream.close();
            } else {
                // A null stream gives null content, so the method returns false.
                value = null;
            }
            contentResult = value;
        } catch (Throwable th2) {
            contentResult = nt3.p(th2);
        }
        String content = (String) (contentResult instanceof kotlin.Result.Failure ? null : contentResult);
        if (content != null) {
            Pattern compile = Pattern.compile("\\s");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            // All whitespace is stripped first, so spaced JSON such as "format" : "lstm" still
            // matches the compact marker.
            String replaceAll = compile.matcher(content).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
            // Accepts the value in double or single quotes, with the key always double-quoted;
            // matching is case-sensitive.
            isLstm = StringsKt.contains(replaceAll, "\"format\":\"lstm\"", false) || StringsKt.contains(replaceAll, "\"format\":'lstm'", false);
        } else {
            isLstm = false;
        }
        return isLstm;
    }
}
