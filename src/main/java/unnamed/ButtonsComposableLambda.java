/*
 * Holds every argument of one mapTopChrome call (modifier, button state, enabled and visible
 * flags, bearing, item list and the event handlers) and replays that call when invoked with a
 * Composer. Each invoke passes the same captured values again, with change flags recomputed from
 * the two stored flag words, so the same composable call can be redone later.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import kotlin.Unit;

public final class ButtonsComposableLambda implements TwoArgHandler {
    public final Modifier modifier;
    public final ButtonState state;
    public final boolean isEnabled;
    public final float bearing;
    public final boolean isVisible;
    /**
     * The constructor stores the given list reference without copying it, so changes the owner
     * makes to it are seen on the next invoke.
     */
    public final ArrayList items;
    public final ActionHandler onZoomIn;
    public final ActionHandler onZoomOut;
    public final ActionHandler onLocate;
    public final ActionHandler onCompassClick;
    public final ActionHandler onLayersClick;
    public final ActionHandler onMeasureClick;
    public final ActionHandler onDrawClick;
    public final ActionHandler onSearchClick;
    public final ActionHandler onSettingsClick;
    public final ActionHandler onToolsClick;
    public final ActionHandler onRecordClick;
    public final SingleArgHandler onItemSelected;
    public final ActionHandler onDismiss;
    public final ActionHandler onConfirm;
    /**
     * changed and changed1 are the flag words from the captured call; invoke never passes them on
     * raw but derives fresh words through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;

    public ButtonsComposableLambda(Modifier modifier, ButtonState state, boolean isEnabled, float bearing, boolean isVisible, ArrayList items, ActionHandler onZoomIn, ActionHandler onZoomOut, ActionHandler onLocate, ActionHandler onCompassClick, ActionHandler onLayersClick, ActionHandler onMeasureClick, ActionHandler onDrawClick, ActionHandler onSearchClick, ActionHandler onSettingsClick, ActionHandler onToolsClick, ActionHandler onRecordClick, SingleArgHandler onItemSelected, ActionHandler onDismiss, ActionHandler onConfirm, int changed, int changed1) {
        this.modifier = modifier;
        this.state = state;
        this.isEnabled = isEnabled;
        this.bearing = bearing;
        this.isVisible = isVisible;
        this.items = items;
        this.onZoomIn = onZoomIn;
        this.onZoomOut = onZoomOut;
        this.onLocate = onLocate;
        this.onCompassClick = onCompassClick;
        this.onLayersClick = onLayersClick;
        this.onMeasureClick = onMeasureClick;
        this.onDrawClick = onDrawClick;
        this.onSearchClick = onSearchClick;
        this.onSettingsClick = onSettingsClick;
        this.onToolsClick = onToolsClick;
        this.onRecordClick = onRecordClick;
        this.onItemSelected = onItemSelected;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first word gets its lowest bit set before conversion. Example: changed = 6
        // becomes updateChangedFlags(7), while changed1 = 6 goes in as updateChangedFlags(6).
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        MapButtonsKt.mapTopChrome(this.modifier, this.state, this.isEnabled, this.bearing, this.isVisible, this.items, this.onZoomIn, this.onZoomOut, this.onLocate, this.onCompassClick, this.onLayersClick, this.onMeasureClick, this.onDrawClick, this.onSearchClick, this.onSettingsClick, this.onToolsClick, this.onRecordClick, this.onItemSelected, this.onDismiss, this.onConfirm, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        // The call matters only for its effect on the composition, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
