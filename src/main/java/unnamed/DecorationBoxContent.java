/*
 * Composable body of a text field decoration box. It wraps the incoming modifier in a graphics
 * layer built from an alpha state, emits a layout node whose children sit at the top-start corner,
 * and draws the content inside that node with the given color and text style. invoke follows the
 * Compose convention of modifier, composer and change bitmask, and returns Unit. The layer block
 * is remembered, so it is rebuilt only on first composition or when a different alpha state object
 * arrives.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

public final class DecorationBoxContent extends Lambda<Object> implements ComposeFunction3 {
    public final State alphaState;
    public final long color;
    public final TextStyle textStyle;
    public final ComposableFunction2 content;

    public DecorationBoxContent(ObservableState alphaState, long color, TextStyle textStyle, ComposableFunction2 content) {
        super(3);
        this.alphaState = alphaState;
        this.color = color;
        this.textStyle = textStyle;
        this.content = content;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The bits with values 2 and 4 describe the modifier. If the caller left them at 0, the
        // composer is asked, which gives 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // Skip the group when the inputs are unchanged and the composer allows skipping
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            // Example: changed = 18 (unchanged modifier plus 16) stays 18 under mask 0x13 and may
            // skip, while changed = 20 gives 16 and recomposes.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-660524084, changed, -1,
                        "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:161)");
            }
            State alpha = this.alphaState;
            boolean alphaChanged = composer.changed(alpha);
            // The remembered slot keeps one layer block across recompositions, and the slot is
            // empty on first composition.
            Object layerBlock = composer.rememberedValue();
            if (alphaChanged || layerBlock == Composer.Companion.getEmpty()) {
                layerBlock = new StateReaderLambda(alpha, 1);
                composer.updateRememberedValue(layerBlock);
            }
            // The layer is applied to the caller's modifier, so it covers the whole node.
            Modifier layerModifier = GraphicsLayerModifierKt.graphicsLayer(modifier, (ComposeFunction1) layerBlock);
            MeasurePolicy policy = BoxComposablesKt.getPolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, layerModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            ComposeFunction0 constructor = companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A node is created only while inserting, and on recomposition the existing node is
            // reused in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 setKeyHash = ComposeNodeUpdater.update(companion, updater, policy, updater, localMap);
            // The key hash is written on insertion or when it differs from the stored value; the
            // policy and composition locals are set just above.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                ComposeNodeKt.updateAndApply(keyHash, updater, keyHash, setKeyHash);
            }
            Updater.set_impl_2(updater, materialized, companion.getSetModifier());
            // Content emitted between node start and endNode becomes the node's children.
            PlaceableUtils.decorate(this.color, this.textStyle, this.content, composer, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
