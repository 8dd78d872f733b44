/*
 * Composable content lambda that emits a padded, vertically centred row. The row holds an icon
 * button given content, a 4 dp spacer and a titleLarge title whose text depends on isEdit. The row
 * node is emitted by hand: the measure policy, locals, composite key hash and modifier are written
 * into it between startReusableNode and endNode. Children emitted before endNode become the row's
 * children.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TemplateTitleLambda implements ComposableFunction2 {
    public final NodeFactory content;
    public final boolean isEdit;

    public TemplateTitleLambda(boolean z, NodeFactory nodeFactory) {
        this.content = nodeFactory;
        this.isEdit = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body when the flag bits report no change and the composer allows skipping; the
        // trace start and end calls are paired only on the other branch.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2092472149, intValue, -1, "com.caldatia.ls_map_android.ui.mark.TemplateEditorScreen.<anonymous>.<anonymous> (TemplateScreens.kt:267)");
            }
            // The modifier chain is built with helper calls that take 12 dp and 10 dp.
            Modifier paddedModifier = androidx.compose.foundation.layout.a.k(Prefs.adjust(Modifier.Companion.then(androidx.compose.foundation.layout.c.a)),
                    Dp.constructor_impl(12), Dp.constructor_impl(10));
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy rowPolicy = RowLayout.rowPolicy(SpaceDistribution.CENTER, companion.getCenterVertically(), composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // invalidApplier is the runtime's failure path when no applier is attached, so
            // emission only goes on with one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created only while new content is being inserted; on recomposition the
            // existing node is reused and then updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setLocals = ComposeNodeUpdater.updateNode(companion2, updater, rowPolicy, updater, currentCompositionLocalMap);
            // The composite key hash is written only on insertion or when the stored value
            // differs, which avoids an update on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                MiscUtils.updateAndApply(currentCompositeKeyHash, updater, currentCompositeKeyHash, setLocals);
            }
            Updater.set_impl_2(updater, materializeModifier, companion2.getSetModifier());
            BottomSheetHost.iconButton(this.content, null, false, null, ComposableLambdaHolder.lambda3, composer, 196608, 30);
            ComparatorUtils.spacer(androidx.compose.foundation.layout.c.r(Modifier.Companion, Dp.constructor_impl(4)), composer, 6);
            // The title is 模板修改 (edit template) in edit mode and 添加模板 (add template) otherwise.
            String str = this.isEdit ? "模板修改" : "添加模板";
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
            }
            // Typography is read from the LocalTypography composition local, so the title follows
            // the surrounding theme's titleLarge style.
            Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextComposables.Text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getTitleLarge(), composer, 0, 0, 65534);
            // endNode closes the row opened by startReusableNode; every child call above must come
            // between the two.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
