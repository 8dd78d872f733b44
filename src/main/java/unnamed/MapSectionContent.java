/*
 * Captures all arguments of one of two composables and replays them when invoked with a composer.
 * Variant 0, from the second constructor, calls OsmMapViewKt.OsmMapView; variant 1, from the first
 * constructor, calls MapUtilsKt.saveFeatureDialog. The shared fields hold different types in each
 * variant, so their names do not describe the stored values. Each invoke casts the fields back in
 * the order the constructor stored them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caldatia.ls_map_android.data.model.MapFocusBounds;

import java.io.Serializable;
import java.util.Set;

import kotlin.Unit;
import org.osmdroid.util.GeoPoint;

public final class MapSectionContent implements ComposableFunction2 {
    public final int variant;
    public final int $changed;
    public final Object $bounds;
    public final Object $fields;
    public final Object $onCancel;
    public final NodeFactory $onMapClick;
    public final UnaryFunction $onValueChange;
    public final NodeFactory $onMode;
    public final Object $point;
    public final Serializable $title;
    public final Object $value;

    /**
     * Dialog arguments: the five strings go to $value, $fields, $onCancel, $point and $title in
     * that order, and the second UnaryFunction is kept in $bounds.
     */
    public MapSectionContent(String str, String str2, String str3, String str4, String str5, UnaryFunction function1, UnaryFunction function12, NodeFactory nodeFactory, NodeFactory nodeFactory2, int changed) {
        this.variant = 1;
        this.$value = str;
        this.$fields = str2;
        this.$onCancel = str3;
        this.$point = str4;
        this.$title = str5;
        this.$onValueChange = function1;
        this.$bounds = function12;
        this.$onMapClick = nodeFactory;
        this.$onMode = nodeFactory2;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // On every replay the low bit is ORed into $changed before updateChangedFlags,
                // here and in the dialog branch.
                OsmMapViewKt.OsmMapView((Modifier) this.$value, this.$onMapClick, this.$onValueChange, this.$onMode, (Set) this.$point, (GeoPoint) this.$title, (NodeFactory) this.$fields, (MapFocusBounds) this.$bounds, (NodeFactory) this.$onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MapUtilsKt.saveFeatureDialog((String) this.$value, (String) this.$fields, (String) this.$onCancel, (String) this.$point, (String) this.$title, this.$onValueChange, (UnaryFunction) this.$bounds, this.$onMapClick, this.$onMode, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Map arguments: the modifier is kept in $value, the set in $point, the GeoPoint in $title,
     * the third NodeFactory in $fields, the bounds in $bounds and the fourth NodeFactory in
     * $onCancel.
     */
    public MapSectionContent(Modifier modifier, NodeFactory nodeFactory, UnaryFunction function1, NodeFactory nodeFactory2, Set set, GeoPoint geoPoint, NodeFactory nodeFactory3, MapFocusBounds mapFocusBounds, NodeFactory nodeFactory4, int changed) {
        this.variant = 0;
        this.$value = modifier;
        this.$onMapClick = nodeFactory;
        this.$onValueChange = function1;
        this.$onMode = nodeFactory2;
        this.$point = set;
        this.$title = geoPoint;
        this.$fields = nodeFactory3;
        this.$bounds = mapFocusBounds;
        this.$onCancel = nodeFactory4;
        this.$changed = changed;
    }
}
