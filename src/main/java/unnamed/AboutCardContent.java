/*
 * Draws the body of a card as a column: a title text in the theme's titleLarge style, then two
 * info rows whose values come from the SettingsState held in appInfoState. The composition calls
 * invoke with the card's ColumnScope as receiver, a Composer and the changed flags. The method
 * opens one layout node, fills it and closes it. The state is read inside composition, so a new
 * state value makes this content compose again with fresh row values.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import unnamed.Dp;

public final class AboutCardContent implements ComposeFunction3 {
    /**
     * Its value is cast to SettingsState and read once per info row, so both rows see the value
     * current at that composition.
     */
    public final State appInfoState;

    public AboutCardContent(State state) {
        this.appInfoState = state;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$Card");
        // When the changed flags masked with 17 equal 16 and the composer allows skipping, the
        // whole body is skipped and the previously emitted node stays as it was.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(658652320, intValue, -1, "com.example.fieldmap.ui.settings.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:83)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Builds the column's measure policy: children stacked from the start, with start
            // horizontal alignment.
            MeasurePolicy measurePolicyColumnMeasure = ColumnLayoutFactory.columnMeasure(SpaceDistribution.START, Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // The modifier built from a 16 dp value is materialized against the current composer
            // before the node exists, so it is ready for the setModifier step below.
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, androidx.compose.foundation.layout.a.j(companion, Dp.constructor_impl(16)));
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A null applier cannot host UI nodes, so invalidApplier is called before any node is
            // started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a new node is made with the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.update(companion2, updater, measurePolicyColumnMeasure, updater, currentCompositionLocalMap);
            // The composite key hash is written only on insertion or when the remembered value
            // differs, which avoids redundant node updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(updater, modifierMaterializeModifier, companion2.getSetModifier());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            // Reads the Typography supplied by the composition local, which is the theme's text
            // styles at this point in the tree.
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle titleLarge = typography.getTitleLarge();
            TextComposables.Text("\u5173\u4e8e", androidx.compose.foundation.layout.a.n(companion, 0.0F, 0.0F, 0.0F, Dp.constructor_impl(16), 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 54, 0, 65532);
            // Each row gets a fixed label string and one field of the state value; 6 is passed as
            // the changed flags.
            SettingsComposables.InfoRow("\u5e94\u7528\u7248\u672c", ((SettingsState) this.appInfoState.getValue()).appVersion, composer, 6);
            SettingsComposables.InfoRow("\u5f00\u53d1\u8005", ((SettingsState) this.appInfoState.getValue()).developer, composer, 6);
            // Closes the node opened by startReusableNode; the title and both rows must be emitted
            // between the two calls to become its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
