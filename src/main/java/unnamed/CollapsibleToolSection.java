/*
 * Renders one header row of a collapsible section as a Compose lambda that the runtime calls with
 * a Composer and a change bitmask. The row's click action is built from the captured onToggle
 * callback and expanded flag, the title uses the theme's bodyLarge style, and a trailing icon and
 * its description both switch on the expanded flag. All node work happens between
 * startReusableNode and endNode, so the title Text and the icon become children of that one layout
 * node.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import unnamed.Dp;

/**
 * Each instance captures the toggle callback, expanded flag and title once in final fields, and
 * the body reads them on every recomposition.
 */
public final class CollapsibleToolSection implements n41 {
    public final Function1<Object, Object> $onToggle;
    public final boolean $expanded;
    public final String $title;

    public CollapsibleToolSection(Function1<Object, Object> function1, boolean z, String str) {
        this.$onToggle = function1;
        this.$expanded = z;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Under the Compose changed-bit convention, a low two-bit value of 2 means no argument
        // changed, so when the composer also allows skipping, the whole group is skipped and the
        // earlier output is kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This trace start pairs with the traceEventEnd at the end of the else branch, and
            // both are guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1241503755, intValue, -1, "com.caldatia.ls_map_android.ui.map.CollapsibleToolSection.<anonymous>.<anonymous> (MapToolsScreen.kt:351)");
            }
            Modifier then = Modifier.Companion.then(androidx.compose.foundation.layout.c.a);
            composer.startReplaceGroup(753304306);
            // Both captured values feed the change check, so the remembered click action is
            // rebuilt only when onToggle or expanded differs from the last composition, or on
            // first composition when the slot still holds the Empty marker.
            boolean changed = composer.changed(this.$onToggle) | composer.changed(this.$expanded);
            final Function1<Object, Object> function1 = this.$onToggle;
            final boolean z = this.$expanded;
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                NegatedToggleAction toggle = new NegatedToggleAction(0, z, function1);
                composer.updateRememberedValue(toggle);
                rememberedValue = toggle;
            }
            composer.endReplaceGroup();
            // The remembered value is cast to Function0 and passed with `then` to foundation.c.c,
            // and layout.a.k then applies the dp values 12 and 10 to that result.
            Modifier paddedModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.c.c(7, (kotlin.jvm.functions.Function0) rememberedValue, then, null, false), Dp.constructor_impl((float) 12), Dp.constructor_impl((float) 10));
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = q13.a(qi.g, centerVertically, composer, 54);
            // The key hash and composition locals are read before the node starts, because they
            // belong to the current position in the composition.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and updated below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer Composer = Updater.constructor_impl(composer);
            n41 compositeKeyHashSetter = ComposeNodeUpdater.setMeasurePolicyAndLocals(companion, Composer, rowMeasurePolicy, Composer, currentCompositionLocalMap);
            // The key hash is written only on insert or when it differs from the stored value,
            // which avoids a redundant node update on every recomposition.
            if (Composer.getInserting() || !Intrinsics.areEqual(Composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, Composer, currentCompositeKeyHash, compositeKeyHashSetter);
            }
            Updater.set_impl_2(Composer, modifierMaterializeModifier, companion.getSetModifier());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            androidx.compose.material3.Typography typography = (androidx.compose.material3.Typography) composer.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle bodyLarge = typography.getBodyLarge();
            // The title is emitted as the node's first child, and the trailing 65534 mask leaves
            // every parameter except the text at its default.
            TextComposables.Text(this.$title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 65534);
            String description;
            ImageVector expandIcon;
            // The icon and its content description are chosen together from the expanded flag, so
            // they always switch as a pair.
            if (z) {
                expandIcon = xw0.a();
                description = "收起";
            } else {
                expandIcon = yw0.a();
                description = "展开";
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:83)");
            }
            androidx.compose.material3.ColorScheme colorScheme = (androidx.compose.material3.ColorScheme) composer.consume(r50.a);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The icon tint is the onSurfaceVariant color of the color scheme read from the
            // composition local.
            long sOnSurfaceVariant = r50.onSurfaceVariant(colorScheme);
            jd1.b(expandIcon, description, androidx.compose.foundation.layout.c.n(Modifier.Companion, Dp.constructor_impl((float) 22)), sOnSurfaceVariant, composer, 384, 0);
            // endNode closes the node opened by startReusableNode; removing either call would
            // unbalance the composer's group stack.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
