/*
 * Moves a drawn shape on the map when its marker is dragged. At drag start, each enabled mode
 * (primary, secondary, selection) passes a snapshot of the shared point list and a start anchor to
 * its state setters. On each drag event the base points and anchor come from the providers. The
 * delta between the marker's converted position and the anchor is added to the whole shape, or
 * only to the selected vertices, and the result goes into the shared list and the polyline or
 * polygon overlay. At drag end, one GeometrySaveJob is launched for each non-null id.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

public final class MarkerDragHandler implements Marker.OnMarkerDragListener {
    public final StateUpdateAction primaryEnabled;
    /**
     * Working point list shared with the caller. It is snapshotted at drag start, rewritten in
     * place on every drag event that gets past the early returns, and read for saving at drag end.
     */
    public final List dragPoints;
    public final StateSetter onDragStartPrimary;
    public final StateSetter onDragStartPrimaryPoint;
    public final StateUpdateAction secondaryEnabled;
    public final StateSetter onDragStartSecondary;
    public final StateSetter onDragStartSecondaryPoint;
    public final StateUpdateAction selectionEnabled;
    public final StateUpdateAction selectedIndices;
    public final StateSetter onSelectionDragStart;
    public final StateSetter onSelectionDragIndices;
    public final StateSetter onSelectionDragPoint;
    public final MapView mapView;
    public final StateSetterHolder primaryPoints;
    public final StateUpdateAction secondaryPoints;
    public final StateUpdateAction selectedIndexList;
    public final StateUpdateAction selectionPoints;
    public final StateSetterHolder primaryAnchor;
    public final StateUpdateAction secondaryAnchor;
    public final StateUpdateAction selectionAnchor;
    public final StateUpdateAction geometryType;
    public final PointListPair onGeometryUpdated;
    public final StateUpdateAction polylineOverlay;
    public final StateUpdateAction polygonOverlay;
    public final StateUpdateAction onDragEndUpdate;
    public final LongStateSupplier primaryId;
    public final LongStateSupplier secondaryId;
    public final ScopeLauncher scope;
    public final GeoDataLoadLambda primaryDao;
    public final Context context;
    public final SurveyQueryAction secondaryDao;

    public MarkerDragHandler(StateUpdateAction primaryEnabledProvider, List dragPoints, StateSetter onDragStartPrimary, StateSetter onDragStartPrimaryPoint, StateUpdateAction secondaryEnabledProvider, StateSetter onDragStartSecondary, StateSetter onDragStartSecondaryPoint, StateUpdateAction selectionEnabledProvider, StateUpdateAction selectedIndicesProvider, StateSetter onSelectionDragStart, StateSetter onSelectionDragIndices, StateSetter onSelectionDragPoint, MapView mapView, StateSetterHolder primaryPointsProvider, StateUpdateAction secondaryPointsProvider, StateUpdateAction selectedIndexListProvider, StateUpdateAction selectionPointsProvider, StateSetterHolder primaryAnchorProvider, StateUpdateAction secondaryAnchorProvider, StateUpdateAction selectionAnchorProvider, StateUpdateAction geometryTypeProvider, PointListPair onGeometryUpdated, StateUpdateAction polylineOverlayProvider, StateUpdateAction polygonOverlayProvider, StateUpdateAction onDragEndUpdate, LongStateSupplier primaryIdProvider, LongStateSupplier secondaryIdProvider, ScopeLauncher scope, GeoDataLoadLambda primaryDao, Context context, SurveyQueryAction secondaryDao) {
        this.primaryEnabled = primaryEnabledProvider;
        this.dragPoints = dragPoints;
        this.onDragStartPrimary = onDragStartPrimary;
        this.onDragStartPrimaryPoint = onDragStartPrimaryPoint;
        this.secondaryEnabled = secondaryEnabledProvider;
        this.onDragStartSecondary = onDragStartSecondary;
        this.onDragStartSecondaryPoint = onDragStartSecondaryPoint;
        this.selectionEnabled = selectionEnabledProvider;
        this.selectedIndices = selectedIndicesProvider;
        this.onSelectionDragStart = onSelectionDragStart;
        this.onSelectionDragIndices = onSelectionDragIndices;
        this.onSelectionDragPoint = onSelectionDragPoint;
        this.mapView = mapView;
        this.primaryPoints = primaryPointsProvider;
        this.secondaryPoints = secondaryPointsProvider;
        this.selectedIndexList = selectedIndexListProvider;
        this.selectionPoints = selectionPointsProvider;
        this.primaryAnchor = primaryAnchorProvider;
        this.secondaryAnchor = secondaryAnchorProvider;
        this.selectionAnchor = selectionAnchorProvider;
        this.geometryType = geometryTypeProvider;
        this.onGeometryUpdated = onGeometryUpdated;
        this.polylineOverlay = polylineOverlayProvider;
        this.polygonOverlay = polygonOverlayProvider;
        this.onDragEndUpdate = onDragEndUpdate;
        this.primaryId = primaryIdProvider;
        this.secondaryId = secondaryIdProvider;
        this.scope = scope;
        this.primaryDao = primaryDao;
        this.context = context;
        this.secondaryDao = secondaryDao;
    }

    /**
     * Returns without changes on a null marker, or when no mode is both enabled and has points.
     */
    @Override // org.osmdroid.views.overlay.Marker.OnMarkerDragListener
    public final void onMarkerDrag(Marker marker) {
        if (marker == null) {
            return;
        }
        List primaryList = (List) this.primaryPoints.invoke();
        List secondaryList = (List) this.secondaryPoints.invoke();
        List indexList = (List) this.selectedIndexList.invoke();
        List selectionList = (List) this.selectionPoints.invoke();
        // A mode counts as active only if its flag is true and its base list is non-empty.
        // Selection also needs at least one selected index.
        boolean primaryActive = ((Boolean) this.primaryEnabled.invoke()).booleanValue() && !primaryList.isEmpty();
        boolean secondaryActive = ((Boolean) this.secondaryEnabled.invoke()).booleanValue() && !secondaryList.isEmpty();
        boolean selectionActive = ((Boolean) this.selectionEnabled.invoke()).booleanValue() && !indexList.isEmpty() && !selectionList.isEmpty();
        if (!primaryActive && !secondaryActive && !selectionActive) {
            return;
        }
        // Selection is used only when neither whole-shape mode is active. In the branches below,
        // primary also wins over secondary when both are active.
        selectionActive = selectionActive && !primaryActive && !secondaryActive;
        // Point the drag is measured from; falls back to the center of the dragged points
        GeoPoint anchor;
        if (primaryActive) {
            anchor = (GeoPoint) this.primaryAnchor.invoke();
            if (anchor == null) {
                anchor = ComparatorUtils.centerOf(primaryList);
            }
        } else if (secondaryActive) {
            anchor = (GeoPoint) this.secondaryAnchor.invoke();
            if (anchor == null) {
                anchor = ComparatorUtils.centerOf(secondaryList);
            }
        } else {
            // getOrNull skips indices outside selectionList, so the fallback center uses only
            // selected points that exist.
            ArrayList selectedPoints = new ArrayList();
            Iterator it = indexList.iterator();
            while (it.hasNext()) {
                GeoPoint point = (GeoPoint) ListUtils2.getOrNull(((Number) it.next()).intValue(), selectionList);
                if (point != null) {
                    selectedPoints.add(point);
                }
            }
            anchor = (GeoPoint) this.selectionAnchor.invoke();
            if (anchor == null) {
                anchor = ComparatorUtils.centerOf(selectedPoints);
            }
        }
        // Points that the marker position is measured against. In selection mode these are only
        // the selected points, collected the same way as above.
        List basePoints;
        if (primaryActive) {
            basePoints = primaryList;
        } else if (secondaryActive) {
            basePoints = secondaryList;
        } else {
            ArrayList selectedPoints = new ArrayList();
            basePoints = selectedPoints;
            Iterator it = indexList.iterator();
            while (it.hasNext()) {
                GeoPoint point = (GeoPoint) ListUtils2.getOrNull(((Number) it.next()).intValue(), selectionList);
                if (point != null) {
                    selectedPoints.add(point);
                }
            }
        }
        StateUpdateAction geometryType = this.geometryType;
        // Line handling applies to primary mode, or to selection mode while the geometry type is
        // LINE. Secondary mode reaches here with lineMode false.
        boolean lineMode = primaryActive || (selectionActive && geometryType.invoke() == DrawMode.LINE);
        GeoPoint position = marker.getPosition();
        boolean wholeShape = primaryActive || secondaryActive;
        MapView mapView = this.mapView;
        // The delta below is taken from this converted target, not from the raw marker position.
        // The conversion uses the same base points and flags that shape the result.
        GeoPoint target = MapOffsetUtils.subtractOffset(mapView, position, basePoints, lineMode, wholeShape);
        // The delta is target minus anchor. For example, an anchor of (10.0, 20.0) and a target of
        // (10.5, 19.8) give deltaLat 0.5 and deltaLon -0.2, which are added to every moved point.
        double deltaLat = target.getLatitude() - anchor.getLatitude();
        double deltaLon = target.getLongitude() - anchor.getLongitude();
        List points = this.dragPoints;
        if (selectionActive) {
            // Only the selected vertices move; the rest keep their original position
            points.clear();
            points.addAll(selectionList);
            Iterator it = indexList.iterator();
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                // Indices are checked against both lists, so negative or out-of-range entries are
                // ignored instead of throwing. A duplicate index sets the same vertex to the same
                // value twice, because each write starts from the unmoved selectionList.
                if (intValue >= 0 && intValue < points.size() && intValue < selectionList.size()) {
                    GeoPoint point = (GeoPoint) selectionList.get(intValue);
                    points.set(intValue, new GeoPoint(point.getLatitude() + deltaLat, point.getLongitude() + deltaLon));
                }
            }
        } else {
            // Whole-shape mode shifts each base point by the delta and replaces the working list,
            // keeping the point order.
            List source = primaryActive ? primaryList : secondaryList;
            ArrayList moved = new ArrayList(CollectionHelpers.collectionSizeOrDefault(source, 10));
            for (Object item : source) {
                GeoPoint point = (GeoPoint) item;
                moved.add(new GeoPoint(point.getLatitude() + deltaLat, point.getLongitude() + deltaLon));
            }
            points.clear();
            points.addAll(moved);
        }
        // Called after the working list has its new points and before the overlays are refreshed.
        this.onGeometryUpdated.invoke();
        Polyline polyline = (Polyline) this.polylineOverlay.invoke();
        // Overlays are updated only when there are enough points for their shape: at least two for
        // a LINE and at least three for a POLYGON. Otherwise the overlay keeps its previous
        // points.
        if (polyline != null && geometryType.invoke() == DrawMode.LINE && points.size() >= 2) {
            polyline.setPoints(ListUtils2.toList(points));
        }
        Polygon polygon = (Polygon) this.polygonOverlay.invoke();
        if (polygon != null && geometryType.invoke() == DrawMode.POLYGON && points.size() >= 3) {
            polygon.setPoints(ListUtils2.toList(points));
        }
        // The marker is placed over the center of the moved points. In selection mode only the
        // moved selected vertices count, with a fallback to the whole list if none of the indices
        // resolve.
        GeoPoint center;
        if (selectionActive) {
            ArrayList movedPoints = new ArrayList();
            Iterator it = indexList.iterator();
            while (it.hasNext()) {
                GeoPoint point = (GeoPoint) ListUtils2.getOrNull(((Number) it.next()).intValue(), points);
                if (point != null) {
                    movedPoints.add(point);
                }
            }
            center = !movedPoints.isEmpty() ? ComparatorUtils.centerOf(movedPoints) : ComparatorUtils.centerOf(points);
        } else {
            center = ComparatorUtils.centerOf(points);
        }
        // These reference points go to addOffset together with the same lineMode and whole-shape
        // flag that were used for subtractOffset above.
        List referencePoints;
        if (primaryActive || secondaryActive) {
            referencePoints = ListUtils2.toList(points);
        } else {
            ArrayList movedPoints = new ArrayList();
            referencePoints = movedPoints;
            Iterator it = indexList.iterator();
            while (it.hasNext()) {
                GeoPoint point = (GeoPoint) ListUtils2.getOrNull(((Number) it.next()).intValue(), points);
                if (point != null) {
                    movedPoints.add(point);
                }
            }
        }
        marker.setPosition(MapOffsetUtils.addOffset(mapView, center, referencePoints, lineMode, primaryActive || secondaryActive));
        this.onDragEndUpdate.invoke();
    }

    /**
     * Saves the final shape and does nothing if neither id is set. Both ids may be set, in which
     * case two jobs are launched.
     */
    @Override // org.osmdroid.views.overlay.Marker.OnMarkerDragListener
    public final void onMarkerDragEnd(Marker marker) {
        Long l = (Long) this.primaryId.invoke();
        Long l2 = (Long) this.secondaryId.invoke();
        if (l == null && l2 == null) {
            return;
        }
        ScopeLauncher scopeLauncher = this.scope;
        List list = this.dragPoints;
        if (l != null) {
            List pointsSnapshot = ListUtils2.toList(list);
            // The last argument selects the job kind: 0 saves the point list under the primary id
            // through primaryDao.
            scopeLauncher.invoke(new GeometrySaveJob(this, this.primaryDao, l, pointsSnapshot, this.context, null, 0));
        }
        if (l2 != null) {
            List pointsSnapshot2 = ListUtils2.toList(list);
            // A secondary shape with fewer than three points launches no save. For example, two
            // points after the drag send nothing to secondaryDao.
            if (pointsSnapshot2.size() >= 3) {
                String encodedPoints = ComparatorUtils.encodePoints(pointsSnapshot2);
                // Kind 1 saves the points as an encoded string under the secondary id through
                // secondaryDao.
                scopeLauncher.invoke(new GeometrySaveJob(this, this.secondaryDao, l2, encodedPoints, this.context, null, 1));
            }
        }
    }

    /**
     * Records the starting state for each enabled mode independently, so several modes can capture
     * snapshots. onMarkerDrag later picks one mode by precedence.
     */
    @Override // org.osmdroid.views.overlay.Marker.OnMarkerDragListener
    public final void onMarkerDragStart(Marker marker) {
        GeoPoint geoPoint;
        GeoPoint geoPointSubtractOffset;
        GeoPoint geoPoint2;
        GeoPoint geoPoint4;
        GeoPoint startAnchor;
        if (((Boolean) this.primaryEnabled.invoke()).booleanValue()) {
            List pointsSnapshot = ListUtils2.toList(this.dragPoints);
            this.onDragStartPrimary.invoke(pointsSnapshot);
            // The start anchor is the marker position passed through subtractOffset with line mode
            // on. If the marker or its position is null, the center of the snapshot is used
            // instead.
            if (marker == null || (geoPoint4 = marker.getPosition()) == null) {
                startAnchor = ComparatorUtils.centerOf(pointsSnapshot);
            } else {
                startAnchor = MapOffsetUtils.subtractOffset(this.mapView, geoPoint4, pointsSnapshot, true, true);
            }
            this.onDragStartPrimaryPoint.invoke(startAnchor);
        }
        if (((Boolean) this.secondaryEnabled.invoke()).booleanValue()) {
            List pointesSnapshot = ListUtils2.toList(this.dragPoints);
            this.onDragStartSecondary.invoke(pointesSnapshot);
            if (marker == null || (geoPoint2 = marker.getPosition()) == null) {
                geoPointSubtractOffset = ComparatorUtils.centerOf(pointesSnapshot);
            } else {
                // Same as the primary case, but with line mode off, matching how secondary mode is
                // handled during the drag.
                geoPointSubtractOffset = MapOffsetUtils.subtractOffset(this.mapView, geoPoint2, pointesSnapshot, false, true);
            }
            this.onDragStartSecondaryPoint.invoke(geoPointSubtractOffset);
        }
        if (((Boolean) this.selectionEnabled.invoke()).booleanValue()) {
            List pointesSnapshot2 = ListUtils2.toList(this.dragPoints);
            // Duplicate indices are dropped first, then indices outside the snapshot are filtered
            // out. The selection setters therefore receive only distinct, valid positions.
            Iterable uniqueIndices = ListUtils2.distinct((Iterable) this.selectedIndices.invoke());
            ArrayList filteredIndicesList = new ArrayList();
            Iterator it = uniqueIndices.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                int intValue = ((Number) next).intValue();
                boolean z = true;
                if (intValue < 0 || intValue >= pointesSnapshot2.size()) {
                    z = false;
                }
                if (z) {
                    filteredIndicesList.add(next);
                }
            }
            ArrayList selectionPointsList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(filteredIndicesList, 10));
            Iterator it2 = filteredIndicesList.iterator();
            while (it2.hasNext()) {
                selectionPointsList.add((GeoPoint) pointesSnapshot2.get(((Number) it2.next()).intValue()));
            }
            this.onSelectionDragStart.invoke(pointesSnapshot2);
            this.onSelectionDragIndices.invoke(filteredIndicesList);
            // With no valid selected index the start point passed on is null. Otherwise it is the
            // center of the selected vertices.
            if (!selectionPointsList.isEmpty()) {
                geoPoint = ComparatorUtils.centerOf(selectionPointsList);
            } else {
                geoPoint = null;
            }
            this.onSelectionDragPoint.invoke(geoPoint);
        }
    }
}
