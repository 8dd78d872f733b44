package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.OutputConfiguration;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.SavedStateHandlesVM;

import com.caldatia.ls_map_android.data.local.AppDatabase;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class InteropHelpers {
    public static final Object lock = new Object();

    /**
     * Shifts left one bit and sets the lowest bit, so 5 (binary 101) becomes 11 (binary 1011); the
     * former top bit is dropped.
     */
    public static final long shiftAndSetFlag(long value) {
        return value << 1 | 1;
    }

    /**
     * Substitutes {…} placeholders through a LambdaDispatcher over values, evaluates the
     * arithmetic that remains, and returns it rounded to decimals places. Every step runs inside
     * one try that turns any Throwable into a FailureResult, so any failure returns the empty
     * string.
     */
    public static String formatExpressionResult(String expression, Map values, int decimals) {
        Object fallback = "";
        Object result;
        try {
            // [^{}]+ matches only brace pairs with no braces inside, so each innermost {…}
            // placeholder is handed to the dispatcher on its own.
            String substituted = new kotlin.text.Regex("\\{([^{}]+)\\}").replace(expression, (kotlin.jvm.functions.Function1) new LambdaDispatcher(values, 25));
            Pattern whitespace = Pattern.compile("\\s");
            Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
            Intrinsics.checkNotNullParameter(substituted, "input");
            // Whitespace is removed before tokenising, so "1 + 2" and "1+2" produce the same token
            // list and the join check below compares against the spaceless text.
            String compact = whitespace.matcher(substituted).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(compact, "replaceAll(...)");
            // Tokens are unsigned decimal numbers with an optional fraction and exponent, such as
            // 12, 3., .5 or 1e-3, or a single character among ( ) + * / -. A minus sign is
            // therefore always its own token.
            kotlin.sequences.Sequence matches = new kotlin.text.Regex("(?:\\d+(?:\\.\\d*)?|\\.\\d+)(?:[eE][+-]?\\d+)?|[()+*/-]").findAll(compact, 0);
            FeatureMapper mapper = new FeatureMapper(23);
            List tokens = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(matches, mapper));
            // Every character of the expression must belong to a recognised token.
            if (compact.length() <= 0 || !Intrinsics.areEqual(ListUtils2.joinToString(tokens, "", null, null, null, 62), compact)) {
                // Any character outside the token grammar, such as a letter, makes the joined
                // tokens differ from compact, and an empty expression is rejected as well. Both
                // cases land in the catch and yield the empty string.
                throw new IllegalArgumentException("Failed requirement.");
            }

            // ExpressionParser advances position through tokens. The check below requires that it
            // stopped exactly at the end of the list and that the value is finite. The <=
            // MAX_VALUE test also rejects NaN, because comparisons with NaN are false.
            ExpressionParser parser = new ExpressionParser(tokens);
            double value = parser.parseExpression();
            if (parser.position != tokens.size() || !(Math.abs(value) <= Double.MAX_VALUE)) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            // decimals is clamped to 0..10, so 15 behaves as 10 and -1 as 0; the same count sets
            // both the rounding scale and the format precision.
            int digits = RangesKt.coerceIn(decimals, 0, 10);
            double pow = Math.pow(10.0, digits);
            // Rounds half away from zero by rounding the magnitude and restoring the sign. With
            // digits 0, 3.5 gives floor(3.5 + 0.5) = 4 and -3.5 gives -4.
            double rounded = Math.signum(value) * Math.floor(Math.abs(value) * pow + 0.5) / pow;
            // Scaling by pow can push a very large value to infinity, and dividing back keeps it
            // infinite, so this check turns that case into a failure.
            if (!(Math.abs(rounded) <= Double.MAX_VALUE)) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            // A rounded zero, including -0.0, which compares equal to 0.0, is replaced by 0.0 so
            // -0.001 with two digits prints "0.00" rather than "-0.00". Locale.US keeps the
            // decimal separator a dot on every device locale.
            result = String.format(Locale.US, "%." + digits + "f",
                    Arrays.copyOf(new Object[]{Double.valueOf(rounded == 0.0 ? 0.0 : rounded)}, 1));
        } catch (Throwable e) {
            result = ResultUtils.createFailure(e);
        }

        // A FailureResult from the catch maps to the empty fallback; any other result is the
        // formatted number string.
        return (String) (!(result instanceof FailureResult) ? result : fallback);
    }

    /**
     * Maps a camera exception to an integer code. CameraAccessException reasons 1 to 5 give 3, 6,
     * 0, 1 and 2, IllegalArgumentException gives 7 and SecurityException gives 8. One API level 28
     * case gives 10, and everything else, including unknown access reasons, gives 11.
     */
    public static int mapCameraErrorToCode(Exception error) {
        int code;
        if (error instanceof CameraAccessException) {
            CameraAccessException accessException = (CameraAccessException) error;
            // getReason values 1 through 5 are the platform constants CAMERA_DISABLED,
            // CAMERA_DISCONNECTED, CAMERA_ERROR, CAMERA_IN_USE and MAX_CAMERAS_IN_USE.
            switch (accessException.getReason()) {
                case 1: {
                    code = 3;
                    break;
                }
                case 2: {
                    code = 6;
                    break;
                }
                case 3: {
                    code = 0;
                    break;
                }
                case 4: {
                    code = 1;
                    break;
                }
                case 5: {
                    code = 2;
                    break;
                }
                default: {
                    accessException.toString();
                    return 11;
                }
            }
        }
        else if (error instanceof IllegalArgumentException) {
            code = 7;
        }
        else if (error instanceof SecurityException) {
            code = 8;
        }
        else {
            // Only on API level 28 does a RuntimeException whose top stack frame is a method named
            // _enableShutterSound get its own code. On other levels, for other exception types or
            // with an empty stack trace, the flag stays false and 11 is returned.
            boolean shutterSoundFailure = false;
            if (Build.VERSION.SDK_INT == 28) {
                if (error instanceof RuntimeException) {
                    StackTraceElement[] stackTrace = ((RuntimeException) error).getStackTrace();
                    Intrinsics.checkNotNull(stackTrace);
                    shutterSoundFailure = Intrinsics.areEqual(stackTrace.length == 0 ? null : stackTrace[0].getMethodName(), "_enableShutterSound");
                }
            }

            if (shutterSoundFailure) {
                return 10;
            }

            error.toString();
            return 11;
        }

        return code;
    }

    /**
     * Android resource ids carry a package byte above the low 24 bits. Any id at or below 0xFFFFFF
     * (16777215), including 0 and negative values, is returned as decimal text without a lookup.
     */
    public static String getResourceNameOrId(Context context, int resourceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (resourceId <= 16777215) {
            return String.valueOf(resourceId);
        }

        String resourceName;
        try {
            resourceName = context.getResources().getResourceName(resourceId);
        }
        catch (Resources.NotFoundException e) {
            resourceName = String.valueOf(resourceId);
        }

        Intrinsics.checkNotNullExpressionValue(resourceName, "try {\n                co\u2026.toString()\n            }");
        return resourceName;
    }

    /**
     * Prefers the trimmed text after the last dot of fileName when it is non-blank and at most 8
     * characters. Otherwise it matches case-sensitive substrings of mimeType in a fixed order and
     * returns fallback when none match. For example "IMG.JPEG" gives "JPEG" unchanged, "clip" with
     * video/quicktime gives "mov", and a null fileName with image/gif gives fallback.
     */
    public static String resolveFileExtension(String mimeType, String fileName, String fallback) {
        String result = "";
        String extension;
        if (fileName != null) {
            extension = StringsKt.trim(StringsKt.substringAfterLast(fileName, '.', "")).toString();
        } else {
            extension = null;
        }
        if (extension != null) {
            result = extension;
        }

        if (!StringsKt.isBlank(result) && result.length() <= 8) {
            return result;
        }

        // Order matters: png and webp are tested before the mp4 group and jpg/jpeg last, so a type
        // containing several of these words takes the first one matched.
        if (StringsKt.contains(mimeType, "png", false)) {
            return "png";
        }

        if (StringsKt.contains(mimeType, "webp", false)) {
            return "webp";
        }

        // resolved starts as mp4 for the mp4/mpeg4 branch and is switched to jpg only after the
        // 3gpp and quicktime checks have failed.
        String resolved = "mp4";
        if (!StringsKt.contains(mimeType, "mp4", false) && !StringsKt.contains(mimeType, "mpeg4", false)) {
            if (StringsKt.contains(mimeType, "3gpp", false)) {
                return "3gp";
            }

            if (StringsKt.contains(mimeType, "quicktime", false)) {
                return "mov";
            }

            resolved = "jpg";
            if (!StringsKt.contains(mimeType, "jpg", false) && !StringsKt.contains(mimeType, "jpeg", false)) {
                return fallback;
            }
        }

        return resolved;
    }

    /**
     * Reads four bytes from offset as an unsigned little-endian 32-bit value. The final mask
     * undoes the int's sign extension, so bytes 01 00 00 80 give 0x80000001 (2147483649) rather
     * than a negative number. offset + 3 must lie inside the array.
     */
    public static long readLittleEndianUInt32(byte[] bytes, int offset) {
        return ((long) (bytes[offset] & 0xFF | (bytes[offset + 1] & 0xFF) << 8 | (bytes[offset + 2] & 0xFF) << 16 | (bytes[offset + 3] & 0xFF) << 24)) & 4294967295L;
    }

    /**
     * Reads a string-array resource whose id is stored as an int under key in bundle. A missing
     * key, the -1 default from getInt, or an id the resources cannot resolve all give an empty
     * array. The last two cases first call MapUtils.truncateTag with the loader tag.
     */
    public static String[] loadQuirkArray(Context context, Bundle bundle, String key) {
        if (!bundle.containsKey(key)) {
            return new String[0];
        }

        int resourceId = bundle.getInt(key, -1);
        if (resourceId == -1) {
            MapUtils.truncateTag("QuirkSettingsLoader");
            return new String[0];
        }

        try {
            return context.getResources().getStringArray(resourceId);
        }
        catch (Resources.NotFoundException e) {
            MapUtils.truncateTag("QuirkSettingsLoader");
            return new String[0];
        }
    }

    /**
     * Turns each object in the fields array of extraJson into a RowItem holding a key, fieldId,
     * name and value text. Malformed JSON or a missing fields array gives an empty list, and
     * non-object entries are skipped.
     */
    public static List parseFields(String extraJson) {
        Intrinsics.checkNotNullParameter(extraJson, "extraJson");
        Object parsed;
        try {
            parsed = new JSONObject(extraJson);
        }
        catch (Throwable e) {
            parsed = ResultUtils.createFailure(e);
        }

        // Only a JSON parse failure is caught here; it becomes a null root and so the empty list
        // at the end.
        JSONObject root = (JSONObject) (parsed instanceof FailureResult ? null : parsed);
        if (root != null) {
            JSONArray fields = root.optJSONArray("fields");
            if (fields != null) {
                ArrayList items = new ArrayList<>(fields.length());
                int length = fields.length();
                for (int index = 0; index < length; index++) {
                    JSONObject field = fields.optJSONObject(index);
                    if (field != null) {
                        String fieldId = StringFormatter.optStringChecked(field, "fieldId", "optString(...)");
                        String name = StringFormatter.optStringChecked(field, "name", "optString(...)");
                        // A blank name falls back to fieldId. When both are blank it falls back to
                        // the one-based index followed by a fixed suffix string, so the third
                        // entry gets "3" plus that suffix.
                        if (StringsKt.isBlank(name)) {
                            if (StringsKt.isBlank(fieldId)) {
                                name = (index + 1) + "\u5b57\u6bb5";
                            } else {
                                name = fieldId;
                            }
                        }

                        // Array values are flattened with optString and joined by |, so ["a",1]
                        // becomes "a|1". A missing value becomes the empty string and any other
                        // value its toString text.
                        Object rawValue = field.opt("value");
                        String value;
                        if (rawValue instanceof JSONArray) {
                            JSONArray valueArray = (JSONArray) rawValue;
                            ArrayList parts = new ArrayList<>(valueArray.length());
                            int partCount = valueArray.length();
                            for (int partIndex = 0; partIndex < partCount; partIndex++) {
                                parts.add(valueArray.optString(partIndex));
                            }

                            value = ListUtils2.joinToString(parts, "|", null, null, null, 62);
                        }
                        else {
                            value = rawValue == null ? "" : rawValue.toString();
                        }

                        // The key prefers fieldId, then name: fieldId "f1" gives "id:f1", and a
                        // blank fieldId with name "Depth" gives "name:Depth".
                        // deduplicateColumnNames uses these keys to tell columns apart.
                        items.add(new RowItem(!StringsKt.isBlank(fieldId) ? "id:".concat(fieldId)
                                : !StringsKt.isBlank(name) ? "name:".concat(name) : "index:" + index, fieldId, name, value));
                    }
                }

                return items;
            }
        }

        return kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Runs the query on db and, when copyAll is set, checks whether the result is a windowed
     * cursor whose current window holds fewer rows than the cursor reports. In that case it copies
     * every row into a MatrixCursor and closes the original. Otherwise the database cursor is
     * returned as is, and the caller must close it.
     */
    public static final Cursor copyWindowedCursor(AppDatabase db, androidx.sqlite.db.SupportSQLiteQuery sqLiteQuery, boolean copyAll) throws IOException {
        Intrinsics.checkNotNullParameter(db, "db");
        Intrinsics.checkNotNullParameter(sqLiteQuery, "sqLiteQuery");
        Cursor cursor = db.query(sqLiteQuery);
        if (copyAll && cursor instanceof AbstractWindowedCursor) {
            AbstractWindowedCursor windowedCursor = (AbstractWindowedCursor) cursor;
            int count = windowedCursor.getCount();
            // Copy the rows into memory when the cursor window cannot hold all of them.
            if ((windowedCursor.hasWindow() ? windowedCursor.getWindow().getNumRows() : count) < count) {
                MatrixCursor copy;
                try {
                    // The copy is pre-sized to the row count, and moveToNext begins from the
                    // position a fresh query cursor starts at, before the first row.
                    copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
                    while (cursor.moveToNext()) {
                        Object[] row = new Object[cursor.getColumnCount()];
                        int columnCount = cursor.getColumnCount();
                        for (int column = 0; column < columnCount; column++) {
                            // getType values 0 to 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT,
                            // STRING and BLOB. Each value is read with its matching getter so
                            // column types survive the copy, and any other code aborts it.
                            switch (cursor.getType(column)) {
                                case 0: {
                                    row[column] = null;
                                    break;
                                }
                                case 1: {
                                    row[column] = Long.valueOf(cursor.getLong(column));
                                    break;
                                }
                                case 2: {
                                    row[column] = Double.valueOf(cursor.getDouble(column));
                                    break;
                                }
                                case 3: {
                                    row[column] = cursor.getString(column);
                                    break;
                                }
                                case 4: {
                                    row[column] = cursor.getBlob(column);
                                    break;
                                }
                                default: {
                                    throw new IllegalStateException();
                                }
                            }
                        }

                        copy.addRow(row);
                    }
                }
                catch (Throwable e) {
                    // On any failure the cursor is closed through closeFinally, which keeps the
                    // original exception as the one thrown, and no copy is returned.
                    try {
                        throw e;
                    }
                    finally {
                        kotlin.io.CloseableKt.closeFinally(cursor, e);
                    }
                }

                cursor.close();
                return copy;
            }
        }

        return cursor;
    }

    /**
     * Fills a new array of exactly length bytes, looping because read may return fewer bytes than
     * asked. An end of stream before that throws IllegalStateException, and a length of 0 returns
     * an empty array without reading.
     */
    public static byte[] readFully(InputStream stream, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read;
        for (int offset = 0; offset < length; offset += read) {
            read = stream.read(bytes, offset, length - offset);
            if (read < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + length);
            }
        }

        return bytes;
    }

    /**
     * Opens uri through MediaUtils.openInputStream2 and reads it in 8 KB chunks, returning the
     * bytes only if the total stays within maxBytes. It returns null when the stream cannot be
     * opened or when the next chunk would pass the limit. With maxBytes 10000 and full-buffer
     * reads, a 9000-byte stream comes back whole, while a 12000-byte one returns null on the
     * second read, since 8192 + 3808 > 10000.
     */
    public static byte[] readUriBytesUpTo(Context context, Uri uri, int maxBytes) {
        try {
            Object opened;
            try {
                opened = MediaUtils.openInputStream2(context, uri);
            }
            catch (Throwable e) {
                opened = ResultUtils.createFailure(e);
            }

            InputStream stream = (InputStream) (opened instanceof FailureResult ? null : opened);
            if (stream == null) {
                return null;
            }

            // Breaking out of this labelled block skips the normal return and reaches the second
            // close, so both the success and the too-large exit close the stream.
            tooLarge: {
                byte[] bytes;
                try {
                    byte[] buffer = new byte[8192];
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    while (true) {
                        int read = stream.read(buffer);
                        // A read of 0 is treated as the end of data just like -1. A total exactly
                        // equal to maxBytes is still accepted, because only a sum above it breaks
                        // out.
                        if (read <= 0) {
                            bytes = output.toByteArray();
                            break;
                        }

                        if (output.size() + read > maxBytes) {
                            break tooLarge;
                        }

                        output.write(buffer, 0, read);
                    }
                }
                catch (Throwable e) {
                    try {
                        throw e;
                    }
                    finally {
                        kotlin.io.CloseableKt.closeFinally(stream, e);
                    }
                }

                stream.close();
                return bytes;
            }

            stream.close();
            return null;
        }
        catch (Throwable undeclared) {
            // Checked exceptions from read or close, such as IOException, escape unchanged through
            // sneakyThrow even though the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Inflates zlib data (Inflater's default format) from stream into an array of exactly
     * uncompressedSize bytes, reading 2 KB at a time until compressedSize bytes are consumed or
     * the inflater finishes. It throws IllegalStateException when the stream ends early, when the
     * data is malformed, when the bytes read differ from compressedSize, or when the compressed
     * stream has not reached its end.
     */
    public static byte[] inflateExact(FileInputStream stream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        byte[] output;
        try {
            output = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int totalRead = 0;
            int totalInflated = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                int read = stream.read(buffer);
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected " + compressedSize + " bytes");
                }

                inflater.setInput(buffer, 0, read);
                // Each inflate call writes after the bytes already produced, and remaining caps it
                // so output never receives more than uncompressedSize bytes.
                int remaining = uncompressedSize - totalInflated;
                try {
                    totalInflated += inflater.inflate(output, totalInflated, remaining);
                    totalRead += read;
                }
                catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }

            // Both checks run after the loop, so a short read count or an inflater still expecting
            // input fails here instead of returning a partly filled array.
            if (totalRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead);
            }

            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        }
        finally {
            // end releases the inflater's native memory on every path, including the exceptions
            // above.
            inflater.end();
        }

        return output;
    }

    /**
     * Reads length bytes through readFully and combines them least significant first. Bytes 34 12
     * with length 2 give 0x1234 (4660), and only lengths up to 8 fit in the long.
     */
    public static long readLittleEndianLong(InputStream stream, int length) throws IOException {
        byte[] bytes = InteropHelpers.readFully(stream, length);
        long value = 0L;
        for (int index = 0; index < length; index++) {
            value += (long) (bytes[index] & 0xFF) << index * 8;
        }

        return value;
    }

    /**
     * Builds a ColumnSpec for a header. A blank header gives an empty id and name with type TEXT.
     * Otherwise the candidates are the trimmed header and, if non-blank, the same text without a
     * trailing _digits suffix, kept in that order without duplicates.
     */
    public static ColumnSpec resolveHeaderColumn(String header) {
        Intrinsics.checkNotNullParameter(header, "header");
        String trimmed = StringsKt.trim(header).toString();
        boolean blank = StringsKt.isBlank(trimmed);
        String defaultType = "TEXT";
        if (blank) {
            return new ColumnSpec("", "", "TEXT");
        }

        AbstractCollection candidates = new LinkedHashSet<>();
        candidates.add(trimmed);
        Pattern numberSuffix = Pattern.compile("_(\\d+)$");
        Intrinsics.checkNotNullExpressionValue(numberSuffix, "compile(...)");
        String baseName = numberSuffix.matcher(trimmed).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(baseName, "replaceAll(...)");
        if (!StringsKt.isBlank(baseName)) {
            candidates.add(baseName);
        }

        // For "depth_2" the candidates are ["depth_2", "depth"]. For "depth" the regex removes
        // nothing and the set keeps one entry. For "_5" the stripped base is blank, so only "_5"
        // remains.
        List candidateList = ListUtils2.toList(candidates);
        Object parsed;
        try {
            parsed = new JSONObject("{}");
        }
        catch (Throwable e) {
            parsed = ResultUtils.createFailure(e);
        }

        boolean failed = parsed instanceof FailureResult;
        JSONArray fields = null;
        JSONObject root = (JSONObject) (failed ? null : parsed);
        if (root != null) {
            fields = root.optJSONArray("fields");
        }

        // The first field whose fieldId or name equals any candidate decides the result. The id
        // comes from fieldId, the display name from name then fieldId, and the type from the
        // field's type, with blanks falling back to the first candidate or TEXT.
        if (fields != null) {
            int length = fields.length();
            for (int index = 0; index < length; index++) {
                JSONObject field = fields.optJSONObject(index);
                if (field != null) {
                    String fieldId = StringFormatter.optStringChecked(field, "fieldId", "optString(...)");
                    String name = StringFormatter.optStringChecked(field, "name", "optString(...)");
                    if (!candidateList.isEmpty()) {
                        for (String candidate : (List<String>) candidateList) {
                            if (!Intrinsics.areEqual(candidate, fieldId) && !Intrinsics.areEqual(candidate, name)) {
                                continue;
                            }

                            String id = StringsKt.isBlank(fieldId) ? (String) ListUtils2.first(candidateList) : fieldId;
                            String displayName = StringsKt.isBlank(name)
                                    ? StringsKt.isBlank(fieldId) ? (String) ListUtils2.first(candidateList) : fieldId
                                    : name;
                            String type = StringFormatter.optStringChecked(field, "type", "optString(...)");
                            String resolvedType = !StringsKt.isBlank(type) ? type : defaultType;
                            return new ColumnSpec(id, displayName, resolvedType);
                        }
                    }
                }
            }
        }

        // With no matching field, id and name are both the first candidate, the trimmed header
        // with its suffix kept, so "depth_2" maps to ("depth_2", "depth_2", "TEXT").
        return new ColumnSpec((String) ListUtils2.first(candidateList), (String) ListUtils2.first(candidateList), "TEXT");
    }

    /**
     * Resolves each name with Class.forName and keeps the class only if it is assignable to the
     * CameraX Quirk type. Unknown names and non-Quirk classes are dropped after calling
     * MapUtils.truncateTag with the loader tag, and repeated names collapse in the set.
     */
    public static HashSet loadQuirkClasses(String[] classNames) {
        HashSet classes = new HashSet<>();
        for (String className : classNames) {
            Class quirkClass;
            try {
                Class<androidx.camera.core.impl.Quirk> baseClass = androidx.camera.core.impl.Quirk.class;
                quirkClass = Class.forName(className);
                if (!baseClass.isAssignableFrom(quirkClass)) {
                    MapUtils.truncateTag("QuirkSettingsLoader");
                    quirkClass = null;
                }
            }
            catch (ClassNotFoundException e) {
                MapUtils.truncateTag("QuirkSettingsLoader");
                quirkClass = null;
            }

            if (quirkClass != null) {
                classes.add(quirkClass);
            }
        }

        return classes;
    }

    /**
     * Wraps AlertDialogComposables.AlertDialog. It passes onDismiss, a remembered composable
     * lambda built from the current Context and apkUriString, another built from onDismiss, and
     * the title and text held by ApkInstallContent.
     */
    public static final void ApkInstallDialog(String apkUriString, NodeFactory onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(apkUriString, "apkUriString");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer restartComposer = composer.startRestartGroup(2025125624);
        int dirty;
        // Compose change tracking gives each parameter a 3-bit slot in changed, 0x6 for the first
        // and 0x30 for the second. When the caller left a slot unset the composer is asked: 4 (or
        // 32) marks the argument changed, 2 (or 16) unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(apkUriString) ? 4 : 2);
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= (restartComposer.changedInstance(onDismiss) ? 32 : 16);
        }

        // 0x13 tests bit 0 together with both "changed" bits. 18 means both arguments are
        // unchanged and no forced recomposition was requested, so a skipping composer reuses the
        // previous output.
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2025125624, dirty, -1, "com.example.fieldmap.ui.update.ApkInstallDialog (ApkInstallDialog.kt:14)");
            }

            Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // dirty >> 3 & 0xe moves onDismiss's slot from the second parameter position to the
            // first position of the AlertDialog call, so the callee can skip work when onDismiss
            // is unchanged.
            AlertDialogComposables.AlertDialog(onDismiss,
                    ComposableLambdaKt.rememberComposableLambda(575942064, true, new ComposeContentLambda(context, apkUriString, 0), restartComposer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(146283758, true, new ComposableContentLambda(0, onDismiss), restartComposer, 54),
                    ApkInstallContent.title, ApkInstallContent.text, null, 0L, 0L, 0L, 0L, 0.0F, null, restartComposer, dirty >> 3 & 0xe | 0x1b0c30, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // endRestartGroup may return null. When it returns a scope, that scope receives a lambda
        // carrying the original arguments and changed, so a later recomposition can rerun this
        // function.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ApkDialogScopeLambda(apkUriString, onDismiss, changed, 0));
        }
    }

    /**
     * Follows the same pattern as ApkInstallDialog with onDismiss and onConfirm. onDismiss is
     * already the first parameter here, so dirty & 0xe passes its slot to AlertDialog unshifted,
     * and the title and text come from ComposableSingletons8.
     */
    public static final void ConfirmDeleteDialog(NodeFactory onDismiss, NodeFactory onConfirm, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Composer restartComposer = composer.startRestartGroup(1016260323);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changedInstance(onDismiss) ? 4 : 2);
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= (restartComposer.changedInstance(onConfirm) ? 32 : 16);
        }

        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1016260323, dirty, -1, "com.example.fieldmap.ui.map.components.ConfirmDeleteDialog (MapEditSheets.kt:48)");
            }

            AlertDialogComposables.AlertDialog(onDismiss,
                    ComposableLambdaKt.rememberComposableLambda(-1440428757, true, new ComposableContentLambda(3, onConfirm), restartComposer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-1370780883, true, new ComposableContentLambda(4, onDismiss), restartComposer, 54),
                    ComposableSingletons8.deleteTitle, ComposableSingletons8.deleteText, null, 0L, 0L, 0L, 0L, 0.0F, null, restartComposer, dirty & 0xe | 0x1b0c30, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SurveyMapTask(changed, 2, onDismiss, onConfirm));
        }
    }

    /**
     * Shows SurfaceContent3.BottomSheet with onDismiss as its first argument and a
     * FeatureEditToolsContent built from both texts and both tool lists as its body. The mask
     * 0x12493 == 74898 skips the whole call when every tracked slot reports unchanged and no
     * recomposition is forced.
     */
    public static final void FeatureEditToolsSheet(String primaryText, String secondaryText, List primaryTools, List secondaryTools,
            NodeFactory onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer restartComposer = composer.startRestartGroup(-1684719167);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(primaryText) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= (restartComposer.changed(secondaryText) ? 32 : 16);
        }

        if ((changed & 0x180) == 0) {
            dirty |= (restartComposer.changedInstance(primaryTools) ? 256 : 128);
        }

        if ((changed & 0xc00) == 0) {
            dirty |= (restartComposer.changed(4) ? 2048 : 1024);
        }

        if ((changed & 0x6000) == 0) {
            dirty |= (restartComposer.changedInstance(secondaryTools) ? 16384 : 8192);
        }

        if ((0x30000 & changed) == 0) {
            dirty |= (restartComposer.changedInstance(onDismiss) ? 131072 : 65536);
        }

        if ((0x12493 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1684719167, dirty, -1, "com.example.fieldmap.ui.map.components.FeatureEditToolsSheet (MapEditSheets.kt:27)");
            }

            // dirty >> 15 & 0xe moves onDismiss's slot, the sixth 3-bit group, into the first
            // position expected by BottomSheet.
            SurfaceContent3.BottomSheet(onDismiss, null, null, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1925810948, true, new FeatureEditToolsContent(primaryText, secondaryText, primaryTools, secondaryTools), restartComposer, 54),
                    restartComposer, dirty >> 15 & 0xe, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda2(primaryText, secondaryText, primaryTools, onDismiss, secondaryTools, changed, 1));
        }
    }

    /**
     * Writes only the low four bytes of value, least significant first: 0x01020304 at offset 0
     * fills bytes 04 03 02 01, and higher bits are ignored. poly1305Authenticate relies on this to
     * emit each 32-bit tag word.
     */
    public static void writeLittleEndianLong(long value, byte[] bytes, int offset) {
        for (int index = 0; index < 4; index++) {
            bytes[offset + index] = (byte) (int) (value & 255);
            value >>= 8;
        }
    }

    /**
     * Shows an alert dialog whose body is a LineSplitDialogContent over countText and
     * onCountTextChange. Two button lambdas are built from onConfirm and onCancel, and onDismiss
     * is the dismiss request.
     */
    public static final void LineSplitEqualDialog(String countText, ValueCallback onCountTextChange, NodeFactory onDismiss, NodeFactory onCancel,
            NodeFactory onConfirm, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(countText, "countText");
        Intrinsics.checkNotNullParameter(onCountTextChange, "onCountTextChange");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Composer restartComposer = composer.startRestartGroup(-1424703810);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(countText) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= (restartComposer.changedInstance(onCountTextChange) ? 32 : 16);
        }

        if ((changed & 0x180) == 0) {
            dirty |= (restartComposer.changedInstance(onDismiss) ? 256 : 128);
        }

        if ((changed & 0xc00) == 0) {
            dirty |= (restartComposer.changedInstance(onCancel) ? 2048 : 1024);
        }

        if ((changed & 0x6000) == 0) {
            dirty |= (restartComposer.changedInstance(onConfirm) ? 16384 : 8192);
        }

        if ((dirty & 0x2493) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        }
        else {
            // When bit 0 of changed is set and the defaults are still valid, the defaults group is
            // skipped. Either way endDefaults closes it before the body runs.
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
            }

            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1424703810, dirty, -1, "com.example.fieldmap.ui.map.components.LineSplitEqualDialog (MapEditSheets.kt:69)");
            }

            // dirty >> 6 & 0xe moves onDismiss's slot, the third parameter here, into
            // AlertDialog's first position.
            AlertDialogComposables.AlertDialog(onDismiss,
                    ComposableLambdaKt.rememberComposableLambda(1793714438, true, new ComposableContentLambda(5, onConfirm), restartComposer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-129535992, true, new ComposableContentLambda(6, onCancel), restartComposer, 54),
                    ComposableSingletons8.splitTitle,
                    ComposableLambdaKt.rememberComposableLambda(1280555659, true, new LineSplitDialogContent(countText, onCountTextChange), restartComposer, 54),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, restartComposer, dirty >> 6 & 0xe | 0x1b0c30, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposableLambda2(countText, onCancel, onCountTextChange, onDismiss, onConfirm, changed, 2));
        }
    }

    /**
     * Has the same structure as LineSplitEqualDialog. A RotateInputContent over degreesText and
     * onDegreesTextChange forms the body, onConfirm and onDismiss build the two button lambdas,
     * and onDismiss is also the dismiss request.
     */
    public static final void PolygonRotateDialog(String degreesText, ValueCallback onDegreesTextChange, NodeFactory onDismiss, NodeFactory onConfirm,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(degreesText, "degreesText");
        Intrinsics.checkNotNullParameter(onDegreesTextChange, "onDegreesTextChange");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Composer restartComposer = composer.startRestartGroup(899119573);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(degreesText) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= (restartComposer.changedInstance(onDegreesTextChange) ? 32 : 16);
        }

        if ((changed & 0x180) == 0) {
            dirty |= (restartComposer.changedInstance(onDismiss) ? 256 : 128);
        }

        if ((changed & 0xc00) == 0) {
            dirty |= (restartComposer.changedInstance(onConfirm) ? 2048 : 1024);
        }

        // 0x493 covers the four argument slots plus bit 0; 1170 means all four were reported
        // unchanged and nothing forces recomposition.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(899119573, dirty, -1, "com.example.fieldmap.ui.map.components.PolygonRotateDialog (MapEditSheets.kt:100)");
            }

            AlertDialogComposables.AlertDialog(onDismiss,
                    ComposableLambdaKt.rememberComposableLambda(-699011955, true, new ComposableContentLambda(7, onConfirm), restartComposer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-1310281013, true, new ComposableContentLambda(8, onDismiss), restartComposer, 54),
                    ComposableSingletons8.rotateTitle,
                    ComposableLambdaKt.rememberComposableLambda(2067782696, true, new RotateInputContent(degreesText, onDegreesTextChange), restartComposer, 54),
                    null, 0L, 0L, 0L, 0L, 0.0F, null, restartComposer, dirty >> 6 & 0xe | 0x1b0c30, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogScopeLambda(degreesText, onDegreesTextChange, onDismiss, onConfirm, changed, 2));
        }
    }

    /**
     * Returns two lowercase hex digits for the byte, high nibble first. Masking with 0xf after the
     * arithmetic shift also handles negative bytes, so (byte) 0xAB gives "ab" and -1 gives "ff".
     */
    public static final String toHexString(byte value) {
        char[] digits = "0123456789abcdef".toCharArray();
        char[] chars = {digits[value >> 4 & 0xf], digits[value & 0xf]};
        return new String(chars);
    }

    /**
     * Maps value relative to offset within limit, with reverse selecting the direction. With
     * offset 3 and limit 10, forward value 7 gives 4 and value 2 gives 2, while reverse value 2
     * gives 2 and value 8 gives 5. Forward with offset 6, limit 8 and value 5 gives 0, and reverse
     * with value 3 gives 2. When offset is at or past limit, forward returns limit - offset and
     * reverse returns 0.
     */
    public static final int clampIndex(int value, int offset, int limit, boolean reverse) {
        if (offset >= limit) {
            if (reverse) {
                return 0;
            }

            return limit - offset;
        }

        if (!reverse ? offset <= value : limit - offset > value) {
            if (!reverse) {
                return value - offset;
            }
        }
        else {
            if (reverse ? offset > value : limit - offset <= value) {
                if (!reverse) {
                    return 0;
                }

                return limit - offset;
            }

            if (reverse) {
                return value - offset;
            }
        }

        return value;
    }

    /**
     * Writes byteCount bytes of value least significant first, so writeUInt16LE(stream, 0x1234)
     * appends 34 12. Counts above 8 repeat earlier bytes, because Java takes long shift distances
     * modulo 64.
     */
    public static void writeLittleEndian(ByteArrayOutputStream stream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            bytes[index] = (byte) (int) (value >> index * 8 & 255);
        }

        stream.write(bytes);
    }

    /**
     * Appends count comma-separated question marks, such as "?,?,?" for 3, for use as SQL bind
     * placeholders. A count of 0 or less appends nothing.
     */
    public static final void appendPlaceholders(StringBuilder builder, int count) {
        for (int index = 0; index < count; index++) {
            builder.append("?");
            if (index < count - 1) {
                builder.append(",");
            }
        }
    }

    public static void writeUInt16LE(ByteArrayOutputStream stream, int value) throws IOException {
        InteropHelpers.writeLittleEndian(stream, value, 2);
    }

    /**
     * Turns pick mode off first and then clears the source id, by passing false and null to the
     * two setters.
     */
    public static final void resetLineSplitState(kotlin.jvm.functions.Function1 setLineSplitPickMode, kotlin.jvm.functions.Function1 setLineSplitSourceId) {
        Intrinsics.checkNotNullParameter(setLineSplitPickMode, "setLineSplitPickMode");
        Intrinsics.checkNotNullParameter(setLineSplitSourceId, "setLineSplitSourceId");
        setLineSplitPickMode.invoke(Boolean.FALSE);
        setLineSplitSourceId.invoke(null);
    }

    /**
     * XORs length bytes from the current positions of first and second into output, advancing all
     * three buffers by length. The check runs before anything is read or written, so a rejected
     * call leaves all three positions unchanged.
     */
    public static final void xorBuffers(ByteBuffer output, ByteBuffer first, ByteBuffer second, int length) {
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }

        for (int index = 0; index < length; index++) {
            output.put((byte) (first.get() ^ second.get()));
        }
    }

    /**
     * Compares byteCount bytes of a starting at aOffset with b starting at bOffset and stops at
     * the first difference. A range running past either array throws
     * ArrayIndexOutOfBoundsException from the array access, and byteCount 0 returns true.
     */
    public static final boolean regionMatches(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int index = 0; index < byteCount; index++) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns a new array of length bytes, each first[firstOffset + i] ^ second[secondOffset + i].
     * The bounds test subtracts length from each array length rather than adding it to the offset,
     * so a large offset cannot overflow int and slip past the check.
     */
    public static final byte[] xorByteArrays(int firstOffset, int secondOffset, int length, byte[] first, byte[] second) {
        if (length < 0 || first.length - length < firstOffset || second.length - length < secondOffset) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }

        byte[] result = new byte[length];
        for (int index = 0; index < length; index++) {
            result[index] = (byte) (first[index + firstOffset] ^ second[index + secondOffset]);
        }

        return result;
    }

    /**
     * Requires equal lengths and XORs the whole arrays, so {0x0F, 0xF0} with {0xFF, 0xFF} gives
     * {0xF0, 0x0F}.
     */
    public static final byte[] xorBytes(byte[] first, byte[] second) {
        if (first.length != second.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }

        return InteropHelpers.xorByteArrays(0, 0, first.length, first, second);
    }

    public static final String cameraModeRoute(CaptureMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        return "marking_camera?mode=" + mode.routeValue;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException unless offset and byteCount are non-negative and the
     * range fits within size. OR-ing the two values tests both signs at once, and size - offset <
     * byteCount avoids the overflow that offset + byteCount could cause. For example, size 10,
     * offset 8 and byteCount 3 fails because 2 < 3.
     */
    public static final void checkBounds(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset" + "=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Collects flow into Compose State only while the current LifecycleOwner is at least STARTED,
     * using its lifecycle and an empty coroutine context. The start and end of the replaceable
     * group must stay paired to keep the composer's groups balanced.
     */
    public static final State collectAsStateWithLifecycle(StateFlow flow, Composer composer) {
        composer.startReplaceableGroup(743249048);
        androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) composer.consume(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(743249048, 0, -1, "androidx.lifecycle.compose.collectAsStateWithLifecycle (FlowExt.kt:60)");
        }

        State state = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(flow, owner.getLifecycle(), androidx.lifecycle.Lifecycle.State.STARTED, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return state;
    }

    /**
     * Walks every row's RowItems in order and gives each new key a unique column name, keeping the
     * first RowItem seen for a key and ignoring later ones with the same key. The base name is
     * fieldId, else name, else a fixed default string.
     */
    public static List deduplicateColumnNames(ArrayList rows) {
        Set usedNames = new LinkedHashSet<>();
        LinkedHashMap columns = new LinkedHashMap<>();
        int rowCount = rows.size();
        int index = 0;
        while (index < rowCount) {
            Object row = rows.get(index);
            index++;
            for (RowItem item : (List<RowItem>) row) {
                String key = item.key;
                String name = item.name;
                String fieldId = item.fieldId;
                if (!columns.containsKey(key)) {
                    String baseName;
                    if (StringsKt.isBlank(fieldId)) {
                        baseName = name;
                    } else {
                        baseName = fieldId;
                    }

                    if (StringsKt.isBlank(baseName)) {
                        baseName = "\u5b57\u6bb5";
                    }

                    // Append a numeric suffix until the column name is unique.
                    int suffix = 2;
                    String columnName = baseName;
                    // Three new keys all based on "depth" become depth, depth_2 and depth_3.
                    // usedNames spans all rows, so a base that equals an earlier generated name,
                    // such as a field called depth_2, gets a further suffix and becomes depth_2_2.
                    while (!usedNames.add(columnName)) {
                        columnName = baseName + "_" + suffix;
                        suffix++;
                    }

                    String itemKey = item.key;
                    // LinkedHashMap keeps insertion order, so the returned list follows the order
                    // in which keys first appear across the rows.
                    columns.put(itemKey, new RowItemResult(itemKey, columnName, fieldId, name));
                }
            }
        }

        Collection values = columns.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        return ListUtils2.toList((Iterable) values);
    }

    /**
     * Compresses data into zlib-format bytes with a level-1 Deflater, the fastest setting. Closing
     * the DeflaterOutputStream at the end of the try finishes the compressed stream before
     * toByteArray. deflater.end is still needed, because a stream given its own Deflater does not
     * end it.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflating = new DeflaterOutputStream(output, deflater)) {
            deflating.write(data);
        }
        finally {
            deflater.end();
        }

        return output.toByteArray();
    }

    // Poly1305 one-time authenticator computed with 26-bit limbs.
    public static byte[] poly1305Authenticate(byte[] key, byte[] message) {
        // The 32-byte key holds r in bytes 0..15 and s in bytes 16..31; s is used only at the end,
        // where it is added to the reduced accumulator.
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }

        // r is split into five 26-bit limbs read at byte offsets 0, 3, 6, 9 and 12 with shifts 0,
        // 2, 4, 6 and 8. The masks also apply the standard Poly1305 clamping, which clears fixed
        // bits of r.
        long r0 = InteropHelpers.readLittleEndianUInt32(key, 0) & 0x3ffffffL;
        long r1 = InteropHelpers.readLittleEndianUInt32(key, 3) >> 2 & 0x3ffff03L;
        long r2 = InteropHelpers.readLittleEndianUInt32(key, 6) >> 4 & 0x3ffc0ffL;
        long r3 = InteropHelpers.readLittleEndianUInt32(key, 9) >> 6 & 0x3f03fffL;
        long r4 = InteropHelpers.readLittleEndianUInt32(key, 12) >> 8 & 0xfffffL;
        // Limbs multiplied by 5 fold products that reach 2^130 back to the low end, because 2^130
        // is congruent to 5 modulo the prime 2^130 - 5.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        // block holds up to 16 message bytes plus one extra byte for the padding bit, so the fifth
        // limb can carry bit 128.
        byte[] block = new byte[17];
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int offset = 0;
        while (offset < message.length) {
            int blockLength = Math.min(16, message.length - offset);
            System.arraycopy(message, offset, block, 0, blockLength);
            // For a full block, block[16] becomes 1, which adds 2^128. For a short block the 1
            // goes right after the data and the rest, including block[16], is zeroed, so a 5-byte
            // tail becomes 5 bytes, 0x01, then zeros.
            block[blockLength] = 1;
            if (blockLength != 16) {
                blockLength++;
                Arrays.fill(block, blockLength, 17, (byte) 0);
            }

            // Adds the block to the accumulator limb by limb. block[16] << 24 places the padding
            // bit at bit 128 of the 130-bit number, since the fifth limb starts at bit 104.
            long t0 = h0 + (InteropHelpers.readLittleEndianUInt32(block, 0) & 0x3ffffffL);
            long t1 = h1 + (InteropHelpers.readLittleEndianUInt32(block, 3) >> 2 & 0x3ffffffL);
            long t2 = h2 + (InteropHelpers.readLittleEndianUInt32(block, 6) >> 4 & 0x3ffffffL);
            long t3 = h3 + (InteropHelpers.readLittleEndianUInt32(block, 9) >> 6 & 0x3ffffffL);
            long t4 = h4 + (InteropHelpers.readLittleEndianUInt32(block, 12) >> 8 & 0x3ffffffL | block[16] << 24);
            // Multiplies h by r modulo 2^130 - 5 limb by limb. Each d sums five products of 26-bit
            // limbs, with s limbs standing in for r limbs whose product wrapped past 2^130, and
            // each d takes the carry of the one before.
            long d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
            long d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 >> 26);
            long d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 >> 26);
            long d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 >> 26);
            long d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 >> 26);
            h4 = d4 & 0x3ffffffL;
            // The carry out of d4 has weight 2^130, so it re-enters limb 0 multiplied by 5. h1
            // takes any remaining carry from that, which leaves the accumulator only partly
            // reduced between blocks.
            long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            offset += 16;
            h2 = d2 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h0 = carry & 0x3ffffffL;
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
        }

        // After the last block, one more carry pass brings every limb below 2^26, again folding
        // the top carry into limb 0 times 5.
        long carry2 = h2 + (h1 >> 26);
        long f2 = carry2 & 0x3ffffffL;
        long carry3 = h3 + (carry2 >> 26);
        long f3 = carry3 & 0x3ffffffL;
        long carry4 = h4 + (carry3 >> 26);
        long f4 = carry4 & 0x3ffffffL;
        long carry0 = (carry4 >> 26) * 5L + h0;
        long f0 = carry0 & 0x3ffffffL;
        long f1 = (h1 & 0x3ffffffL) + (carry0 >> 26);
        // g is h + 5 - 2^130, that is h minus the prime. If g4 is negative, h was already below
        // the prime and is kept; otherwise g is used. keepH is all ones or all zeros, so the
        // choice is made with masks rather than a branch.
        long g0 = f0 + 5L;
        long g1 = f1 + (g0 >> 26);
        long g2 = f2 + (g1 >> 26);
        long g3 = f3 + (g2 >> 26);
        long g4 = f4 + (g3 >> 26) - 67108864L;
        long keepH = g4 >> 63;
        long keepG = ~keepH;
        long m1 = f1 & keepH | g1 & 0x3ffffffL & keepG;
        long m2 = f2 & keepH | g2 & 0x3ffffffL & keepG;
        long m3 = f3 & keepH | g3 & 0x3ffffffL & keepG;
        // The chosen limbs are repacked from 26-bit into 32-bit words and s is added word by word,
        // carrying upward. The carry out of the top word is dropped, so the sum is taken modulo
        // 2^128.
        long out0 = InteropHelpers.readLittleEndianUInt32(key, 16) + ((f0 & keepH | g0 & 0x3ffffffL & keepG | m1 << 26) & 0xffffffffL);
        long out1 = InteropHelpers.readLittleEndianUInt32(key, 20) + ((m1 >> 6 | m2 << 20) & 0xffffffffL) + (out0 >> 32);
        long out2 = InteropHelpers.readLittleEndianUInt32(key, 24) + ((m2 >> 12 | m3 << 14) & 0xffffffffL) + (out1 >> 32);
        long out3 = InteropHelpers.readLittleEndianUInt32(key, 28) + ((m3 >> 18 | (f4 & keepH | g4 & keepG) << 8) & 0xffffffffL) + (out2 >> 32) & 0xffffffffL;
        // The tag is the four words written little-endian. An empty message skips the loop and
        // leaves h at zero, so its tag equals s.
        byte[] tag = new byte[16];
        InteropHelpers.writeLittleEndianLong(out0 & 0xffffffffL, tag, 0);
        InteropHelpers.writeLittleEndianLong(out1 & 0xffffffffL, tag, 4);
        InteropHelpers.writeLittleEndianLong(out2 & 0xffffffffL, tag, 8);
        InteropHelpers.writeLittleEndianLong(out3, tag, 12);
        return tag;
    }

    /**
     * Joins the arrays in argument order into one new array. The first pass sums the lengths and
     * throws GeneralSecurityException before allocating if the total would exceed
     * Integer.MAX_VALUE, tested as totalLength > MAX_VALUE - length so the test cannot overflow
     * itself. With no arguments it returns an empty array.
     */
    public static byte[] concatArrays(byte[]... arrays) throws GeneralSecurityException {
        int totalLength = 0;
        for (byte[] array : arrays) {
            if (totalLength > Integer.MAX_VALUE - array.length) {
                throw new GeneralSecurityException("exceeded size limit");
            }

            totalLength += array.length;
        }

        byte[] result = new byte[totalLength];
        int position = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, position, array.length);
            position += array.length;
        }

        return result;
    }

    /**
     * Returns a Handler on looper that posts asynchronous messages where possible. From API 28 it
     * uses HandlerCompat.createAsync; below that it reflects on the (Looper, Callback, boolean)
     * constructor and passes true for async.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return androidx.core.os.HandlerCompat.createAsync(looper);
        }

        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
        }
        catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If reflection cannot reach that constructor, an ordinary Handler on the same looper
            // is returned instead.
            return new Handler(looper);
        }
        catch (InvocationTargetException e) {
            // An exception thrown inside the constructor is unwrapped: RuntimeException and Error
            // are rethrown as they are, and any other cause is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }

            if (cause instanceof Error) {
                throw (Error) cause;
            }

            throw new RuntimeException(cause);
        }
    }

    /**
     * Subclasses supply these four instance operations; none of the static helpers in this class
     * calls them.
     */
    public abstract androidx.activity.result.contract.ActivityResultContract.SynchronousResult createSessionAdapter(Context context, Object input);

    public abstract Object onActivityResultCode(int resultCode, Intent intent);

    public abstract void handleError(String message);

    public abstract Intent createIntent(Context context, Object input);

    /**
     * Casts to an erased type parameter, so the original Throwable, checked or not, is thrown
     * unchanged without being declared. The RuntimeException return type only lets callers write
     * throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
