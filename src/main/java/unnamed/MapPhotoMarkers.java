/*
 * Turns a map feature's photo metadata into osmdroid markers. collectPhotoItems parses the
 * feature's attachment list and extra metadata, keeps entries that carry a position or a bearing,
 * and gives each a map point: its own coordinates, or a point derived from the feature's geometry.
 * addPhotoMarkers takes such items, groups those lying within about 3 m of each other, and spreads
 * each group's members on rings so they don't sit on top of one another. It then draws one
 * camera-style bitmap per photo, with an arrow when a bearing is present, and registers the marker
 * on the map and in the caller's list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.caldatia.ls_map_android.data.model.FeaturePhotoMapMetadata;
import com.caldatia.ls_map_android.data.model.FeaturePhotoMapMetadataKt;
import com.caldatia.ls_map_android.data.model.GeoDataType;
import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public abstract class MapPhotoMarkers {

    /**
     * Positions are worked out for the whole list before any marker is built, because a photo's
     * displayed point depends on the other photos near it; the list index links each item to its
     * slot in positions. An empty list adds nothing.
     */
    public static final void addPhotoMarkers(MapView mapView, GeoFeature geoFeature, List list, List savedPhotoMarkers, String selectedUri, Function1<Object, Object> onPhotoClick) {
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        Iterable noBearings;
        List positions;
        if (list.isEmpty()) {
            positions = emptyList;
            noBearings = positions;
        } else {
            int size = list.size();
            // positions starts as each item's own point, and only members of groups with more than
            // one photo are overwritten later.
            ArrayList adjustedPositions = new ArrayList(size);
            positions = adjustedPositions;
            for (int i = 0; i < size; i++) {
                adjustedPositions.add(((PhotoItem) list.get(i)).point);
            }
            // Group photos that lie within 3 m of an existing group's centroid
            ArrayList clusters = new ArrayList();
            Iterator it = list.iterator();
            int index = 0;
            // Grouping is greedy and depends on order: each photo joins the first existing group
            // whose current centroid is within 3 m, otherwise it starts a new group. Centroids are
            // recomputed from the members on every check, so a group's center moves as it grows.
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // Kotlin's indexed-iteration guard; the index only turns negative after an Int
                // overflow.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                GeoPoint geoPoint = ((PhotoItem) next).point;
                PhotoCluster matchingCluster = null;
                int clusterCount = clusters.size();
                for (int c = 0; c < clusterCount; c++) {
                    PhotoCluster cluster = (PhotoCluster) clusters.get(c);
                    ArrayList indices = cluster.indices;
                    ArrayList clusterPoints = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
                    int indexCount = indices.size();
                    for (int k = 0; k < indexCount; k++) {
                        clusterPoints.add(((PhotoItem) list.get(((Number) indices.get(k)).intValue())).point);
                    }
                    GeoPoint center = centroid(clusterPoints);
                    double latitude = center.getLatitude();
                    // Distance uses a flat approximation of 111320 m per degree, with the
                    // longitude difference scaled by the cosine of the mean latitude. Example: two
                    // photos on the equator that differ by 0.00002° of latitude give dy = 2.2264
                    // m, which is within 3 m, so they share a group.
                    double meanLatitude = Math.toRadians((geoPoint.getLatitude() + latitude) / 2.0d);
                    double dy = (center.getLatitude() - geoPoint.getLatitude()) * 111320.0d;
                    double dx = (center.getLongitude() - geoPoint.getLongitude()) * 111320.0d;
                    double cosLatitude = Math.cos(meanLatitude);
                    // The cosine is floored at 0.01 so that longitude distances near the poles
                    // don't shrink to zero.
                    if (cosLatitude < 0.01d) {
                        cosLatitude = 0.01d;
                    }
                    if (Math.hypot(dy, dx * cosLatitude) <= 3.0d) {
                        matchingCluster = cluster;
                        break;
                    }
                }
                if (matchingCluster == null) {
                    clusters.add(new PhotoCluster(kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(index)})));
                } else {
                    matchingCluster.indices.add(Integer.valueOf(index));
                }
                index = nextIndex;
            }
            noBearings = emptyList;
            // Spread the members of each group on rings around the group's centroid
            int clusterCount = clusters.size();
            for (int c = 0; c < clusterCount; c++) {
                PhotoCluster cluster = (PhotoCluster) clusters.get(c);
                ArrayList indices = cluster.indices;
                // Groups with a single photo keep that photo's original point.
                if (indices.size() > 1) {
                    ArrayList clusterPoints = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
                    int indexCount = indices.size();
                    for (int k = 0; k < indexCount; k++) {
                        clusterPoints.add(((PhotoItem) list.get(((Number) indices.get(k)).intValue())).point);
                    }
                    GeoPoint center = centroid(clusterPoints);
                    int memberCount = indices.size();
                    int position = 0;
                    for (int k = 0; k < memberCount; k++) {
                        Object next = indices.get(k);
                        int nextPosition = position + 1;
                        if (position < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int photoIndex = ((Number) next).intValue();
                        int total = indices.size();
                        // Members fill rings of up to 8 slots, and the last ring divides the
                        // circle among only the members left. The angle starts at −π/2, where sin
                        // is −1, so the first member sits south of the centroid. Example with 10
                        // members: positions 0–7 are 45° apart at 2.2 m, and positions 8 and 9
                        // form a ring of 2 at −90° and +90°, at 3.7 m.
                        int ring = position / 8;
                        double angle = position % 8 * 6.283185307179586d / Math.min(8, total - ring * 8) - 1.5707963267948966d;
                        double radius = ring * 1.5d + 2.2d;
                        double dxMeters = Math.cos(angle) * radius;
                        double dLatitude = Math.sin(angle) * radius / 111320.0d;
                        double cosLatitude = Math.cos(Math.toRadians(center.getLatitude()));
                        if (cosLatitude < 0.01d) {
                            cosLatitude = 0.01d;
                        }
                        // Metre offsets become degrees: latitude by dividing by 111320, and
                        // longitude also by the cosine of the centroid's latitude, floored as
                        // before.
                        double dLongitude = dxMeters / (cosLatitude * 111320.0d);
                        // Only the positions list changes; the item keeps its recorded point, and
                        // the group indices refer to positions in the caller's list.
                        adjustedPositions.set(photoIndex, new GeoPoint(center.getLatitude() + dLatitude, center.getLongitude() + dLongitude));
                        position = nextPosition;
                    }
                }
            }
        }
        int i12 = 0;
        for (Object obj : list) {
            int i13 = i12 + 1;
            if (i12 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            PhotoItem photoItem = (PhotoItem) obj;
            // The bearing is normalized here, and normalized again when it is converted to radians
            // for the arrow.
            Number bearing = photoItem.metadata.getBearing();
            Number normalizedBearing = bearing != null ? FeaturePhotoMapMetadataKt.normalizeBearing(bearing.floatValue()) : null;
            Marker marker = new Marker(mapView);
            marker.setPosition((GeoPoint) positions.get(i12));
            marker.setAnchor(0.5f, 0.5f);
            Context context = mapView.getContext();
            boolean selected = Intrinsics.areEqual(photoItem.metadata.getUri(), selectedUri);
            // bearingList holds either the single normalized bearing or the empty list, so this
            // method draws at most one arrow per marker; distinct and take(8) cap any longer list.
            Iterable bearingList = normalizedBearing != null ? kotlin.collections.CollectionsKt.listOf(normalizedBearing) : null;
            if (bearingList == null) {
                bearingList = noBearings;
            }
            // A selected marker uses a 34 dp bitmap and a 2.8 dp outline instead of 30 dp and 2
            // dp; the body rectangles below use fixed dp coordinates in either case.
            int dpToPx = MapMarkers.dpToPx(context, selected ? 34.0f : 30.0f);
            float dpToPx2 = MapMarkers.dpToPx(context, 6.0f);
            float dpToPx3 = MapMarkers.dpToPx(context, selected ? 2.8f : 2.0f);
            float dpToPx4 = MapMarkers.dpToPx(context, 3.6f);
            Bitmap createBitmap = Bitmap.createBitmap(dpToPx, dpToPx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            RectF rectF = new RectF(MapMarkers.dpToPx(context, 7.5f), MapMarkers.dpToPx(context, 16.0f), MapMarkers.dpToPx(context, 22.5f), MapMarkers.dpToPx(context, 27.0f));
            RectF rectF2 = new RectF(MapMarkers.dpToPx(context, 10.2f), MapMarkers.dpToPx(context, 13.0f), MapMarkers.dpToPx(context, 14.8f), MapMarkers.dpToPx(context, 16.0f));
            // Flag value 1 is Paint.ANTI_ALIAS_FLAG, which smooths the edges drawn with each paint
            // here.
            Paint paint = new Paint(1);
            paint.setColor(Color.parseColor(selected ? "#FFFFB300" : "#FF1E88E5"));
            paint.setStyle(Paint.Style.FILL);
            Paint paint2 = new Paint(1);
            paint2.setColor(Color.parseColor(selected ? "#FFFFF3C4" : "#FFFFFFFF"));
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(dpToPx3);
            paint2.setStrokeJoin(Paint.Join.ROUND);
            Paint paint3 = new Paint(1);
            paint3.setColor(-1);
            paint3.setStyle(Paint.Style.FILL);
            Paint paint4 = new Paint(1);
            // The arrow's black outline is 1.4 dp wider than the body stroke, so a dark rim shows
            // around the white arrow fill.
            paint4.setColor(-16777216);
            paint4.setStyle(Paint.Style.STROKE);
            paint4.setStrokeWidth(dpToPx3 + MapMarkers.dpToPx(context, 1.4f));
            paint4.setStrokeJoin(Paint.Join.ROUND);
            Paint paint5 = new Paint(1);
            paint5.setColor(Color.parseColor(selected ? "#FF3E2723" : "#FFFFFFFF"));
            paint5.setStyle(Paint.Style.FILL);
            Paint paint6 = new Paint(1);
            paint6.setColor(Color.parseColor(selected ? "#FFFFB300" : "#FF1E88E5"));
            paint6.setStyle(Paint.Style.FILL);
            // At most 8 direction arrows around the camera icon
            List arrowBearings = kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.distinct(bearingList), 8);
            Iterator it4 = arrowBearings.iterator();
            int i14 = 0;
            while (it4.hasNext()) {
                Object next3 = it4.next();
                int i15 = i14 + 1;
                if (i14 < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                float floatValue = ((Number) next3).floatValue();
                int arrowCount = arrowBearings.size();
                float f = dpToPx;
                float f2 = f / 2.0f;
                // Screen y points down, so sin and −cos put bearing 0 straight up and 90 to the
                // right. For one arrow on a 30 dp bitmap, the tip is 0.56·30 = 16.8 dp from the
                // center and the base is 8.7 dp from it, with a half-width of 2.1 dp.
                double radians = Math.toRadians(FeaturePhotoMapMetadataKt.normalizeBearing(floatValue));
                float sin = (float) Math.sin(radians);
                float negCos = -((float) Math.cos(radians));
                float f3 = -negCos;
                // With several arrows, odd-numbered arrows have their base pushed out by an extra
                // 0.025 of the bitmap size, and every arrow gets a narrower base.
                float f4 = arrowCount <= 1 ? 0.29f * f : i14 % 2 * dpToPx * 0.025f + 0.32f * f;
                float f5 = (arrowCount <= 1 ? 0.56f : 0.55f) * f;
                float f6 = (f4 * negCos) + f2;
                float f7 = (arrowCount <= 1 ? 0.07f : 0.048f) * f;
                float f8 = f3 * f7;
                float f9 = (sin * f4) + f2;
                float f10 = sin * f7;
                Path path = new Path();
                // The tip lies on the bearing line; the two base corners sit at ±(f8, f10), a
                // vector perpendicular to that line.
                path.moveTo((sin * f5) + f2, (negCos * f5) + f2);
                path.lineTo(f9 + f8, f6 + f10);
                path.lineTo(f9 - f8, f6 - f10);
                path.close();
                // Fill is painted before the outline stroke so the stroke stays on top, and the
                // arrows are drawn before the camera body so the body covers their inner ends.
                canvas.drawPath(path, paint3);
                canvas.drawPath(path, paint4);
                i14 = i15;
            }
            canvas.drawRoundRect(rectF, dpToPx2, dpToPx2, paint);
            canvas.drawRoundRect(rectF, dpToPx2, dpToPx2, paint2);
            // The small top rectangle uses half the body's corner radius.
            float f11 = dpToPx2 / 2.0f;
            canvas.drawRoundRect(rectF2, f11, f11, paint);
            canvas.drawRoundRect(rectF2, f11, f11, paint2);
            float f12 = dpToPx / 2.0f;
            // The lens is two concentric circles: an outer disc of radius 3.6 dp in paint5 and an
            // inner disc in paint6 shrunk by the stroke width, which leaves a ring as wide as the
            // outline.
            canvas.drawCircle(f12, MapMarkers.dpToPx(context, 21.5f), dpToPx4, paint5);
            canvas.drawCircle(f12, MapMarkers.dpToPx(context, 21.5f), dpToPx4 - dpToPx3, paint6);
            marker.setIcon(new BitmapDrawable(context.getResources(), createBitmap));
            // Rotation stays 0, so the direction shown comes only from the arrow drawn into the
            // bitmap.
            marker.setRotation(0.0f);
            // With one photo the title is the feature name plus a suffix; with several it also
            // carries the 1-based position in the list, so the third item gets 3.
            String title = list.size() <= 1 ? MiscUtils.concat(geoFeature.getName(), " 照片") : geoFeature.getName() + " 照片 " + i13;
            marker.setTitle(title);
            // The photo item, not the marker, is passed to onPhotoClick, and returning true
            // reports the click as handled.
            marker.setOnMarkerClickListener((m, v) -> { onPhotoClick.invoke(photoItem); return true; });
            mapView.getOverlays().add(marker);
            // Each marker is also added to savedPhotoMarkers, so the caller holds every marker put
            // into the map's overlays.
            savedPhotoMarkers.add(marker);
            i12 = i13;
        }
    }

    /**
     * Returns the plain arithmetic mean of the latitudes and of the longitudes. An empty list
     * divides 0.0 by 0 and gives NaN coordinates, but callers here only pass points from groups
     * that have at least one member.
     */
    public static final GeoPoint centroid(ArrayList list) {
        Iterator it = list.iterator();
        double d = 0.0d;
        double d2 = 0.0d;
        while (it.hasNext()) {
            d2 += ((GeoPoint) it.next()).getLatitude();
        }
        double latitude = d2 / list.size();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            d += ((GeoPoint) it2.next()).getLongitude();
        }
        return new GeoPoint(latitude, d / list.size());
    }

    /**
     * Returns an empty list when no metadata entry carries a latitude, longitude or bearing;
     * otherwise it returns one PhotoItem per kept entry that can be given a point.
     */
    public static final List collectPhotoItems(GeoFeature geoFeature) {
        GeoPoint geoPoint;
        Map parseFeaturePhotoMapMetadata = FeaturePhotoMapMetadataKt.parseFeaturePhotoMapMetadata(geoFeature.getExtraJson());
        String attachmentsJson = geoFeature.getAttachmentsJson();
        Object result;
        // Any exception while parsing the attachment JSON is caught, which leaves an empty
        // attachment list instead of throwing.
        try {
            JSONArray jSONArray = new JSONArray(attachmentsJson);
            int length = jSONArray.length();
            ArrayList arrayList = new ArrayList(length);
            result = arrayList;
            for (int i = 0; i < length; i++) {
                arrayList.add(jSONArray.getString(i));
            }
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        List list = (List) (result instanceof kotlin.Result.Failure ? kotlin.collections.CollectionsKt.emptyList() : result);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Metadata is looked up by the attachment string, so matches keep the attachments'
            // order and attachments with no metadata are dropped.
            FeaturePhotoMapMetadata featurePhotoMapMetadata = (FeaturePhotoMapMetadata) parseFeaturePhotoMapMetadata.get((String) it.next());
            if (featurePhotoMapMetadata != null) {
                arrayList2.add(featurePhotoMapMetadata);
            }
        }
        // Fall back to all known metadata when no attachment matches
        List candidates = arrayList2.isEmpty() ? kotlin.collections.CollectionsKt.toList((Iterable) parseFeaturePhotoMapMetadata.values()) : arrayList2;
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = candidates.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            FeaturePhotoMapMetadata featurePhotoMapMetadata2 = (FeaturePhotoMapMetadata) next;
            // An entry is dropped only when latitude, longitude and bearing are all null. An entry
            // with just a bearing, or with only one coordinate, is kept and later uses the
            // feature's point.
            if (featurePhotoMapMetadata2.getLatitude() == null && featurePhotoMapMetadata2.getLongitude() == null && featurePhotoMapMetadata2.getBearing() == null) {
                continue;
            }
            arrayList3.add(next);
        }
        if (arrayList3.isEmpty()) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        // The fallback point is computed only after at least one entry survives. It is the point
        // of a point feature, or the center of a non-empty line or polygon; any other type throws
        // IllegalBranch.
        GeoDataType type = geoFeature.getType();
        switch (type) {
            case POINT:
                geoPoint = GeoFeatureGeometry.pointOf(geoFeature);
                break;
            case LINE: {
                List lineOf = GeoFeatureGeometry.lineOf(geoFeature, false);
                geoPoint = (lineOf != null && !lineOf.isEmpty()) ? ComparatorUtils.centerOf(lineOf) : null;
                break;
            }
            case POLYGON: {
                List polygonOf = GeoFeatureGeometry.polygonOf(geoFeature);
                geoPoint = (polygonOf != null && !polygonOf.isEmpty()) ? ComparatorUtils.centerOf(polygonOf) : null;
                break;
            }
            default:
                throw new IllegalBranch(0);
        }
        ArrayList arrayList4 = new ArrayList();
        int size = arrayList3.size();
        int i2 = 0;
        for (int k = 0; k < size; k++) {
            Object next2 = arrayList3.get(k);
            int i3 = i2 + 1;
            if (i2 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FeaturePhotoMapMetadata featurePhotoMapMetadata3 = (FeaturePhotoMapMetadata) next2;
            Double latitude = featurePhotoMapMetadata3.getLatitude();
            Double longitude = featurePhotoMapMetadata3.getLongitude();
            // Photos without own coordinates are placed at the feature's position
            GeoPoint position = (latitude != null && longitude != null) ? new GeoPoint(latitude.doubleValue(), longitude.doubleValue()) : geoPoint;
            // An entry without its own coordinates is also dropped when the feature has no
            // fallback point.
            if (position != null) {
                // Prefer the photo's index among the attachments
                int attachmentIndex = list.indexOf(featurePhotoMapMetadata3.getUri());
                arrayList4.add(new PhotoItem(position, featurePhotoMapMetadata3, attachmentIndex >= 0 ? attachmentIndex : i2));
            }
            i2 = i3;
        }
        return arrayList4;
    }
}
