/*
 * Decorates a text field by placing its inner field inside a box that fills the available space
 * and aligns content to the center-start. Placeholder text is drawn first when the fixed value is
 * empty and the placeholder is non-null and not blank. The inner field is then drawn in the same
 * box, stacked above the placeholder. The value and placeholder are fixed when the object is
 * constructed, while the inner field lambda is supplied on each call.
 */
package unnamed;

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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

public final class CompactTextInputDecorator implements ComposableFunction3 {
    public final String value;
    public final String placeholder;

    public CompactTextInputDecorator(String value, String placeholder) {
        this.value = value;
        this.placeholder = placeholder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposableFunction2 composableFunction2 = (ComposableFunction2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(composableFunction2, "innerTextField");
        // When the caller left the inner field's change bits unset, they are filled in here: 4 if
        // the lambda instance changed, 2 if it is the same.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(composableFunction2) ? 4 : 2;
        }
        // Skips only when the masked flags equal 18 and the composer allows skipping. For example,
        // incoming flags 0 with an unchanged lambda become 2, and since 2 & 19 is 2 rather than
        // 18, the body still runs.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2101657123, intValue, -1, "com.caldatia.ls_map_android.ui.mark.CompactOutlinedTextInput.<anonymous>.<anonymous> (MarkFormStyle.kt:212)");
        }
        Modifier f2 = Modifier.Companion.then(androidx.compose.foundation.layout.c.a);
        MeasurePolicy rememberBoxMeasurePolicy = BoxComposables.rememberBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, f2);
        ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
        NoArgFunction constructor = uiNodeCompanion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer constructor_impl = Updater.constructor_impl(composer);
        ComposableFunction2 boxUpdater = ComposeNodeUpdater.boxUpdater(uiNodeCompanion, constructor_impl, rememberBoxMeasurePolicy, constructor_impl, currentCompositionLocalMap);
        if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
            MiscUtils.updateAndApply(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, boxUpdater);
        }
        // Sets the box modifier and opens a replace group that is closed after the placeholder
        // branch, whether or not the placeholder is drawn.
        MiscUtils.setModifierAndStartReplaceGroup(uiNodeCompanion, constructor_impl, materializeModifier, composer, -1012472223);
        // The placeholder is drawn only for an empty value; a null, empty or blank placeholder
        // draws nothing.
        if (this.value.length() == 0) {
            String placeholder = this.placeholder;
            if (placeholder != null && !StringChecks.isBlank(placeholder)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                }
                // Typography and colors come from composition locals, so the placeholder uses the
                // current theme's body style and onSurfaceVariant color.
                ThemeTypography typography = (ThemeTypography) composer.consume(TypographyLocals.localTypography);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextStyle bodyStyle = typography.bodyStyle;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
                }
                ThemeColors colors = (ThemeColors) composer.consume(ColorSchemeLocals.localColorScheme);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                TextComposables.Text(placeholder, null, colors.onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
            }
        }
        composer.endReplaceGroup();
        // Only the inner field's own change bits (mask 14) are passed on to it.
        composableFunction2.invoke(composer, intValue & 14);
        // Closes the box node.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
