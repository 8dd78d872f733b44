/*
 * Helpers for osmdroid point markers. One writes a dragged marker's position back into a list of
 * points and notifies a callback. The other two draw point icons into bitmaps: a filled dot, plus
 * a dashed rounded-rectangle border when selected. createDefaultMarker fixes the sizes and colors
 * and delegates to createPointIcon.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

public abstract class MarkerIcons {
    // The marker's related object holds the index of the point it edits.
    public static final void applyMarkerPosition(List points, Function0 onChanged, Marker marker) {
        // Nothing happens when the marker is null, its related object is not an Integer, or the
        // index is outside 0 to size - 1. In those cases onChanged is not called.
        if (marker != null) {
            Object relatedObject = marker.getRelatedObject();
            Integer index;
            if (relatedObject instanceof Integer) {
                index = (Integer) relatedObject;
            } else {
                index = null;
            }
            if (index != null) {
                int pointIndex = index;
                if (pointIndex >= 0 && pointIndex < points.size()) {
                    GeoPoint position = marker.getPosition();
                    Intrinsics.checkNotNullExpressionValue(position, "getPosition(...)");
                    // The point is replaced in place. For example, index 2 in a list of three
                    // updates the last point, and onChanged then runs once.
                    points.set(pointIndex, position);
                    onChanged.invoke();
                }
            }
        }
    }

    public static final BitmapDrawable createPointIcon(Context context, float sizeDp, int minSizePx, float dotRadiusDp, float insetDp, float strokeWidthDp, float cornerRadiusDp, float dashLength, float dashGap, int fillColor, int borderColor, boolean selected) {
        // The bitmap is square, with a side equal to the larger of minSizePx and the converted
        // size, so it never drops below minSizePx.
        int size = Math.max(minSizePx, MapMarkers.dpToPx(context, sizeDp));
        float dotRadius = MapMarkers.dpToPx(context, dotRadiusDp);
        float inset = MapMarkers.dpToPx(context, insetDp);
        float strokeWidth = MapMarkers.dpToPx(context, strokeWidthDp);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        // The dot is centred, so a 60 px bitmap puts it at (30, 30).
        float center = size / 2.0f;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which gives smooth circle edges.
        Paint paint = new Paint(1);
        paint.setColor(fillColor);
        canvas.drawCircle(center, center, dotRadius, paint);
        if (selected) {
            Paint borderPaint = new Paint(1);
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(strokeWidth);
            // The dash array is alternating on and off lengths in pixels, starting at phase 0.
            borderPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0.0f));
            float cornerRadius = MapMarkers.dpToPx(context, cornerRadiusDp);
            float sizeF = size;
            // The border is inset by the same amount on every side. With size 96 and inset 4 it
            // spans 4 to 92.
            canvas.drawRoundRect(new RectF(inset, inset, sizeF - inset, sizeF - inset), cornerRadius, cornerRadius, borderPaint);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static final BitmapDrawable createDefaultMarker(Context context, boolean selected) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Selected gives a 48 dp icon with an 8 dp dot filled in the border color and a dashed
        // border inset 2 dp. Unselected gives 30 dp with a 5 dp white dot (-1 is opaque white),
        // inset 4, and no border drawn. Either way the icon is at least 30 px.
        return createPointIcon(context, selected ? 48.0f : 30.0f, 30, selected ? 8.0f : 5.0f, selected ? 2.0f : 4.0f, 2.4f, 8.5f, 14.0f, 9.0f, selected ? Color.parseColor("#FFFF9800") : -1, Color.parseColor("#FFFF9800"), selected);
    }
}
