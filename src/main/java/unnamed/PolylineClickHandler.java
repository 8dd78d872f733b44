/*
 * Click listener for one map polyline feature. When the line is selectable, it either reports the
 * click through a callback or, in a selection mode, toggles the feature's id in a shared list and
 * restyles the outline. It then redraws the map.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

public final class PolylineClickHandler implements Polyline.OnClickListener {
    public final boolean selectable;
    public final GeoFeature feature;
    public final RenderMode selectionMode;
    public final List selectedIds;
    public final BoundedPolyline styler;
    public final int selectedColor;
    public final int deselectedColor;
    public final MapView mapView;
    public final ComposableFunction2 onFeatureClick;

    public PolylineClickHandler(boolean selectable, GeoFeature feature, RenderMode selectionMode, List selectedIds, BoundedPolyline styler, int selectedColor, int deselectedColor, MapView mapView, ComposableFunction2 onFeatureClick) {
        this.selectable = selectable;
        this.feature = feature;
        this.selectionMode = selectionMode;
        this.selectedIds = selectedIds;
        this.styler = styler;
        this.selectedColor = selectedColor;
        this.deselectedColor = deselectedColor;
        this.mapView = mapView;
        this.onFeatureClick = onFeatureClick;
    }

    @Override  // org.osmdroid.views.overlay.Polyline$OnClickListener
    public final boolean onClick(Polyline polyline, MapView view, GeoPoint point) {
        // Returning false leaves the click unhandled, so it can pass on.
        if(!this.selectable) {
            return false;
        }
        GeoFeature feature = this.feature;
        long id = feature.getId();
        if(this.selectionMode == RenderMode.NONE) {
            this.onFeatureClick.invoke(feature, point);
        }
        else {
            // The id is boxed for contains, and remove is given Long.valueOf so that the object
            // overload runs rather than remove(int index).
            if(this.selectedIds.contains(id)) {
                this.selectedIds.remove(Long.valueOf(id));
                this.styler.getOutlinePaint().setColor(this.selectedColor);
                this.styler.getOutlinePaint().setStrokeWidth(8.0f);
            }
            else {
                this.selectedIds.add(Long.valueOf(id));
                this.styler.getOutlinePaint().setColor(this.deselectedColor);
                this.styler.getOutlinePaint().setStrokeWidth(10.0f);
            }
        }
        // Redraws in both branches so that the new outline style appears.
        this.mapView.invalidate();
        return true;
    }
}
