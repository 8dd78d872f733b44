/*
 * Composable lambda that draws the inner content of a compact outlined text field. It emits a Box
 * whose modifier chain is built from the MarkFormDimens minimum height and horizontal and vertical
 * padding, with content aligned center-start. Inside, it shows the current text in the supplied
 * style. When the text is empty and a non-blank placeholder exists, it shows the placeholder
 * instead, in the theme's bodyLarge style and the OnSurfaceVariant color. The Box node is emitted
 * by hand through the Composer. The steps are: start a reusable node, create or reuse it, apply
 * the measure policy and locals, write the composite key hash and set the modifier. After that it
 * emits the child text and ends the node.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

public final class CompactOutlinedTextInput implements ComposableFunction2 {
    public final TextStyle textStyle;
    public final String text;
    public final String placeholder;

    public CompactOutlinedTextInput(String text, String placeholder, TextStyle textStyle) {
        this.text = text;
        this.placeholder = placeholder;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The low two bits of changed equal 2 when the caller reports no change. The body is
        // skipped only in that case and only while the composer allows skipping. For example,
        // changed 2 with skipping on jumps to the group end, while changed 0 or 6 recomposes.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are recorded only while a trace is active, and each start is paired
                // with the traceEventEnd below.
                ComposerKt.traceEventStart(1809540325, changed, -1, "com.caldatia.ls_map_android.ui.mark.CompactOutlinedTextInput.<anonymous> (MarkFormStyle.kt:162)");
            }
            Modifier modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.b(Modifier.Companion.then(androidx.compose.foundation.layout.c.a), 0.0f, MarkFormDimens.minHeight, 1), MarkFormDimens.horizontalPadding, MarkFormDimens.verticalPadding);
            // The second argument is false, so the cached Box policy is requested without
            // propagating minimum constraints to the child.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Emitting a node needs an applier, and invalidApplier reports the error when there is
            // none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a fresh layout node is built from the constructor, and on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.applyPolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged hash causes no update.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                MiscUtils.updateAndApply(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            // The modifier is applied after the policy and locals, onto the same node.
            Updater.set_impl_2(nodeComposer, materializedModifier, companion.getSetModifier());
            String currentText = this.text;
            // Shows the placeholder only while the text is empty and the placeholder is not blank.
            if (currentText.length() != 0 || this.placeholder == null || StringsKt.isBlank(this.placeholder)) {
                // Each branch has its own replace-group key, so switching between text and
                // placeholder does not mix their slot state.
                composer.startReplaceGroup(-1623876418);
                TextComposables.Text(currentText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, this.textStyle, composer, 0, 0, 65534);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1624128851);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                }
                // The typography is read from the composition local, the same source
                // MaterialTheme.typography uses.
                Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle bodyLarge = typography.getBodyLarge();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                // The placeholder gets the OnSurfaceVariant color, and the entered text keeps the
                // caller's textStyle colors.
                long mutedTextColor = ColorSchemeKt.getValue(ColorSchemeKeyTokens.OnSurfaceVariant, composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextComposables.Text(this.placeholder, null, mutedTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 65530);
                composer.endReplaceGroup();
            }
            // This ends the node opened by startReusableNode, and every path through the content
            // reaches it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously emitted Box and text in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
