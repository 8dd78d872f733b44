/*
 * An osmdroid overlay draws each visible item as a filled circle and, once zoomed in far enough,
 * adds a rounded label box with text beside it. Callers set points or altPoints and useAltPoints,
 * and draw picks one list per frame. Each location is projected to screen pixels, and a single
 * Point and a single RectF are reused for every item. Labels are never drawn for the alternate
 * list.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

public final class LabeledPointOverlay extends Overlay {
    public List altPoints;
    public final Paint labelBackgroundPaint;
    public final Paint labelTextPaint;
    public final double minZoomForLabels;
    public final double minZoomForPoints;
    public final Paint pointPaint;
    public List points;
    public final RectF tempRect;
    public final Point tempPoint = new Point();
    public boolean useAltPoints = false;

    /**
     * i is the label background color; circles and label text use opaque white (-1 as ARGB), and
     * both lists start empty.
     */
    public LabeledPointOverlay(int i) {
        Paint paint = new Paint(1);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        this.pointPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(i);
        this.labelBackgroundPaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setColor(-1);
        paint3.setTextSize(24.0f);
        paint3.setFakeBoldText(true);
        this.labelTextPaint = paint3;
        this.tempRect = new RectF();
        this.points = EmptyFieldList.EMPTY;
        this.altPoints = EmptyFieldList.EMPTY;
        this.minZoomForPoints = 12.0d;
        this.minZoomForLabels = 15.0d;
    }

    @Override
    public final void draw(Canvas canvas, MapView mapView, boolean z) {
        List list;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        // z is osmdroid's shadow pass, and nothing is drawn in it.
        if (z) {
            return;
        }
        double zoomLevelDouble = mapView.getZoomLevelDouble();
        // Below zoom 12 nothing is drawn; from 12 up circles appear, and from 15 labels are added
        // when the main list is in use.
        if (zoomLevelDouble < this.minZoomForPoints) {
            return;
        }
        boolean z2 = !this.useAltPoints && zoomLevelDouble >= this.minZoomForLabels;
        Projection projection = mapView.getProjection();
        BoundingBox boundingBox = mapView.getBoundingBox();
        if (this.useAltPoints) {
            list = this.altPoints;
        } else {
            list = this.points;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element must be a LineStakeDrawItem, or the cast throws ClassCastException.
            LineStakeDrawItem lineStakeDrawItem = (LineStakeDrawItem) it.next();
            GeoFeaturePoint geoFeaturePoint = lineStakeDrawItem.item;
            LabelStyle labelStyle = lineStakeDrawItem.label;
            // Items outside the visible bounding box are skipped before projection.
            if (boundingBox.contains(geoFeaturePoint.location)) {
                GeoPoint geoPoint = geoFeaturePoint.location;
                Point point = this.tempPoint;
                projection.toPixels(geoPoint, point);
                float f = point.x;
                float f2 = point.y;
                float f3 = geoFeaturePoint.radius;
                canvas.drawCircle(f, f2, f3, this.pointPaint);
                if (z2 && labelStyle != null) {
                    // The label box starts 10 px right of the circle edge and is centred
                    // vertically on the point. For x=100, y=200, radius 6, height 30 and width 80,
                    // it spans 116..196 horizontally and 185..215 vertically, with the text
                    // starting at x 124.
                    float f4 = f3 + f + 10.0f;
                    float f5 = labelStyle.height;
                    float f6 = f2 - (f5 * 0.5f);
                    float f7 = labelStyle.width + f4;
                    RectF rectF = this.tempRect;
                    rectF.set(f4, f6, f7, f5 + f6);
                    canvas.drawRoundRect(rectF, 8.0f, 8.0f, this.labelBackgroundPaint);
                    canvas.drawText(labelStyle.text, f4 + 8.0f, f6 + labelStyle.baselineOffset, this.labelTextPaint);
                }
            }
        }
    }
}
