/*
 * Composable content for a form section: a padded column holding the section title, a subtitle
 * when one is given, and then the caller's content. Title, subtitle and content are captured at
 * construction and read on each invocation, which the composer drives with its change flags.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class MarkFormSectionContent implements ComposableFunction2 {
    public final String title;
    public final String subtitle;
    /**
     * Called last inside the column with ColumnScopeInstance as its receiver, so its children are
     * placed below the title and subtitle.
     */
    public final ComposeFunction3 content;

    public MarkFormSectionContent(String title, String subtitle, ComposeFunction3 content) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips only when the flags report no change (the low two bits equal 2) and the composer
        // permits skipping; any other value composes the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-818553551, changed, -1, "com.caldatia.ls_map_android.ui.mark.MarkFormSection.<anonymous> (MarkFormStyle.kt:92)");
            }
            Modifier sectionModifier = androidx.compose.foundation.layout.a.j(Modifier.Companion.then(androidx.compose.foundation.layout.c.a), MarkFormDimens.sectionPadding);
            Arrangement.HorizontalOrVertical arrangement = SpaceDistribution.DEFAULT;
            // Children are spaced by MarkFormDimens.sectionSpacing and aligned to the start edge.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayoutFactory.rememberColumnMeasurePolicy(SpaceDistribution.spacedBy(MarkFormDimens.sectionSpacing), Alignment.Companion.getStart(), composer, 6);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, sectionModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Creates the column's layout node on first composition and reuses it afterwards; the
            // matching endNode comes after the content.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.updateNodeWithColumn(companion, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            // The composite key hash is pushed to the node only when inserting, or when it differs
            // from the remembered value.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                MiscUtils.updateAndApply(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, companion.getSetModifier());
            MarkFormStyleKt.MarkFormSectionTitle(this.title, null, composer, 0, 2);
            // A replace group wraps the optional subtitle, so whether it is shown can change
            // between compositions without disturbing later slots.
            composer.startReplaceGroup(-1559905633);
            String str = this.subtitle;
            // A null, empty or whitespace-only subtitle draws nothing; for example, "  " is
            // skipped.
            if (str != null && !StringsKt.isBlank(str)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                }
                // Style and colour come from the current Material theme: bodySmall text in the
                // scheme's onSurfaceVariant colour.
                Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle textStyle = typography.getBodySmall();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextComposables.text(str, null, ColorSchemeLocal.onSurfaceVariant(colorScheme), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            this.content.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
            // Closes the node opened by startReusableNode above; every path through the body
            // reaches this call.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
