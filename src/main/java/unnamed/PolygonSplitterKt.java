/*
 * Splits a polygon or multipolygon with a polyline of GeoPoints and converts polygon geometries to
 * and from text forms. splitPolygon moves the polygon and the line into a local metre frame, clips
 * the line to the polygon, and stretches both ends onto an edge with extendToBoundary. It then
 * polygonizes the boundary together with the cut path and maps the surviving pieces back to
 * degrees. flattenPolygons and extractPolygons reduce any geometry to one Polygon or MultiPolygon,
 * or to a list of polygon parts, which the splitter and toGeoJson both use. Split failures surface
 * as IllegalStateException carrying a message.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.geom.util.AffineTransformation;
import org.locationtech.jts.operation.linemerge.LineMerger;
import org.locationtech.jts.operation.polygonize.Polygonizer;
import org.osmdroid.util.GeoPoint;

public abstract class PolygonSplitterKt {
    /**
     * Tolerance for point equality and for the minimum piece length. Inside splitPolygon it is
     * measured in metres, because those calls receive metre-frame geometry.
     */
    private static final double EPSILON = 1.0E-9;
    /**
     * Shared factory with a default floating precision model and SRID 4490, used for every
     * geometry this class creates directly.
     */
    public static final GeometryFactory factory = new GeometryFactory(new PrecisionModel(), 4490);

    /**
     * Compares by Euclidean distance rather than exact equality, so (0,0) and (1e-10,0) count as
     * the same point.
     */
    public static final boolean isSamePoint(Coordinate coordinate, Coordinate other) {
        double dx = coordinate.x - other.x;
        double dy = coordinate.y - other.y;
        return Math.hypot(dx, dy) <= EPSILON;
    }

    /**
     * Skips c only when it matches the current last element, which removes consecutive duplicates
     * but keeps non-adjacent repeats: A,A,B,A becomes A,B,A.
     */
    public static final void addIfDistinct(List coordinates, Coordinate c) {
        if (coordinates.isEmpty() || !isSamePoint((Coordinate) CollectionHelpers.last(coordinates), c)) {
            coordinates.add(c);
        }
    }

    /**
     * Projects p onto line AB as t = ((p-a)·(b-a))/|b-a|², clamps t to [0,1] so the result stays
     * on the segment, and returns a new Coordinate. For a=(0,0), b=(10,0), p=(12,3), t is 1.2,
     * clamped to 1, giving (10,0).
     */
    public static final Coordinate closestPointOnSegment(Coordinate p, Coordinate a, Coordinate b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double lenSq = (dx * dx) + (dy * dy);
        // A segment whose squared length is at most 1e-12 is treated as the single point a, which
        // also avoids dividing by nearly zero.
        if (lenSq <= 1.0E-12d) {
            return new Coordinate(a);
        }
        double t = RangesKt.coerceIn((((p.x - a.x) * dx) + ((p.y - a.y) * dy)) / lenSq, 0.0d, 1.0d);
        return new Coordinate(a.x + (t * dx), a.y + (t * dy));
    }

    /**
     * Recursively gathers LineStrings, LinearRings included, from any nesting of collections.
     * Points, polygons and other types add nothing, so an intersection that is only a Point yields
     * an empty list.
     */
    public static final List collectLineStrings(Geometry geom) {
        List result = CollectionsKt.createListBuilder();
        if (geom instanceof LineString) {
            result.add(geom);
        } else if (geom instanceof GeometryCollection) {
            int n = ((GeometryCollection) geom).getNumGeometries();
            int i = 0;
            while (i < n) {
                Geometry geometryN = ((GeometryCollection) geom).getGeometryN(i);
                result.addAll(collectLineStrings(geometryN));
                i++;
            }
        }
        return CollectionsKt.build(result);
    }

    /**
     * Goes through flattenPolygons so that one level of collection wrapping is undone before the
     * parts are listed. Input without polygon parts returns EmptyFieldList.INSTANCE.
     */
    public static final List extractPolygons(Geometry geom) {
        Geometry polygons = flattenPolygons(geom);
        if (polygons == null) {
            return EmptyFieldList.INSTANCE;
        }
        if (polygons instanceof Polygon) {
            return CollectionsKt.listOf(polygons);
        }
        if (polygons instanceof MultiPolygon) {
            List result = CollectionsKt.createListBuilder();
            int n = ((MultiPolygon) polygons).getNumGeometries();
            int i = 0;
            while (i < n) {
                Geometry geometryN = ((MultiPolygon) polygons).getGeometryN(i);
                Polygon polygon = geometryN instanceof Polygon ? (Polygon) geometryN : null;
                if (polygon != null) {
                    result.add(polygon);
                }
                i++;
            }
            return CollectionsKt.build(result);
        }
        return EmptyFieldList.INSTANCE;
    }

    /**
     * Finds where one end of nearLine should meet the polygon edge. If the endpoint already lies
     * within EPSILON of the boundary, it is returned as is. Otherwise the result is the nearest
     * point on the chosen part's exterior ring whose straight connector from the endpoint stays
     * covered by that part. If no such point exists, an IllegalStateException is thrown.
     */
    public static final Coordinate extendToBoundary(Geometry sourcePolygon, Coordinate[] nearLine, boolean isStart) {
        // isStart selects index 0 or the last index, so nearLine must not be empty.
        Coordinate endpoint = nearLine[isStart ? 0 : nearLine.length - 1];
        Geometry boundary = sourcePolygon.getBoundary();
        GeometryFactory geometryFactory = factory;
        // The boundary includes hole rings, so an endpoint lying on a hole edge is also returned
        // unchanged.
        if (boundary.distance(geometryFactory.createPoint(endpoint)) <= EPSILON) {
            return new Coordinate(endpoint);
        }
        Point point = geometryFactory.createPoint(endpoint);
        // Prefer the part that contains the endpoint, otherwise the nearest part
        Polygon polygon = null;
        Iterator iterator = extractPolygons(sourcePolygon).iterator();
        while (iterator.hasNext()) {
            Polygon candidate = (Polygon) iterator.next();
            if (candidate.covers(point)) {
                polygon = candidate;
                break;
            }
        }
        Coordinate coordinate = null;
        // No part covers the endpoint, so the part at the smallest distance is used. On a tie the
        // earlier part stays, because only a strictly smaller distance replaces it.
        if (polygon == null) {
            Iterator iterator2 = extractPolygons(sourcePolygon).iterator();
            Polygon nearest;
            if (!iterator2.hasNext()) {
                nearest = null;
            } else {
                nearest = (Polygon) iterator2.next();
                if (iterator2.hasNext()) {
                    double minDistance = nearest.distance(point);
                    do {
                        Polygon candidate = (Polygon) iterator2.next();
                        double distance = candidate.distance(point);
                        if (Double.compare(minDistance, distance) > 0) {
                            nearest = candidate;
                            minDistance = distance;
                        }
                    } while (iterator2.hasNext());
                }
            }
            polygon = nearest;
        }
        if (polygon != null) {
            Coordinate[] ringCoordinates = polygon.getExteriorRing().getCoordinates();
            Pair bestEdge = null;
            // Ring coordinates repeat the first point at the end, so n coordinates form n-1
            // segments.
            int segmentCount = ringCoordinates.length - 1;
            for (int i = 0; i < segmentCount; i++) {
                Coordinate a = ringCoordinates[i];
                Coordinate b = ringCoordinates[i + 1];
                Coordinate proj = closestPointOnSegment(endpoint, a, b);
                // A projection equal to the endpoint is skipped. A candidate only counts if the
                // connector lies inside the part, so the extension cannot leave the polygon or
                // cross a hole.
                if (!isSamePoint(proj, endpoint) && polygon.covers(geometryFactory.createLineString(new Coordinate[]{new Coordinate(endpoint), new Coordinate(proj)}))) {
                    double distance = Math.hypot(proj.x - endpoint.x, proj.y - endpoint.y);
                    // Only a strictly shorter connector replaces the current best, so the earliest
                    // segment wins ties.
                    if (bestEdge == null || distance < ((Number) bestEdge.getFirst()).doubleValue()) {
                        Double d = Double.valueOf(distance);
                        Coordinate coordinate2 = new Coordinate(proj);
                        bestEdge = new Pair(d, coordinate2);
                    }
                }
            }
            if (bestEdge != null) {
                coordinate = (Coordinate) bestEdge.getSecond();
            }
        }
        if (coordinate == null) {
            throw new IllegalStateException("分割失败：无法将折线延伸到最近边");
        }
        return coordinate;
    }

    /**
     * Scans every exterior-ring segment of every part and keeps the projection closest to point.
     * It returns null only when the geometry has no polygon parts. Unlike extendToBoundary, it
     * makes no coverage check and ignores hole rings.
     */
    public static final Coordinate nearestEdgePoint(Geometry polygon, Coordinate point) {
        Pair bestEdge = null;
        for (Polygon part : (List<Polygon>) extractPolygons(polygon)) {
            Coordinate[] ringCoordinates = part.getExteriorRing().getCoordinates();
            int segmentCount = ringCoordinates.length - 1;
            for (int i = 0; i < segmentCount; i++) {
                Coordinate a = ringCoordinates[i];
                Coordinate b = ringCoordinates[i + 1];
                Coordinate proj = closestPointOnSegment(point, a, b);
                double currentDist = Math.hypot(proj.x - point.x, proj.y - point.y);
                if (bestEdge == null || currentDist < ((Number) bestEdge.getFirst()).doubleValue()) {
                    Double d = Double.valueOf(currentDist);
                    Coordinate coordinate2 = new Coordinate(proj);
                    bestEdge = new Pair(d, coordinate2);
                }
            }
        }
        if (bestEdge != null) {
            return (Coordinate) bestEdge.getSecond();
        }
        return null;
    }

    /**
     * Writes a Polygon or MultiPolygon, after flattening, as a GeoJSON geometry string. Each
     * polygon lists its exterior ring first and its holes after, with x as the first position
     * value. Input with no polygon content returns null.
     */
    public static final String toGeoJson(Geometry geometry) {
        try {
            Geometry geom = flattenPolygons(geometry);
            if (geom == null) {
                return null;
            }
            if (geom instanceof Polygon) {
                JSONArray rings = new JSONArray();
                LinearRing exteriorRing = ((Polygon) geom).getExteriorRing();
                rings.put(ringToJsonArray(exteriorRing));
                int numInteriorRing = ((Polygon) geom).getNumInteriorRing();
                for (int i = 0; i < numInteriorRing; i++) {
                    LinearRing interiorRingN = ((Polygon) geom).getInteriorRingN(i);
                    rings.put(ringToJsonArray(interiorRingN));
                }
                return new JSONObject().put("type", "Polygon").put("coordinates", rings).toString();
            } else if (geom instanceof MultiPolygon) {
                JSONArray polygons = new JSONArray();
                int numGeometries = ((MultiPolygon) geom).getNumGeometries();
                for (int i2 = 0; i2 < numGeometries; i2++) {
                    Geometry geometryN = ((MultiPolygon) geom).getGeometryN(i2);
                    Polygon polygon = geometryN instanceof Polygon ? (Polygon) geometryN : null;
                    if (polygon != null) {
                        JSONArray rings2 = new JSONArray();
                        LinearRing exteriorRing2 = polygon.getExteriorRing();
                        rings2.put(ringToJsonArray(exteriorRing2));
                        int numInteriorRing2 = polygon.getNumInteriorRing();
                        for (int j = 0; j < numInteriorRing2; j++) {
                            LinearRing interiorRingN2 = polygon.getInteriorRingN(j);
                            rings2.put(ringToJsonArray(interiorRingN2));
                        }
                        polygons.put(rings2);
                    }
                }
                return new JSONObject().put("type", "MultiPolygon").put("coordinates", polygons).toString();
            } else {
                return null;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Emits each coordinate as [x, y] and drops any z value. An empty ring returns an empty array
     * before the closure check reads first and last.
     */
    public static final JSONArray ringToJsonArray(LinearRing linearRing) throws JSONException {
        JSONArray ring = new JSONArray();
        Coordinate[] coordinates = linearRing.getCoordinates();
        for (Coordinate c : coordinates) {
            ring.put(new JSONArray().put(c.x).put(c.y));
        }
        if (coordinates.length == 0) {
            return ring;
        }
        Coordinate first = (Coordinate) ArraysKt.first(coordinates);
        Coordinate last = (Coordinate) ArraysKt.last(coordinates);
        // Closure is tested by exact equality here, not with EPSILON, so ends that differ by even
        // 1e-12 get the first point appended again.
        if (first.x == last.x && first.y == last.y) {
            return ring;
        }
        // GeoJSON rings must be closed
        ring.put(new JSONArray().put(first.x).put(first.y));
        return ring;
    }

    /**
     * Polygon and MultiPolygon pass through as the same instance. For any other geometry, only
     * direct children that are polygons or multipolygons are collected. A collection holding one
     * Polygon and a two-part MultiPolygon therefore becomes a three-part MultiPolygon, while
     * LineStrings and deeper nesting are ignored.
     */
    public static final Geometry flattenPolygons(Geometry geometry) {
        if (geometry instanceof Polygon) {
            return geometry;
        }
        if (geometry instanceof MultiPolygon) {
            return geometry;
        }
        ArrayList parts = new ArrayList();
        int n = geometry.getNumGeometries();
        for (int i = 0; i < n; i++) {
            Geometry geometryN = geometry.getGeometryN(i);
            if (geometryN instanceof Polygon) {
                parts.add(geometryN);
            } else if (geometryN instanceof MultiPolygon) {
                int n2 = ((MultiPolygon) geometryN).getNumGeometries();
                for (int j = 0; j < n2; j++) {
                    Geometry geometryN2 = ((MultiPolygon) geometryN).getGeometryN(j);
                    Polygon polygon = geometryN2 instanceof Polygon ? (Polygon) geometryN2 : null;
                    if (polygon != null) {
                        parts.add(polygon);
                    }
                }
            }
        }
        // No parts gives null, one part is returned as that Polygon, and two or more become a new
        // MultiPolygon.
        return parts.isEmpty() ? null : (Geometry) (parts.size() == 1 ? CollectionHelpers.first(parts) : factory.createMultiPolygon((Polygon[]) parts.toArray(new Polygon[0])));
    }

    /**
     * Builds polygons from ParsedGeometry.parse output, mapping each GeoPoint to x=longitude,
     * y=latitude. It returns null when parsing yields nothing or no polygon survives, the single
     * Polygon when one survives, and otherwise a MultiPolygon.
     */
    public static final Geometry parseGeometry(String geometryJson) {
        ParsedGeometry decoded = ParsedGeometry.parse(geometryJson);
        if (decoded == null) {
            return null;
        }
        Iterable polygons = decoded.polygons;
        ArrayList polygonList = new ArrayList();
        for (Object item : polygons) {
            GeometryRing polygon2 = (GeometryRing) item;
            Object result;
            // Any exception while building this polygon's rings lands in the catch. For example,
            // an exterior of two points becomes three after closing, which is too few for a
            // LinearRing.
            try {
                // Each ring is closed by repeating its first point
                ArrayList coords = new ArrayList(polygon2.exterior.size() + 1);
                for (GeoPoint geoPoint : (List<GeoPoint>) polygon2.exterior) {
                    coords.add(new Coordinate(geoPoint.getLongitude(), geoPoint.getLatitude()));
                }
                GeoPoint firstPoint = (GeoPoint) CollectionHelpers.first(polygon2.exterior);
                // The first point is appended even when the list already ends with it.
                coords.add(new Coordinate(firstPoint.getLongitude(), firstPoint.getLatitude()));
                LinearRing shell = factory.createLinearRing((Coordinate[]) coords.toArray(new Coordinate[0]));
                ArrayList holeRings = new ArrayList(CollectionSizes.sizeOrDefault(polygon2.holes, 10));
                for (Object holeItem : (List) polygon2.holes) {
                    List hole = (List) holeItem;
                    ArrayList coords2 = new ArrayList(hole.size() + 1);
                    for (GeoPoint geoPoint3 : (List<GeoPoint>) hole) {
                        coords2.add(new Coordinate(geoPoint3.getLongitude(), geoPoint3.getLatitude()));
                    }
                    GeoPoint firstHolePoint = (GeoPoint) CollectionHelpers.first(hole);
                    coords2.add(new Coordinate(firstHolePoint.getLongitude(), firstHolePoint.getLatitude()));
                    holeRings.add(factory.createLinearRing((Coordinate[]) coords2.toArray(new Coordinate[0])));
                }
                result = factory.createPolygon(shell, (LinearRing[]) holeRings.toArray(new LinearRing[0]));
            } catch (Throwable th) {
                result = ResultUtils.createFailure(th);
            }
            // A result recognised as FailureResult is set to null, so the cast below sees null.
            // Only this polygon is then left out, and the others are kept.
            if (result instanceof FailureResult) {
                result = null;
            }
            Polygon polygon = (Polygon) result;
            if (polygon != null) {
                polygonList.add(polygon);
            }
        }
        return polygonList.isEmpty() ? null : polygonList.size() == 1 ? (Geometry) CollectionHelpers.first(polygonList) : factory.createMultiPolygon((Polygon[]) polygonList.toArray(new Polygon[0]));
    }

    /**
     * Cuts sourcePolygon, given in longitude/latitude, along the polyline through splitPoints and
     * returns at least two pieces in the original frame, or throws IllegalStateException. The
     * steps run in a fixed order: build the line, move to metres, check simplicity, clip, extend
     * both ends, check coverage, polygonize, and then, if needed, retry with a thin buffer
     * difference.
     */
    public static final ArrayList<Polygon> splitPolygon(Geometry sourcePolygon, List splitPoints) {
        GeometryFactory geometryFactory = factory;
        // A LineString needs at least two points, so the count is checked before any geometry is
        // built.
        if (splitPoints.size() < 2) {
            throw new IllegalStateException("分割失败：至少需要两个点");
        }
        Object result;
        try {
            ArrayList coords = new ArrayList(CollectionSizes.sizeOrDefault(splitPoints, 10));
            for (GeoPoint geoPoint : (List<GeoPoint>) splitPoints) {
                coords.add(new Coordinate(geoPoint.getLongitude(), geoPoint.getLatitude()));
            }
            result = geometryFactory.createLineString((Coordinate[]) coords.toArray(new Coordinate[0]));
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        // Any exception from building the line is turned into the invalid-line error that follows.
        LineString line = (LineString) (result instanceof FailureResult ? null : result);
        if (line == null) {
            throw new IllegalStateException("分割失败：分割折线无效");
        }
        // Work in a local metric frame centred on the polygon's envelope
        Envelope enveloper = sourcePolygon.getEnvelopeInternal();
        double centerLon = (enveloper.getMinX() + enveloper.getMaxX()) / 2.0d;
        double centerLat = (enveloper.getMinY() + enveloper.getMaxY()) / 2.0d;
        // The latitude scale is a fixed factor, and the longitude scale shrinks by cos(centerLat);
        // at 60° latitude metersPerDegLon is half of metersPerDegLat. The cosine is floored at
        // 1e-6 so the longitude scale never reaches zero and 1/metersPerDegLon in toGeo stays
        // finite.
        double metersPerDegLat = 111319.49079327357d;
        double cos = Math.cos(Math.toRadians(centerLat));
        double metersPerDegLon = (cos < 1.0E-6d ? 1.0E-6d : cos) * metersPerDegLat;
        // toMeter maps (lon, lat) to ((lon-centerLon)·metersPerDegLon,
        // (lat-centerLat)·metersPerDegLat), which puts the envelope centre at the origin. toGeo is
        // its exact inverse: x/metersPerDegLon + centerLon, and the same for y.
        AffineTransformation toMeter = new AffineTransformation(metersPerDegLon, 0.0d, -(centerLon * metersPerDegLon), 0.0d, metersPerDegLat, -(centerLat * metersPerDegLat));
        AffineTransformation toGeo = new AffineTransformation(1.0d / metersPerDegLon, 0.0d, centerLon, 0.0d, 1.0d / metersPerDegLat, centerLat);
        Geometry geometry = toMeter.transform(sourcePolygon);
        Geometry transformedLine = toMeter.transform(line);
        LineString cutLine = transformedLine instanceof LineString ? (LineString) transformedLine : null;
        if (cutLine == null) {
            throw new IllegalStateException("分割失败：分割折线无效");
        }
        // A self-crossing polyline is rejected before any clipping takes place.
        if (!cutLine.isSimple()) {
            throw new IllegalStateException("分割失败：分割折线不能自相交");
        }
        // The intersection may come back as several segments. LineMerger joins touching segments
        // into maximal LineStrings, and pieces no longer than EPSILON metres are dropped.
        if (!geometry.covers(cutLine)) {
            // Keep only the part of the line inside the polygon
            Geometry intersection = cutLine.intersection(geometry);
            LineMerger merger = new LineMerger();
            ListIterator iterator = collectLineStrings(intersection).listIterator(0);
            while (iterator.hasNext()) {
                merger.add((Geometry) iterator.next());
            }
            Collection mergedLineStrings = merger.getMergedLineStrings();
            ArrayList lineStrings = new ArrayList();
            for (Object merged : mergedLineStrings) {
                LineString lineString = merged instanceof LineString ? (LineString) merged : null;
                if (lineString != null) {
                    lineStrings.add(lineString);
                }
            }
            ArrayList pieces = new ArrayList();
            for (Object piece : lineStrings) {
                LineString lineString = (LineString) piece;
                if (lineString.getNumPoints() >= 2 && lineString.getLength() > EPSILON) {
                    pieces.add(piece);
                }
            }
            // No usable inside piece means the line only touches or misses the polygon. It is then
            // replaced by a straight chord between the edge points nearest to its first and last
            // vertices, and identical edge points are rejected.
            if (pieces.isEmpty()) {
                Coordinate[] coords2 = cutLine.getCoordinates();
                if (coords2.length < 2) {
                    throw new IllegalStateException("分割失败：分割折线点数不足");
                }
                Coordinate endpoint = nearestEdgePoint(geometry, (Coordinate) ArraysKt.first(coords2));
                if (endpoint == null) {
                    throw new IllegalStateException("分割失败：无法补全到最近边");
                }
                Coordinate other = nearestEdgePoint(geometry, (Coordinate) ArraysKt.last(coords2));
                if (other == null) {
                    throw new IllegalStateException("分割失败：无法补全到最近边");
                }
                if (isSamePoint(endpoint, other)) {
                    throw new IllegalStateException("分割失败：无法补全到有效分割线");
                }
                cutLine = geometryFactory.createLineString(new Coordinate[]{endpoint, other});
            } else {
                // More than one inside piece means the line enters the polygon more than once,
                // which is refused.
                if (pieces.size() > 1) {
                    throw new IllegalStateException("分割失败：分割折线在面内必须连续");
                }
                cutLine = (LineString) CollectionHelpers.first(pieces);
            }
        }
        Coordinate[] coords3 = cutLine.getCoordinates();
        if (coords3.length < 2) {
            throw new IllegalStateException("分割失败：分割折线点数不足");
        }
        // Both ends are stretched onto the boundary so the path runs from edge to edge. A path
        // that stops short would only leave a dangle inside one face.
        Coordinate startExt = extendToBoundary(geometry, coords3, true);
        Coordinate endExt = extendToBoundary(geometry, coords3, false);
        List coords4 = CollectionsKt.createListBuilder();
        // Adjacent duplicates are dropped when the points are joined. An end already on the
        // boundary comes back from extendToBoundary as the same point and would otherwise appear
        // twice.
        addIfDistinct(coords4, startExt);
        for (Coordinate coordinate : coords3) {
            addIfDistinct(coords4, coordinate);
        }
        addIfDistinct(coords4, endExt);
        List distinct = CollectionsKt.build(coords4);
        // A path whose two ends coincide within EPSILON is rejected as well.
        if (distinct.size() < 2 || isSamePoint((Coordinate) CollectionHelpers.first(distinct), (Coordinate) CollectionHelpers.last(distinct))) {
            throw new IllegalStateException("分割失败：分割折线无效");
        }
        Geometry cutPath = geometryFactory.createLineString((Coordinate[]) distinct.toArray(new Coordinate[0]));
        if (!geometry.covers(cutPath)) {
            throw new IllegalStateException("分割失败：分割折线必须保持在面内");
        }
        Polygonizer polygonizer = new Polygonizer();
        // The union nodes the boundary and the cut path at their crossings. The polygonizer
        // therefore sees a noded line set and returns every enclosed face.
        polygonizer.add(geometry.getBoundary().union(cutPath));
        Collection polygons = polygonizer.getPolygons();
        ArrayList polygonParts = new ArrayList();
        for (Object part : polygons) {
            Polygon polygon = part instanceof Polygon ? (Polygon) part : null;
            if (polygon != null) {
                polygonParts.add(polygon);
            }
        }
        ArrayList validPolys = new ArrayList();
        for (Object part : polygonParts) {
            Polygon polygon = (Polygon) part;
            // Zero-area faces are dropped, and so are faces whose interior point lies outside the
            // source. The hole of a polygon with holes is one example, since its ring also
            // encloses a face.
            if (polygon.getArea() > 0.0d && geometry.covers(polygon.getInteriorPoint())) {
                validPolys.add(part);
            }
        }
        if (validPolys.size() < 2) {
            // Fall back to cutting with a hairline buffer of the path
            Envelope envelopeInternal = geometry.getEnvelopeInternal();
            // The buffer width is 1e-9 of the envelope diagonal, with the diagonal taken as at
            // least 1 metre; a 3000 by 4000 metre envelope has a 5000 diagonal, giving 5e-6. The
            // arguments 8 and 2 are the quadrant segments and the flat end-cap style.
            double diagonal = Math.hypot(envelopeInternal.getWidth(), envelopeInternal.getHeight());
            Geometry trimmed = geometry.difference(cutPath.buffer((diagonal < 1.0d ? 1.0d : diagonal) * 1.0E-9d, 8, 2));
            ArrayList coveredRetry = new ArrayList();
            for (Object part : extractPolygons(trimmed)) {
                Polygon polygon = (Polygon) part;
                if (polygon.getArea() > 0.0d && geometry.covers(polygon.getInteriorPoint())) {
                    coveredRetry.add(part);
                }
            }
            // The retry replaces the first result only when it yields two or more parts, or when
            // the first result had none. A single face from polygonizing is otherwise kept, and
            // the count check below then fails.
            if (coveredRetry.size() >= 2 || validPolys.isEmpty()) {
                validPolys = coveredRetry;
            }
        }
        ArrayList geoPolys = new ArrayList();
        for (Object part : validPolys) {
            Polygon polygon = (Polygon) part;
            // Each piece is mapped back to degrees with toGeo, and anything that does not come
            // back as a Polygon is dropped.
            Geometry transformed = toGeo.transform(polygon);
            Polygon geoPolygon = transformed instanceof Polygon ? (Polygon) transformed : null;
            if (geoPolygon != null) {
                geoPolys.add(geoPolygon);
            }
        }
        // Fewer than two pieces means the line did not divide the polygon.
        if (geoPolys.size() < 2) {
            throw new IllegalStateException("分割失败：请画一条与面有效相交的分割折线");
        }
        return geoPolys;
    }

    // Rethrows checked JSON errors without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause on the
        // caller. The RuntimeException return type lets callers write throw sneakyThrow(e),
        // although the method never returns normally.
        throw (T) thrown;
    }
}
