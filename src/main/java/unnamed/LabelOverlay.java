/*
 * Draws a label box beside each map feature that lies inside the visible bounding box of an
 * osmdroid MapView. Each box holds the feature's trimmed name and, when allowed, its trimmed
 * subtitle, in white bold text on a rounded rectangle in the fill color. labels and selectedId are
 * volatile and are read once per draw, so another thread can replace them between frames. Nothing
 * is drawn in the shadow pass or below zoom 2. From zoom 15 up every non-blank subtitle shows;
 * below that, only flagged or selected ones do.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

public final class LabelOverlay extends Overlay {
    public final Paint fillPaint;
    public final double labelZoom = 15.0d;
    /**
     * Must hold a List of MapFeature, since draw casts it to one; it starts as
     * EmptyFieldList.INSTANCE.
     */
    public volatile Object labels;
    public final double zoomThreshold = 2.0d;
    public final Paint textPaint = new Paint(1);
    public final float padding = 10.0f;
    public final float cornerRadius = 10.0f;
    /**
     * Null means nothing is selected. A feature whose id equals this value shows its subtitle at
     * any zoom that draws labels.
     */
    public volatile Long selectedId = null;

    public LabelOverlay(int fillColor, int extra) {
        // Color -1 is opaque white in ARGB. Paint flag 1 turns on anti-aliasing for both paints,
        // and the text is 28px fake-bold.
        this.textPaint.setColor(-1);
        this.textPaint.setTextSize(28.0f);
        this.textPaint.setFakeBoldText(true);
        Paint paint = new Paint(1);
        paint.setColor(fillColor);
        this.fillPaint = paint;
        this.labels = EmptyFieldList.INSTANCE;
    }

    @Override
    public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        if (shadow) {
            return;
        }
        double zoomLevelDouble = mapView.getZoomLevelDouble();
        if (zoomLevelDouble < this.zoomThreshold) {
            return;
        }
        Projection projection = mapView.getProjection();
        List list = (List) this.labels;
        BoundingBox boundingBox = mapView.getBoundingBox();
        Long selected = this.selectedId;
        boolean showAllDetails = zoomLevelDouble >= this.labelZoom;
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            MapFeature mapFeature = (MapFeature) iterator.next();
            if (boundingBox.contains(mapFeature.location)) {
                Point point = new Point();
                projection.toPixels(mapFeature.location, point);
                String title = StringsKt.trim(mapFeature.name).toString();
                String detail = null;
                // The subtitle is allowed when the feature's showSubtitle flag is set, when the
                // zoom is at least labelZoom, or when the feature is the selected one. It is still
                // skipped if it is null or blank after trimming.
                boolean showDetail = showAllDetails || (selected != null && mapFeature.id == selected.longValue());
                if (mapFeature.showSubtitle || showDetail) {
                    String rawDetail = mapFeature.subtitle;
                    if (rawDetail != null) {
                        String trimmedDetail = StringsKt.trim(rawDetail).toString();
                        if (!StringsKt.isBlank(trimmedDetail)) {
                            detail = trimmedDetail;
                        }
                    }
                }
                List<String> lines = BitmapUtils.newListBuilder();
                // A blank name is dropped, so a box can hold the subtitle alone.
                if (!StringsKt.isBlank(title)) {
                    lines.add(title);
                }
                if (detail != null) {
                    lines.add(detail);
                }
                // The result has zero, one or two lines; with zero, the feature gets no box at
                // all.
                List<String> builtLines = BitmapUtils.buildList(lines);
                if (!builtLines.isEmpty()) {
                    Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
                    // One line's height is the font metrics' bottom minus top, and lines sit 6px
                    // apart. So two lines of height 33 give a block of 33 * 2 + 6 = 72.
                    float lineHeight = fontMetrics.bottom - fontMetrics.top;
                    float textHeight = builtLines.size() * lineHeight;
                    int gaps = builtLines.size() - 1;
                    if (gaps < 0) {
                        gaps = 0;
                    }
                    float blockHeight = gaps * 6.0f + textHeight;
                    java.util.ListIterator listIterator = builtLines.listIterator(0);
                    if (!listIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // The box width comes from the widest line.
                    float measureText = this.textPaint.measureText((String) listIterator.next());
                    while (listIterator.hasNext()) {
                        String line = (String) listIterator.next();
                        measureText = Math.max(measureText, this.textPaint.measureText(line));
                    }
                    // The box sits 36px to the right of the point, with its bottom 24px above it.
                    // For point (100, 500), block 72 and padding 10, the rectangle is left 136,
                    // top 384, right 136 + width + 20, bottom 476.
                    float left = point.x + 36.0f;
                    float doublePadding = this.padding * 2;
                    float top = point.y - blockHeight - doublePadding - 24.0f;
                    RectF rectF = new RectF(left, top, measureText + left + doublePadding, blockHeight + top + doublePadding);
                    float radius = this.cornerRadius;
                    canvas.drawRoundRect(rectF, radius, radius, this.fillPaint);
                    // fontMetrics.top is negative, so subtracting it places the first baseline
                    // that far below the box's inner top edge.
                    float baseline = top + this.padding - fontMetrics.top;
                    int size = builtLines.size();
                    for (int index = 0; index < size; index++) {
                        canvas.drawText((String) builtLines.get(index), this.padding + left, baseline, this.textPaint);
                        // The 6px step is added only between lines, matching the gaps counted in
                        // blockHeight.
                        if (index < kotlin.collections.CollectionsKt.getLastIndex(builtLines)) {
                            baseline = lineHeight + 6.0f + baseline;
                        }
                    }
                }
            }
        }
    }
}
