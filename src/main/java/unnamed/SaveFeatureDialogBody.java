/*
 * Composable content for a save dialog. It lays out a column aligned to the top and start edges,
 * holding two items built by yk2.b from the title and message text, their style callbacks and
 * label lambdas. An optional hint line and an optional error line follow, each preceded by 8 units
 * of padding. The column node is emitted by hand: its measure policy, composition locals, compound
 * key hash and materialised modifier are set before any children are composed.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.functions.Function0;

public final class SaveFeatureDialogBody implements ComposableFunction2 {
    public final String titleText;
    public final Function1<Object, Object> titleStyle;
    public final String messageText;
    public final Function1<Object, Object> messageStyle;
    public final String hintText;
    public final String errorText;

    public SaveFeatureDialogBody(String titleText, Function1<Object, Object> titleStyle, String messageText, Function1<Object, Object> messageStyle, String hintText, String errorText) {
        this.titleText = titleText;
        this.titleStyle = titleStyle;
        this.messageText = messageText;
        this.messageStyle = messageStyle;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips all emission only when the low two flag bits equal 2 and the composer permits
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2137527256, changed, -1, "com.caldatia.ls_map_android.ui.map.components.SaveFeatureDialog.<anonymous> (SaveFeatureDialog.kt:29)");
            }
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicyColumn = ColumnLayoutFactory.create(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The key hash, locals and modifier are captured before the node starts, then applied
            // to it below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Without an applier no node can be emitted, so invalidApplier is called to report it.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created on first insertion; on recomposition the existing node is reused,
            // so its state persists.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposableFunction2 setCompositeKeyHash = ComposeNodeUpdater.applyMeasurePolicy(companion2, nodeComposer, measurePolicyColumn, nodeComposer, currentCompositionLocalMap);
            // The hash is rewritten only for a new node or when the remembered value differs,
            // which avoids redundant updates on recomposition.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                MiscUtils.updateCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            // The modifier is applied last, after the measure policy and locals, so the node is
            // fully configured before its children compose.
            Updater.set_impl_2(nodeComposer, materializedModifier, companion2.getSetModifier());
            ComposableLambda titleLabel = ComposableSingletons11.saveNameLabel;
            // The title call passes true in the twelfth position followed by 0 and 0, while the
            // message call below passes false followed by 0 and 2. The trailing ints are Compose
            // change and default masks.
            yk2.b(this.titleText, this.titleStyle, null, false, null, titleLabel, null, null, null, null, null, true, 0, 0, null, null, composer, 1572864, 12582912, 0, 8257468);
            // One shared 8-unit gap is placed before the message, the hint and the error.
            float spacing = 8;
            MiscUtils.emitPaddedLayout(spacing, companion, composer, 6);
            ComposableLambda messageLabel = ComposableSingletons11.saveDescriptionLabel;
            yk2.b(this.messageText, this.messageStyle, null, false, null, messageLabel, null, null, null, null, null, false, 0, 2, null, null, composer, 1572864, 805306368, 0, 7864252);
            // Each optional line gets its own fixed-key replace group, so slot positions stay
            // stable whether its text is null or not.
            composer.startReplaceGroup(845310310);
            String str3 = this.hintText;
            if (str3 != null) {
                MiscUtils.emitPaddedLayout(spacing, companion, composer, 6);
                // 131070 has bits 1 to 16 set, so every parameter after the text takes its
                // default.
                TextComposables.text(str3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(845315362);
            String str4 = this.errorText;
            if (str4 != null) {
                MiscUtils.emitPaddedLayout(spacing, companion, composer, 6);
                TextComposables.text(str4, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            // MiscUtils.endGroupAndCheckTrace is called where the error group closes. Its result
            // decides whether traceEventEnd runs, matching the traceEventStart above.
            if (MiscUtils.endGroupAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
