/*
 * Composable lambda content that receives a composer and change flags and, unless it may skip,
 * emits one box node aligned top-start holding a single button. The button's click action is a
 * remembered DeferredActionRunner built from the back callback, the template, the name and fields
 * state delegates, the template list and the view model. The node is created during insertion and
 * reused afterwards. Its measure policy, composition locals, key hash and modifier are set through
 * the updater before the button is emitted inside it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Dp;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemplateEditorContent implements Function2 {
    public final MutableState $fieldsHtml$delegate;
    public final MutableState $name$delegate;
    public final SnapshotStateList $templates;
    public final BuiltinTemplate $template;
    public final MarkingViewModel $viewModel;
    public final Function0 $onBack;

    /**
     * factory is stored as $onBack and later handed to the click action. The constructor's
     * parameter order differs from the field order.
     */
    public TemplateEditorContent(Function0 factory, BuiltinTemplate builtinTemplate, MutableState mutableState, MutableState mutableState2, SnapshotStateList snapshotStateList, MarkingViewModel markingViewModel) {
        this.$template = builtinTemplate;
        this.$viewModel = markingViewModel;
        this.$onBack = factory;
        this.$templates = snapshotStateList;
        this.$name$delegate = mutableState;
        this.$fieldsHtml$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // (intValue & 3) == 2 means the caller reported no change with the force bit clear. Only
        // then, and only if the composer allows it, is the body skipped.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(271233733, intValue, -1, "com.caldatia.ls_map_android.ui.mark.TemplateEditorScreen.<anonymous> (TemplateScreens.kt:286)");
            }
            Modifier modifier = Modifier.Companion;
            Modifier fillElement = androidx.compose.foundation.layout.c.a;
            Modifier paddedModifier = androidx.compose.foundation.layout.a.j(modifier.then(fillElement), Dp.constructor_impl(16));
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The key hash, locals and materialized modifier are captured before the node starts
            // because the node setters below need them.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A missing applier is reported through invalidApplier before any node work begins.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new node is built from the constructor; on later passes the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            ComposableFunction2 bindNode = ComposeNodeUpdater.setPolicyAndLocals(companion, updater, policy, updater, currentCompositionLocalMap);
            // The key hash is written only on insertion or when it differs from the value stored
            // for the node, so unchanged nodes are not rewritten.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                NodeSetters.setCompositeKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, bindNode);
            }
            NodeSetters.setModifierAndStartGroup(companion, updater, materializeModifier, composer, -862309686);
            // The name, fields and list states are not compared, so only a new template instance,
            // view model instance or back callback recreates the action. changedInstance compares
            // by identity.
            boolean changedInstance = composer.changedInstance(this.$template) | composer.changedInstance(this.$viewModel) | composer.changed(this.$onBack);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DeferredActionRunner(this.$onBack, this.$template, this.$name$delegate, this.$fieldsHtml$delegate, this.$templates, this.$viewModel);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            Modifier f2 = androidx.compose.foundation.layout.c.f(modifier.then(fillElement), Dp.constructor_impl(48));
            PaddingValues defaultPaddings = ButtonColorDefaults.defaultPaddings;
            long Color = ColorKt.Color(4293941802L);
            // The remembered action becomes the button's click handler, its colors come from the
            // fixed color value, and its content is a shared lambda from the holder.
            ComposableTextButton.Button((Function0) rememberedValue, f2, false, null, ButtonColorDefaults.buttonColors(Color, 0L, composer, 6, 14), null, null, ComposableLambdaHolder.lambda4, composer, 805306416, 492);
            // Closes the node opened by startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
