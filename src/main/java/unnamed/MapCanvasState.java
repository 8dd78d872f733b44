/*
 * Bundles the Compose state holders behind a map canvas: two map views, a map file, a draw mode,
 * sketch and saved feature lists, overlays, sketch shapes, a save dialog holder and feature text.
 * The constructor rejects null and keeps each holder in a final field, so this object owns the
 * holders, not their current values. Writing through a holder, by field or getter, affects
 * everyone holding the same instance. equals, hashCode and toString cover all 24 holders in
 * constructor order, so two instances match only when each pair of holders compares equal.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the Compose state of the map canvas.
 */
public final class MapCanvasState {
    /**
     * Takes 15 MutableState and 9 SnapshotStateList holders. This parameter order is the one
     * equals, hashCode and toString use; it differs from field declaration order, where drawMode
     * comes first.
     */
    public MapCanvasState(MutableState osmMapView, MutableState mapsforgeMapView, MutableState lastMapsforgeMapFile, MutableState drawMode, SnapshotStateList sketchPoints, SnapshotStateList sketchMarkers, SnapshotStateList savedMarkers, SnapshotStateList savedPointPhotoMarkers, SnapshotStateList savedLineDirectionMarkers, SnapshotStateList savedLinePhotoMarkers, SnapshotStateList savedPolylines, SnapshotStateList savedPolygonPhotoMarkers, SnapshotStateList savedPolygons, MutableState pointLabelOverlay, MutableState lineVertexLabelOverlay, MutableState polygonLabelOverlay, MutableState lineStakeOverlay, MutableState sketchPolyline, MutableState sketchPolygon, MutableState sketchMoveHandleMarker, MutableState mapEventsOverlay, MutableState showSaveDialog, MutableState featureName, MutableState featureDesc) {
        // Each check throws before any field is set, so a null argument leaves no half-built
        // object. It also lets hashCode call hashCode on every field without a null test.
        Intrinsics.checkNotNullParameter(osmMapView, "osmMapView");
        Intrinsics.checkNotNullParameter(mapsforgeMapView, "mapsforgeMapView");
        Intrinsics.checkNotNullParameter(lastMapsforgeMapFile, "lastMapsforgeMapFile");
        Intrinsics.checkNotNullParameter(drawMode, "drawMode");
        Intrinsics.checkNotNullParameter(sketchPoints, "sketchPoints");
        Intrinsics.checkNotNullParameter(sketchMarkers, "sketchMarkers");
        Intrinsics.checkNotNullParameter(savedMarkers, "savedMarkers");
        Intrinsics.checkNotNullParameter(savedPointPhotoMarkers, "savedPointPhotoMarkers");
        Intrinsics.checkNotNullParameter(savedLineDirectionMarkers, "savedLineDirectionMarkers");
        Intrinsics.checkNotNullParameter(savedLinePhotoMarkers, "savedLinePhotoMarkers");
        Intrinsics.checkNotNullParameter(savedPolylines, "savedPolylines");
        Intrinsics.checkNotNullParameter(savedPolygonPhotoMarkers, "savedPolygonPhotoMarkers");
        Intrinsics.checkNotNullParameter(savedPolygons, "savedPolygons");
        Intrinsics.checkNotNullParameter(pointLabelOverlay, "pointLabelOverlay");
        Intrinsics.checkNotNullParameter(lineVertexLabelOverlay, "lineVertexLabelOverlay");
        Intrinsics.checkNotNullParameter(polygonLabelOverlay, "polygonLabelOverlay");
        Intrinsics.checkNotNullParameter(lineStakeOverlay, "lineStakeOverlay");
        Intrinsics.checkNotNullParameter(sketchPolyline, "sketchPolyline");
        Intrinsics.checkNotNullParameter(sketchPolygon, "sketchPolygon");
        Intrinsics.checkNotNullParameter(sketchMoveHandleMarker, "sketchMoveHandleMarker");
        Intrinsics.checkNotNullParameter(mapEventsOverlay, "mapEventsOverlay");
        Intrinsics.checkNotNullParameter(showSaveDialog, "showSaveDialog");
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        Intrinsics.checkNotNullParameter(featureDesc, "featureDesc");
        // Holders are stored as passed, so the caller and this object share each one. Because the
        // fields are final, changing state later means writing into a holder.
        this.osmMapView = osmMapView;
        this.mapsforgeMapView = mapsforgeMapView;
        this.lastMapsforgeMapFile = lastMapsforgeMapFile;
        this.drawMode = drawMode;
        this.sketchPoints = sketchPoints;
        this.sketchMarkers = sketchMarkers;
        this.savedMarkers = savedMarkers;
        this.savedPointPhotoMarkers = savedPointPhotoMarkers;
        this.savedLineDirectionMarkers = savedLineDirectionMarkers;
        this.savedLinePhotoMarkers = savedLinePhotoMarkers;
        this.savedPolylines = savedPolylines;
        this.savedPolygonPhotoMarkers = savedPolygonPhotoMarkers;
        this.savedPolygons = savedPolygons;
        this.pointLabelOverlay = pointLabelOverlay;
        this.lineVertexLabelOverlay = lineVertexLabelOverlay;
        this.polygonLabelOverlay = polygonLabelOverlay;
        this.lineStakeOverlay = lineStakeOverlay;
        this.sketchPolyline = sketchPolyline;
        this.sketchPolygon = sketchPolygon;
        this.sketchMoveHandleMarker = sketchMoveHandleMarker;
        this.mapEventsOverlay = mapEventsOverlay;
        this.showSaveDialog = showSaveDialog;
        this.featureName = featureName;
        this.featureDesc = featureDesc;
    }

    /**
     * Field order here does not affect equals, hashCode or toString, which follow constructor
     * order.
     */
    public final MutableState drawMode;

    /**
     * Read through the public field, since the class offers getters for only some holders and none
     * for this one.
     */
    public final MutableState osmMapView;

    public final MutableState mapsforgeMapView;

    public final MutableState lastMapsforgeMapFile;

    /**
     * A SnapshotStateList is itself the mutable list, so adds and removes go straight into the
     * shared list and Compose readers of it are notified.
     */
    public final SnapshotStateList sketchPoints;

    public final SnapshotStateList sketchMarkers;

    /**
     * Nine list holders in all, each checked, stored and compared the same way. Adding another
     * means touching the constructor, equals, hashCode and toString.
     */
    public final SnapshotStateList savedMarkers;

    public final SnapshotStateList savedPointPhotoMarkers;

    public final SnapshotStateList savedLineDirectionMarkers;

    public final SnapshotStateList savedLinePhotoMarkers;

    public final SnapshotStateList savedPolylines;

    public final SnapshotStateList savedPolygonPhotoMarkers;
    public final SnapshotStateList savedPolygons;
    /**
     * The four overlay holders have no getters and are reached only through their public fields.
     */
    public final MutableState pointLabelOverlay;
    public final MutableState lineVertexLabelOverlay;
    public final MutableState polygonLabelOverlay;
    public final MutableState lineStakeOverlay;

    /**
     * sketchPolyline, sketchPolygon and sketchMoveHandleMarker are single-value holders, unlike
     * the sketch lists above. A new shape is set by writing the holder's value, not by reassigning
     * the field.
     */
    public final MutableState sketchPolyline;

    public final MutableState sketchPolygon;

    public final MutableState sketchMoveHandleMarker;

    /**
     * Held in a MutableState, so its current value can be swapped while this object stays the
     * same.
     */
    public final MutableState mapEventsOverlay;
    /**
     * These last holders close the constructor order, so featureDesc is the final term of equals,
     * hashCode and toString.
     */
    public final MutableState showSaveDialog;
    public final MutableState featureName;
    public final MutableState featureDesc;

    /**
     * Getters return the stored holder itself, so writes through the result reach every reader of
     * this state.
     */
    public final MutableState getDrawMode() {
        return this.drawMode;
    }

    public final MutableState getFeatureDesc() {
        return this.featureDesc;
    }

    public final MutableState getFeatureName() {
        return this.featureName;
    }

    public final MutableState getLastMapsforgeMapFile() {
        return this.lastMapsforgeMapFile;
    }

    public final MutableState getMapEventsOverlay() {
        return this.mapEventsOverlay;
    }

    public final MutableState getMapsforgeMapView() {
        return this.mapsforgeMapView;
    }

    /**
     * Returns the live list; clearing it empties the list seen by everyone holding this object.
     */
    public final SnapshotStateList getSavedLineDirectionMarkers() {
        return this.savedLineDirectionMarkers;
    }

    public final SnapshotStateList getSavedLinePhotoMarkers() {
        return this.savedLinePhotoMarkers;
    }

    public final SnapshotStateList getSavedMarkers() {
        return this.savedMarkers;
    }

    public final SnapshotStateList getSavedPointPhotoMarkers() {
        return this.savedPointPhotoMarkers;
    }

    public final SnapshotStateList getSavedPolygonPhotoMarkers() {
        return this.savedPolygonPhotoMarkers;
    }

    public final SnapshotStateList getSavedPolygons() {
        return this.savedPolygons;
    }

    public final SnapshotStateList getSavedPolylines() {
        return this.savedPolylines;
    }

    public final MutableState getShowSaveDialog() {
        return this.showSaveDialog;
    }

    public final SnapshotStateList getSketchMarkers() {
        return this.sketchMarkers;
    }

    public final MutableState getSketchMoveHandleMarker() {
        return this.sketchMoveHandleMarker;
    }

    public final SnapshotStateList getSketchPoints() {
        return this.sketchPoints;
    }

    public final MutableState getSketchPolygon() {
        return this.sketchPolygon;
    }

    public final MutableState getSketchPolyline() {
        return this.sketchPolyline;
    }

    @Override
    public boolean equals(Object other) {
        // Same-instance shortcut before the 24 pairwise comparisons.
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof MapCanvasState)) return false;
        MapCanvasState that = (MapCanvasState) other;
        // areEqual calls the first holder's equals, so whether distinct holders with equal
        // contents match is decided by the holder types. The checks stop at the first unequal
        // pair.
        if (!Intrinsics.areEqual(this.osmMapView, that.osmMapView)) return false;
        if (!Intrinsics.areEqual(this.mapsforgeMapView, that.mapsforgeMapView)) return false;
        if (!Intrinsics.areEqual(this.lastMapsforgeMapFile, that.lastMapsforgeMapFile)) return false;
        if (!Intrinsics.areEqual(this.drawMode, that.drawMode)) return false;
        if (!Intrinsics.areEqual(this.sketchPoints, that.sketchPoints)) return false;
        if (!Intrinsics.areEqual(this.sketchMarkers, that.sketchMarkers)) return false;
        if (!Intrinsics.areEqual(this.savedMarkers, that.savedMarkers)) return false;
        if (!Intrinsics.areEqual(this.savedPointPhotoMarkers, that.savedPointPhotoMarkers)) return false;
        if (!Intrinsics.areEqual(this.savedLineDirectionMarkers, that.savedLineDirectionMarkers)) return false;
        if (!Intrinsics.areEqual(this.savedLinePhotoMarkers, that.savedLinePhotoMarkers)) return false;
        if (!Intrinsics.areEqual(this.savedPolylines, that.savedPolylines)) return false;
        if (!Intrinsics.areEqual(this.savedPolygonPhotoMarkers, that.savedPolygonPhotoMarkers)) return false;
        if (!Intrinsics.areEqual(this.savedPolygons, that.savedPolygons)) return false;
        if (!Intrinsics.areEqual(this.pointLabelOverlay, that.pointLabelOverlay)) return false;
        if (!Intrinsics.areEqual(this.lineVertexLabelOverlay, that.lineVertexLabelOverlay)) return false;
        if (!Intrinsics.areEqual(this.polygonLabelOverlay, that.polygonLabelOverlay)) return false;
        if (!Intrinsics.areEqual(this.lineStakeOverlay, that.lineStakeOverlay)) return false;
        if (!Intrinsics.areEqual(this.sketchPolyline, that.sketchPolyline)) return false;
        if (!Intrinsics.areEqual(this.sketchPolygon, that.sketchPolygon)) return false;
        if (!Intrinsics.areEqual(this.sketchMoveHandleMarker, that.sketchMoveHandleMarker)) return false;
        if (!Intrinsics.areEqual(this.mapEventsOverlay, that.mapEventsOverlay)) return false;
        if (!Intrinsics.areEqual(this.showSaveDialog, that.showSaveDialog)) return false;
        if (!Intrinsics.areEqual(this.featureName, that.featureName)) return false;
        // Reached only when the first 23 pairs matched.
        return Intrinsics.areEqual(this.featureDesc, that.featureDesc);
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, so equal objects whose holders hash consistently
        // with their equals get equal results.
        int result = this.osmMapView.hashCode();
        // Each step multiplies by 31 and adds the next hash, in int arithmetic that wraps on
        // overflow. With hashes 2 and 3 for the first two fields, result is 31*2+3 = 65 before the
        // third is added.
        result = 31 * result + this.mapsforgeMapView.hashCode();
        result = 31 * result + this.lastMapsforgeMapFile.hashCode();
        result = 31 * result + this.drawMode.hashCode();
        result = 31 * result + this.sketchPoints.hashCode();
        result = 31 * result + this.sketchMarkers.hashCode();
        result = 31 * result + this.savedMarkers.hashCode();
        result = 31 * result + this.savedPointPhotoMarkers.hashCode();
        result = 31 * result + this.savedLineDirectionMarkers.hashCode();
        result = 31 * result + this.savedLinePhotoMarkers.hashCode();
        result = 31 * result + this.savedPolylines.hashCode();
        result = 31 * result + this.savedPolygonPhotoMarkers.hashCode();
        result = 31 * result + this.savedPolygons.hashCode();
        result = 31 * result + this.pointLabelOverlay.hashCode();
        result = 31 * result + this.lineVertexLabelOverlay.hashCode();
        result = 31 * result + this.polygonLabelOverlay.hashCode();
        result = 31 * result + this.lineStakeOverlay.hashCode();
        result = 31 * result + this.sketchPolyline.hashCode();
        result = 31 * result + this.sketchPolygon.hashCode();
        result = 31 * result + this.sketchMoveHandleMarker.hashCode();
        result = 31 * result + this.mapEventsOverlay.hashCode();
        result = 31 * result + this.showSaveDialog.hashCode();
        result = 31 * result + this.featureName.hashCode();
        result = 31 * result + this.featureDesc.hashCode();
        // Depends on each holder's own hashCode, so it can change if a holder type hashes by
        // content that changes.
        return result;
    }

    @Override
    public String toString() {
        // Prints each holder through its own toString in constructor order, so the output shows
        // holder text rather than values unwrapped here.
        return "MapCanvasState(osmMapView=" + this.osmMapView + ", mapsforgeMapView=" + this.mapsforgeMapView + ", lastMapsforgeMapFile=" + this.lastMapsforgeMapFile + ", drawMode=" + this.drawMode + ", sketchPoints=" + this.sketchPoints + ", sketchMarkers=" + this.sketchMarkers + ", savedMarkers=" + this.savedMarkers + ", savedPointPhotoMarkers=" + this.savedPointPhotoMarkers + ", savedLineDirectionMarkers=" + this.savedLineDirectionMarkers + ", savedLinePhotoMarkers=" + this.savedLinePhotoMarkers + ", savedPolylines=" + this.savedPolylines + ", savedPolygonPhotoMarkers=" + this.savedPolygonPhotoMarkers + ", savedPolygons=" + this.savedPolygons + ", pointLabelOverlay=" + this.pointLabelOverlay + ", lineVertexLabelOverlay=" + this.lineVertexLabelOverlay + ", polygonLabelOverlay=" + this.polygonLabelOverlay + ", lineStakeOverlay=" + this.lineStakeOverlay + ", sketchPolyline=" + this.sketchPolyline + ", sketchPolygon=" + this.sketchPolygon + ", sketchMoveHandleMarker=" + this.sketchMoveHandleMarker + ", mapEventsOverlay=" + this.mapEventsOverlay + ", showSaveDialog=" + this.showSaveDialog + ", featureName=" + this.featureName + ", featureDesc=" + this.featureDesc + ")";
    }
}
