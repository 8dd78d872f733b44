/*
 * Draws a row bar for a multi-line selection. The row is vertically centered with 10 dp between
 * children. It shows a white label built from selectedCount, at most one action button chosen by
 * mode's ordinal, and a footer button last. Button clicks run the Function0 fields, and the label
 * text comes from shared lambdas in ComposableLambdaCache2. Everything is emitted inside one
 * layout node, opened with startReusableNode and closed with endNode.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.Dp;

public final class LineMultiSelectBarContent implements ComposableFunction2 {
    /**
     * Used twice: it is put into the label text and it sets when the mode button is enabled.
     */
    public final int selectedCount;
    /**
     * Only its ordinal is read: 1 shows the first button, 2 shows the second, and any other value
     * shows neither.
     */
    public final RenderMode mode;
    /**
     * Click action of the button shown when the mode ordinal is 1.
     */
    public final Function0 firstContent;
    /**
     * Click action of the button shown when the mode ordinal is 2.
     */
    public final Function0 secondContent;
    /**
     * Click action of the footer button, which is emitted in every mode.
     */
    public final Function0 footerContent;

    public LineMultiSelectBarContent(int selectedCount, RenderMode mode, Function0 firstContent, Function0 secondContent, Function0 footerContent) {
        this.selectedCount = selectedCount;
        this.mode = mode;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.footerContent = footerContent;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // When the changed flags masked with 3 equal 2 and the composer is skipping, nothing is
        // recomposed.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1287631996, intValue, -1, "com.example.fieldmap.ui.map.components.LineMultiSelectBar.<anonymous> (MultiSelectUi.kt:43)");
            }
            Modifier modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.c(Modifier.Companion, 1.0F), Dp.constructor_impl(14), 0.0F, 2);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal defaultSpacing = Arrangement.INSTANCE.getStart();
            // The spacedBy arrangement puts 10 dp between the label and the buttons, and
            // centerVertically lines them up on the row's middle.
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangements.spacedBy(Dp.constructor_impl(10)), centerVertically, composer, 54);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // With a null applier, invalidApplier is called before a node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created on first insertion; later compositions reuse it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.updateRow(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
            // The key hash is updated only when inserting or when it differs from the remembered
            // value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(updater, materializedModifier, companion.getSetModifier());
            int count = this.selectedCount;
            // The label joins two fixed string parts around the decimal count, so a count of 3
            // puts "3" between them.
            String label = "\u5df2\u9009" + count + "\u6761\u7ebf";
            long white = Color.Companion.getWhite_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            // Typography comes from TypographyLocal.LOCAL; its labelLarge style is used for the
            // label.
            Typography typography = (Typography) composer.consume(TypographyLocal.LOCAL);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextComposables.Text(label, null, white, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getLabelLarge(), composer, 384, 0, 65530);
            int ordinal = this.mode.ordinal();
            // Each branch sits in its own replace group with its own key, so switching mode swaps
            // the group instead of mixing button state across modes.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Empty group for other ordinals (for example 0): no mode button, but the
                    // group structure stays in place.
                    composer.startReplaceGroup(1932873786);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-210591207);
                    // The second button needs at least one selected line: a count of 0 disables
                    // it, and a count of 1 enables it.
                    boolean enabled = count >= 1;
                    ComposableLambda secondLabel = ComposableLambdaCache2.LAMBDA_SECOND;
                    ComposableTextButton.textButton(this.secondContent, null, enabled, null, null, null, secondLabel, composer, 805306368, 506);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-210751942);
                // The first button needs at least two selected lines: a count of 1 leaves it
                // disabled, and a count of 2 enables it.
                boolean enabled = count >= 2;
                ComposableLambda firstLabel = ComposableLambdaCache2.LAMBDA_FIRST;
                ComposableTextButton.textButton(this.firstContent, null, enabled, null, null, null, firstLabel, composer, 805306368, 506);
                composer.endReplaceGroup();
            }
            ComposableLambda footerLabel = ComposableLambdaCache2.LAMBDA_FOOTER;
            // The footer button follows the mode button in the row and runs footerContent when
            // clicked.
            ComposableTextButton.textButton(this.footerContent, null, false, null, null, null, footerLabel, composer, 805306368, 510);
            // Ends the row node; the label and all buttons above are its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
