/*
 * Composes the content of a multi-select bar. It builds one full-width row with 10 dp spacing
 * between children, vertically centred, holding a white count label, an action button chosen by
 * selectionMode, and a footer button. The three click handlers are passed in as function values,
 * and the button labels come from shared cached composable lambdas. The generic two-argument
 * invoke unboxes the composer and change flags and delegates to the typed invoke, which emits the
 * row node and its children in a fixed order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import unnamed.Dp;

public final class PolygonMultiSelectBarContent implements n41 {
    /**
     * Used both in the label text and to decide whether the mode button is enabled.
     */
    public final int selectedCount;
    /**
     * Only its ordinal is read; it picks which action button, if any, appears between the label
     * and the footer.
     */
    public final RenderMode selectionMode;
    public final Function0<Object> firstOptionContent;
    public final Function0<Object> secondOptionContent;
    public final Function0<Object> footerContent;

    public PolygonMultiSelectBarContent(int selectedCount, RenderMode selectionMode, Function0<Object> firstOptionContent, Function0<Object> secondOptionContent, Function0<Object> footerContent) {
        this.selectedCount = selectedCount;
        this.selectionMode = selectionMode;
        this.firstOptionContent = firstOptionContent;
        this.secondOptionContent = secondOptionContent;
        this.footerContent = footerContent;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Compose passes the change flags boxed; the result is always Unit because the typed
        // overload returns nothing.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Drawing is skipped only when the low two bits of $changed equal 2 and the composer
        // reports skipping; any other combination emits the row again.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1160220100, $changed, -1, "com.caldatia.ls_map_android.ui.map.components.PolygonMultiSelectBar.<anonymous> (MultiSelectUi.kt:87)");
            }
            Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.c(Modifier.Companion, 1.0F), Dp.constructor_impl(14), 0.0F, 2);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();
            // Children are laid out 10 dp apart and centred on the vertical axis.
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangements.spacedBy(Dp.constructor_impl(10)), centerVertically, $composer, 54);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier maybeCachedBoxMeasurePolicy = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Emitting a layout node needs an applier; invalidApplier is called when there is
            // none.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new node is created from the ComposeUiNode constructor; on
            // recomposition the existing node is reused, so the slot layout stays aligned.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer constructor_impl = Updater.constructor_impl($composer);
            ComposableFunction2 invalidate = ComposeNodeUpdater.applyMeasurePolicy(companion, constructor_impl, measurePolicy, constructor_impl, compositionLocalMap);
            // The composite key hash is written only for a new node or when the remembered hash
            // differs, which avoids redundant updates on recomposition.
            if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, invalidate);
            }
            // The materialized row modifier is set after the measure policy and the key hash.
            Updater.set_impl_2(constructor_impl, maybeCachedBoxMeasurePolicy, companion.getSetModifier());
            // The label embeds the count directly, so a selectedCount of 3 puts the number 3 in
            // the text.
            String str = "已选" + this.selectedCount + "个面";
            long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            // Reads the current Typography from the composition local; the label uses its
            // labelLarge style in white.
            Typography value = (Typography) $composer.consume(TypographyLocal.LOCAL);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextComposables.Text(str, null, white_0d7_KjU, 0L, null, 0L, null, 0L, 0, false, 0, 0, value.getLabelLarge(), $composer, 384, 0, 65530);
            // Ordinal 1 shows the first option button, enabled only from two selections on, so a
            // count of 1 leaves it disabled. Ordinal 2 shows the second option button, enabled
            // from one selection on. Any other ordinal still opens and closes an empty replace
            // group, so the group structure stays balanced when the mode changes.
            switch (this.selectionMode.ordinal()) {
                case 1:
                    $composer.startReplaceGroup(1338405888);
                    ComposableTextButton.textButton(this.firstOptionContent, null, this.selectedCount >= 2, null, null, null, ComposableLambdaCache2.firstModeButtonContent, $composer, 805306368, 506);
                    $composer.endReplaceGroup();
                    break;
                case 2:
                    $composer.startReplaceGroup(1338569599);
                    ComposableTextButton.textButton(this.secondOptionContent, null, this.selectedCount >= 1, null, null, null, ComposableLambdaCache2.secondModeButtonContent, $composer, 805306368, 506);
                    $composer.endReplaceGroup();
                    break;
                default:
                    $composer.startReplaceGroup(-1480836588);
                    $composer.endReplaceGroup();
                    break;
            }
            // The footer button is drawn in every mode after the mode button, and unlike the mode
            // buttons its availability does not depend on the count.
            ComposableTextButton.textButton(this.footerContent, null, false, null, null, null, ComposableLambdaCache2.footerButtonContent, $composer, 805306368, 510);
            // Closes the row node; the label and all buttons must be emitted before this call so
            // that they become its children.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
