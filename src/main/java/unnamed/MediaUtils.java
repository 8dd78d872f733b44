/*
 * Opens media from a file or content Uri. setDataSource points a MediaMetadataRetriever at the
 * file path for file Uris and goes through the context for other schemes. openInputStream2 opens a
 * FileInputStream for file Uris, asks the content resolver for anything else and turns any open
 * failure into null. loadBitmap decodes a bitmap from that stream, closes the stream, and returns
 * null when opening or decoding fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import com.caldatia.ls_map_android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaUtils {

        public static final void setDataSource(MediaMetadataRetriever $this$setDataSource, Context context, Uri uri) {
        String path;
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (StringParser.isScheme(uri.getScheme(), "file")) {
            path = uri.getPath();
            // A file Uri without a path throws here, whereas openInputStream2 returns null in the
            // same case.
            if (path == null) {
                throw new IllegalStateException("file uri has no path");
            }
            $this$setDataSource.setDataSource(path);
        } else {
            $this$setDataSource.setDataSource(context, uri);
        }
    }

        public static final Bitmap loadBitmap(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Object result;
        try {
            InputStream inputStream = MediaUtils.openInputStream2(context, uri);
            // openInputStream2 returns null for a pathless file Uri or any failure to open, and
            // this gives a null bitmap.
            if (inputStream == null) {
                result = null;
            } else {
                try {
                    // decodeStream returns null when the data cannot be decoded, so a null result
                    // can mean either an unreadable image or a missing one.
                    result = BitmapFactory.decodeStream(inputStream);
                } catch (Throwable th) {
                    // On a decode error the stream is closed with that error passed along, and the
                    // error is then rethrown to the outer catch, which turns it into a null
                    // result.
                    CloseableUtils.closeFinally(inputStream, th);
                    throw th;
                }
                inputStream.close();
            }
        } catch (Throwable th) {
            // This catches every Throwable, errors such as OutOfMemoryError included, so a failure
            // inside the try reaches the caller only as null.
            result = ResultUtils.createFailure(th);
        }
        return (Bitmap) (result instanceof FailureResult ? null : result);
    }

        public static final InputStream openInputStream2(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        String equal = uri.getScheme();
        if (equal != null) {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so "FILE" still
            // matches "file".
            equal = equal.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(equal, "toLowerCase(...)");
        }
        Object result;
        if (Intrinsics.areEqual(equal, "file")) {
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            try {
                result = new FileInputStream(new File(path));
            } catch (Throwable th) {
                result = ResultUtils.createFailure(th);
            }
            // The caller owns the returned stream and has to close it, as loadBitmap does.
            return (InputStream) (result instanceof FailureResult ? null : result);
        } else {
            try {
                result = context.getContentResolver().openInputStream(uri);
            } catch (Throwable th) {
                result = ResultUtils.createFailure(th);
            }
            return (InputStream) (result instanceof FailureResult ? null : result);
        }
    }

        // library copy cut: findLifecycleOwner, setLifecycleOwner (androidx.lifecycle ViewTreeLifecycleOwner; nothing calls them)

        public MediaUtils() {
        super();
    }
}
