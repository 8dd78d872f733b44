/*
 * Imports a ZIP archive holding a geofeatures.csv table plus images/ and icons/ media. importZip
 * reopens the archive once for each entry-name charset in charsetFallbacks. Each pass reads the
 * CSV as UTF-8 text and copies media into a timestamped folder under the app files directory; the
 * result is the text plus a file-name-to-URI map. A failed pass is retried with the next charset
 * only when isMalformedInput sees a decoding fault. writeEntry and resolveFileExtension work on
 * single URIs: one copies a URI's content into a ZIP entry with progress, the other picks an
 * extension for it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.MalformedInputException;
import java.nio.charset.UnmappableCharacterException;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class GeoZipImporter {
    /**
     * 20971520 bytes is 20 × 1024 × 1024, the 20 MB quoted in the error that readCsvEntry throws.
     */
    private static final long MAX_CSV_BYTES = 20971520;
    /**
     * 819200 bytes is 800 × 1024; copying of a media entry stops once its running total passes
     * this.
     */
    private static final long MAX_MEDIA_ENTRY_BYTES = 819200;
    public static final GeoZipImporter INSTANCE = new GeoZipImporter();
    /**
     * Ordered charsets to try for ZIP entry names, with UTF-8 first; built once in the static
     * block.
     */
    public static final java.util.List<Charset> charsetFallbacks;

    static {
        // GBK and CP437 are appended only if this runtime supports them, so the list holds one to
        // three entries.
        java.util.List<Charset> applicationContextCreateList = kotlin.collections.CollectionsKt.createListBuilder();
        applicationContextCreateList.add(kotlin.text.Charsets.UTF_8);
        addCharsetIfAbsent(applicationContextCreateList, "GBK");
        addCharsetIfAbsent(applicationContextCreateList, "CP437");
        charsetFallbacks = kotlin.collections.CollectionsKt.build(applicationContextCreateList);
    }

    /**
     * Walks the cause chain from th and returns true at the first throwable that is a charset
     * decoding exception, or whose message contains one of three markers compared ignoring case,
     * such as a message reading MALFORMED[1]. A null message counts as empty and matches nothing.
     */
    public static final boolean isMalformedInput(GeoZipImporter geoZipImporter, Throwable th) {
        for (Throwable th2 = th; th2 != null; th2 = th2.getCause()) {
            if ((th2 instanceof MalformedInputException) || (th2 instanceof UnmappableCharacterException)) {
                return true;
            }
            String message = th2.getMessage();
            if (message == null) {
                message = "";
            }
            if (StringsKt.contains(message, "MALFORMED[", true) || StringsKt.contains(message, "Malformed", true) || StringsKt.contains(message, "Input length =", true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Buffers the current entry in memory and decodes it with Charsets.UTF_8. The check runs before each
     * chunk is written, so more than MAX_CSV_BYTES is never kept. bArr is a caller buffer reused
     * across entries.
     */
    public static final String readCsvEntry(ZipInputStream zipInputStream, byte[] bArr) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i = 0;
        while (true) {
            // A read of 0 or -1 ends the entry. The buffered bytes are then decoded as UTF-8,
            // whatever charset was used for entry names.
            int i2 = zipInputStream.read(bArr);
            if (i2 <= 0) {
                String string = byteArrayOutputStream.toString(kotlin.text.Charsets.UTF_8.name());
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
            }
            i += i2;
            if (i > MAX_CSV_BYTES) {
                throw new IllegalArgumentException(CollectionUtils2.concatMessage("geofeatures.csv 过大，请拆分后再导入（限制 ", 20, "MB）"));
            }
            byteArrayOutputStream.write(bArr, 0, i2);
        }
    }

    /**
     * Appends the named charset to the list when this runtime supports it and no listed charset
     * already has the same canonical name.
     */
    public static void addCharsetIfAbsent(java.util.List<Charset> applicationContext, String str) {
        Object result;
        try {
            // Charset.forName throws for unknown or illegal names; that failure is wrapped and
            // then mapped to null, so the charset is just skipped.
            result = Charset.forName(str);
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        Charset charset = (Charset) (result instanceof FailureResult ? null : result);
        if (charset == null) {
            return;
        }
        // Duplicates are found by canonical name() compared ignoring case, so two aliases of one
        // charset add it only once.
        if (!applicationContext.isEmpty()) {
            ListIterator iterator = applicationContext.listIterator(0);
            while (iterator.hasNext()) {
                if (StringParser.equalsIgnoreCase(((Charset) iterator.next()).name(), charset.name())) {
                    return;
                }
            }
        }
        applicationContext.add(charset);
    }

    /**
     * First uses the extension that the platform MIME map gives for the resolver's reported type.
     * Otherwise it takes the trimmed text after the last dot of the last path segment, if that is
     * non-blank and at most 8 characters; otherwise it returns bin. Example: no type and the
     * segment report.final.xlsx give xlsx, while a segment with no dot gives an empty string and
     * so bin.
     */
    public static String resolveFileExtension(ContentResolver contentResolver, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String type = contentResolver.getType(uri);
        String extensionFromMimeType;
        if (type != null) {
            extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        } else {
            extensionFromMimeType = null;
        }
        if (extensionFromMimeType != null && !StringsKt.isBlank(extensionFromMimeType)) {
            return extensionFromMimeType;
        }
        String lastPathSegment = uri.getLastPathSegment();
        String strTrim = StringsKt.trim(StringsKt.substringAfterLast(lastPathSegment == null ? "" : lastPathSegment, '.', "")).toString();
        if (!StringsKt.isBlank(strTrim) && strTrim.length() <= 8) {
            return strTrim;
        }
        return "bin";
    }

    /**
     * Copies the content at uri into a new entry named entryName and reports progress together
     * with the total size when it is known. Returns false without creating an entry if no stream
     * can be opened; otherwise returns true unless the wrapping stream recorded a read error.
     */
    public static boolean writeEntry(ContentResolver contentResolver, ZipOutputStream zos, String entryName, Uri uri, ComposableFunction2 progress) throws IOException {
        Intrinsics.checkNotNullParameter(zos, "zos");
        Intrinsics.checkNotNullParameter(entryName, "entryName");
        Object opened;
        try {
            // Both a null return and a thrown exception fall through to the file-path fallback
            // below.
            opened = contentResolver.openInputStream(uri);
        } catch (Throwable th) {
            opened = ResultUtils.createFailure(th);
        }
        InputStream inputStream = (InputStream) (opened instanceof FailureResult ? null : opened);
        if (inputStream == null) {
            Object fallback;
            try {
                // Only file-scheme URIs with a path get a direct FileInputStream; any other scheme
                // leaves the stream null.
                if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                    String path = uri.getPath();
                    if (path != null) {
                        fallback = new FileInputStream(new File(path));
                    } else {
                        fallback = null;
                    }
                } else {
                    fallback = null;
                }
            } catch (Throwable th2) {
                fallback = ResultUtils.createFailure(th2);
            }
            inputStream = (InputStream) (fallback instanceof FailureResult ? null : fallback);
        }
        if (inputStream == null) {
            return false;
        }
        Object lengthResult;
        try {
            // The size comes from a separate descriptor that is closed right after reading it. A
            // missing descriptor or any failure leaves the size null and the copy still runs.
            AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            if (descriptor == null) {
                lengthResult = null;
            } else {
                long length;
                try {
                    length = descriptor.getLength();
                } catch (Throwable th3) {
                    CloseableKt.closeFinally(descriptor, th3);
                    throw th3;
                }
                // A negative length means the size is unknown
                lengthResult = length < 0L ? null : Long.valueOf(length);
                descriptor.close();
            }
        } catch (Throwable th3) {
            lengthResult = ResultUtils.createFailure(th3);
        }
        Long l = (Long) (lengthResult instanceof FailureResult ? null : lengthResult);
        boolean failed;
        try {
            zos.putNextEntry(new ZipEntry(entryName));
            // The flag is read after the entry is closed. When ErrorTrackingInputStream has set
            // it, the method returns false although the entry stays in the archive.
            kotlin.jvm.internal.Ref.BooleanRef errorFlag = new kotlin.jvm.internal.Ref.BooleanRef();
            MapUtils.copyWithProgress(new ErrorTrackingInputStream(inputStream, errorFlag), zos, new DispatchLambda(6, progress, l));
            zos.closeEntry();
            failed = errorFlag.element;
        } catch (Throwable th4) {
            // On failure the source stream is closed with the error attached, then the error
            // propagates; zos is not closed here.
            CloseableKt.closeFinally(inputStream, th4);
            throw th4;
        }
        inputStream.close();
        return !failed;
    }

    /**
     * Creates a working folder named with the current time in milliseconds, plus a files subfolder
     * that receives the extracted media.
     */
    public static ZipImportResult importZip(Uri uri, Context context, ContentResolver contentResolver) throws IOException {
        File file = new File(context.getFilesDir(), ComposeNodeUpdater.concatTimestamp("import_zip_", System.currentTimeMillis()));
        file.mkdirs();
        File file2 = new File(file, "files");
        file2.mkdirs();
        HashMap map = new HashMap();
        java.util.List<Charset> charsets = charsetFallbacks;
        ListIterator iterator = charsets.listIterator(0);
        Throwable th = null;
        String str = null;
        // Retry with the next charset only while the failure looks like an entry-name decoding error
        do {
            // Reached with the saved error once every charset has failed with a decoding error.
            // The message lists the tried charset names joined by slashes, with the last error as
            // its cause.
            if (!iterator.hasNext()) {
                throw new IllegalArgumentException(CollectionUtils2.concatWithSuffix("ZIP 文件名编码无法识别（已尝试 ", ListUtils2.joinToString(charsets, "/", null, null, ZipNameFormatter.transform, 30), "）"), th);
            }
            Charset charset = (Charset) iterator.next();
            // Each pass starts from an empty map and reopens the URI, because a ZipInputStream
            // cannot be rewound.
            map.clear();
            try {
                InputStream inputStreamOpenInputStream = contentResolver.openInputStream(uri);
                if (inputStreamOpenInputStream == null) {
                    throw new IllegalStateException("无法打开导入文件");
                }
                try {
                    // The charset decodes entry names only; entry data is read as raw bytes.
                    ZipInputStream zipInputStream = new ZipInputStream(inputStreamOpenInputStream, charset);
                    try {
                        byte[] bArr = new byte[8192];
                        while (true) {
                            ZipEntry nextEntry = zipInputStream.getNextEntry();
                            if (nextEntry == null) {
                                break;
                            }
                            if (nextEntry.isDirectory()) {
                                // Directory entries produce nothing. Only the exact top-level name
                                // geofeatures.csv is read as the table, and a later entry with
                                // that name replaces the earlier text.
                                zipInputStream.closeEntry();
                            } else {
                                String name = nextEntry.getName();
                                if (Intrinsics.areEqual(name, "geofeatures.csv")) {
                                    str = readCsvEntry(zipInputStream, bArr);
                                    zipInputStream.closeEntry();
                                } else {
                                    Intrinsics.checkNotNull(name);
                                    // Media is accepted only under the images/ or icons/ prefixes,
                                    // matched case-sensitively; every other entry is skipped.
                                    if (!StringParser.startsWith(name, "images/", false) && !StringParser.startsWith(name, "icons/", false)) {
                                        zipInputStream.closeEntry();
                                    } else {
                                        // Only the part after the last slash is kept. So
                                        // images/a/x.png and icons/x.png both map to files/x.png,
                                        // and the later entry overwrites both the earlier file and
                                        // its map value.
                                        String fileName = StringsKt.substringAfterLast(name, '/', name);
                                        if (StringsKt.isBlank(fileName)) {
                                            zipInputStream.closeEntry();
                                        } else {
                                            File file3 = new File(file2, fileName);
                                            FileOutputStream fileOutputStream = new FileOutputStream(file3);
                                            try {
                                                int total = 0;
                                                while (true) {
                                                    int i = zipInputStream.read(bArr);
                                                    if (i <= 0) {
                                                        break;
                                                    }
                                                    total += i;
                                                    // The chunk that crosses the limit is not written;
                                                    // the file keeps the earlier bytes and is still
                                                    // added to the map.
                                                    if (total > MAX_MEDIA_ENTRY_BYTES) {
                                                        break;
                                                    }
                                                    fileOutputStream.write(bArr, 0, i);
                                                }
                                            } catch (Throwable th2) {
                                                CloseableKt.closeFinally(fileOutputStream, th2);
                                                throw th2;
                                            }
                                            fileOutputStream.close();
                                            map.put(fileName, Uri.fromFile(file3));
                                            zipInputStream.closeEntry();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(zipInputStream, th2);
                        throw th2;
                    }
                    zipInputStream.close();
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(inputStreamOpenInputStream, th2);
                    throw th2;
                }
                inputStreamOpenInputStream.close();
            } catch (Throwable th2) {
                // Saving the error and continuing jumps to the while condition, which retries only
                // for decoding errors; any other error is rethrown after the loop.
                th = th2;
                continue;
            }
            // This check is outside the retry try block, so a missing CSV fails at once instead of
            // trying another charset.
            if (str == null) {
                throw new IllegalStateException("ZIP 内缺少 geofeatures.csv");
            }
            return new ZipImportResult(str, map);
        } while (isMalformedInput(INSTANCE, th));
        // Reached on the first failure that is not a decoding error; the original throwable is
        // rethrown unwrapped.
        throw rethrow(th);
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it: the cast is erased, so the
     * original object is thrown. The return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
