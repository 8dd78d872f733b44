/*
 * Fills a DropdownMenu column with one clickable item per list element, in list order.
 * slotCategory picks the form: 0 treats items as GeoData labelled by GeoDataNameLambda, and any
 * other value treats them as String labelled by ComposeTextLambda. For every item a click handler
 * is remembered, keyed on the callback and the item. The handler carries the callback, the item
 * and the shared MutableState. An empty list renders no items.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.caldatia.ls_map_android.data.model.GeoData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownMenuContent3 implements ComposeFunction3 {
    /**
     * The element type must match slotCategory. A mismatch shows up as ClassCastException when the
     * for loop casts each element.
     */
    public final List items;
    public final MutableState state;
    /**
     * Callback given to each item's click handler. If it changes, every remembered handler is
     * rebuilt on the next composition.
     */
    public final Function1 lookupResult;
    public final int slotCategory;

    /**
     * The argument order differs from the field order: the callback comes second and the state
     * third.
     */
    public DropdownMenuContent3(List list, Function1 function1, MutableState mutableState, int i) {
        this.slotCategory = i;
        this.items = list;
        this.lookupResult = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        switch (this.slotCategory) {
            case 0:
                Intrinsics.checkNotNullParameter(columnScope, "$this$DropdownMenu");
                // Renders unless the masked flags read 16 (nothing changed) while the composer can
                // skip. In that case skipToGroupEnd keeps the previous items.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2120880772, intValue, -1, "com.caldatia.ls_map_android.ui.mark.BasicInfoTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MarkingFormComponents.kt:336)");
                    }
                    // One menu item per entry
                    for (GeoData geoData : (List<GeoData>) this.items) {
                        ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-114477584, true, new GeoDataNameLambda(geoData, 1), composer, 54);
                        // Each iteration opens its own replace group, so the remembered handler
                        // for that item sits in a separate slot group.
                        composer.startReplaceGroup(1970386843);
                        Function1 function1 = this.lookupResult;
                        boolean changed = composer.changed(function1) | composer.changed(geoData);
                        Object rememberedValue = composer.rememberedValue();
                        // Builds a new ClosureSwitch only when the callback or the item changed,
                        // or when nothing is stored yet. Otherwise the earlier handler is reused.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new ClosureSwitch(17, function1, geoData, this.state);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        NodeFactory onClick = (NodeFactory) rememberedValue;
                        composer.endReplaceGroup();
                        // Shows the item with its label and click handler and leaves the other
                        // options null or false. The values 6 and 508 are passed as the change and
                        // default masks.
                        PopupContent.show(rememberComposableLambda, onClick, null, null, false, null, null, composer, 6, 508);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(columnScope, "$this$DropdownMenu");
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-666859385, intValue, -1, "com.caldatia.ls_map_android.ui.mark.DropdownInput.<anonymous>.<anonymous> (TemplateScreens.kt:639)");
                    }
                    // One menu item per option
                    for (String str : (List<String>) this.items) {
                        ComposableLambda rememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(395416071, true, new ComposeTextLambda(str, 7), composer, 54);
                        composer.startReplaceGroup(-1581849668);
                        Function1 function12 = this.lookupResult;
                        boolean changed2 = composer.changed(function12) | composer.changed(str);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            // Same remember rule as the GeoData branch, but the handler is a
                            // ColorChangeHandler built from the callback, the option string and
                            // the state.
                            rememberedValue2 = new ColorChangeHandler(function12, str, this.state);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        NodeFactory onClick2 = (NodeFactory) rememberedValue2;
                        composer.endReplaceGroup();
                        PopupContent.show(rememberComposableLambda2, onClick2, null, null, false, null, null, composer, 6, 508);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
