/*
 * Composes a box padded by 16 dp that holds one 48 dp button, styled with the theme's medium shape
 * and a fixed colour. content becomes the button's first argument. When the flags say nothing
 * changed the lambda skips. Otherwise it opens and closes one layout node of its own, around the
 * button.
 */
package unnamed;

import androidx.compose.foundation.layout.a;
import androidx.compose.foundation.layout.c;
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
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

public final class LineSettingContent2 implements ComposableFunction2 {
    /**
     * Passed unchanged as the button's first argument on every composition.
     */
    public final NodeFactory content;

    public LineSettingContent2(NodeFactory content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composable, Object num) {
        Composer composer = (Composer) composable;
        int intValue = ((Number) num).intValue();
        // When the low two bits equal 2 and the composer can skip, nothing below runs and the box
        // node from the previous composition stays as it was.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1845378411, intValue, -1, "com.caldatia.ls_map_android.ui.mark.LineSettingScreen.<anonymous> (MarkingScreens.kt:386)");
            }
            Modifier modifier = Modifier.Companion;
            Modifier then = modifier.then(c.a);
            Modifier padded = a.j(then, Dp.constructor_impl(16));
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy policy = BoxComposablesKt.getPolicy(topStart, false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier localMaterialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            NodeFactory localFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The box node is created on first insertion and reused afterwards. The single endNode
            // after the button closes it, so anything added after that call would fall outside the
            // box.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(localFactory);
            } else {
                composer.useNode();
            }
            Composer localComposer2 = Updater.constructor_impl(composer);
            ComposableFunction2 localFactory2 = ComposeNodeUpdater.applyBoxPolicy(nodeCompanion, localComposer2, policy, localComposer2, localMap);
            // The composite key hash is written only when the node is new or its remembered hash
            // differs.
            if (localComposer2.getInserting() || !Intrinsics.areEqual(localComposer2.rememberedValue(), compositeKeyHash)) {
                MiscUtils.updateAndApply(compositeKeyHash, localComposer2, compositeKeyHash, localFactory2);
            }
            Updater.set_impl_2(localComposer2, localMaterialized, nodeCompanion.getSetModifier());
            Modifier filled = modifier.then(c.a);
            Modifier localModifier2 = c.f(filled, Dp.constructor_impl(48));
            // A nested trace section wraps the read of the shapes composition local and is
            // separate from this lambda's outer trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(419509830, 0, -1, "androidx.compose.material3.MaterialTheme.<get-shapes> (MaterialTheme.kt:99)");
            }
            ThemeShapes themeShapes = (ThemeShapes) composer.consume(ShapeLocals.localShapes);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The medium entry of the theme shapes read just above becomes the button's shape.
            Shapes shapes = themeShapes.medium;
            // A fixed ARGB colour passed as the first colour argument to buttonColors.
            ButtonColors buttonColors = ButtonColorDefaults.buttonColors(ColorKt.Color(4293941802L), 0L, composer, 6, 14);
            ComposableLambda composable2 = ComposableSingletons6.buttonLabel;
            // The button gets the 48 dp modifier, the medium shape, the colours and the
            // buttonLabel lambda; false goes in as its third argument.
            ComposableTextButton.button(this.content, localModifier2, false, shapes, buttonColors, null, null, null, composable2, composer, 805306416, 484);
            // Closes the box node opened above; it must come after the button so the button is the
            // box's child.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.instance;
    }
}
