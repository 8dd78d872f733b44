/*
 * Captures every argument of a DataManagementItem call and replays that call when invoked with a
 * Composer. The captured arguments are a GeoFeature, its selected and enabled states, seven
 * NodeFactory callbacks and two flag words.
 */
package unnamed;

import com.caldatia.ls_map_android.ui.geodata.CurrentDataScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caldatia.ls_map_android.data.model.GeoFeature;

public final class GeoFeatureItemContent implements ComposableFunction2 {

    public final Modifier modifier;
    public final GeoFeature feature;
    public final boolean selected;
    public final boolean enabled;
    public final NodeFactory onClick;
    public final NodeFactory onEdit;
    public final NodeFactory onMove;
    public final NodeFactory onShare;
    public final NodeFactory onExport;
    public final NodeFactory onInfo;
    public final NodeFactory onDelete;
    public final int changed;
    public final int changed1;

    public GeoFeatureItemContent(Modifier modifier, GeoFeature feature, boolean selected, boolean enabled, NodeFactory onClick, NodeFactory onEdit, NodeFactory onMove, NodeFactory onShare, NodeFactory onExport, NodeFactory onInfo, NodeFactory onDelete, int changed, int changed1) {
        this.modifier = modifier;
        this.feature = feature;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onEdit = onEdit;
        this.onMove = onMove;
        this.onShare = onShare;
        this.onExport = onExport;
        this.onInfo = onInfo;
        this.onDelete = onDelete;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).getClass();
        // Only the first flag word gets bit 0 set before normalization, so a changed value of 8
        // becomes 9. The second word, changed1, goes through updateChangedFlags without the OR.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        CurrentDataScreenKt.DataManagementItem(this.modifier, this.feature, this.selected, this.enabled, this.onClick, this.onEdit, this.onMove, this.onShare, this.onExport, this.onInfo, this.onDelete, (Composer) composer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
