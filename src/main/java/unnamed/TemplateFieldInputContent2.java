/*
 * Renders the input for one template field inside a form row, picking one of two layouts from the
 * field's values. Both layouts read a placeholder from the field's JSON config and fall back to an
 * empty string when parsing fails. Both remember a MarkingFieldUpdater, keyed on the view model
 * and the field, as the value-change handler; the handlers differ only in their mode number, 1 for
 * the compact input and 0 for the boxed CanalTextInput. The change bits decide whether the whole
 * body can be skipped.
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

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import org.json.JSONObject;

public final class TemplateFieldInputContent2 implements ComposeFunction3 {
    public final TemplateField item;
    public final String label;
    public final MarkingViewModel viewModel;

    public TemplateFieldInputContent2(TemplateField item, MarkingViewModel viewModel, String label) {
        this.item = item;
        this.label = label;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedValue) {
        androidx.compose.foundation.layout.RowScope widthLabel = (androidx.compose.foundation.layout.RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedValue).intValue();
        Intrinsics.checkNotNullParameter(widthLabel, "$this$FormFieldRow");
        // When the caller left the scope bits under mask 6 unset, they are computed here: 4 if the
        // RowScope changed, 2 if it did not.
        if ((dirty & 6) == 0) {
            boolean scopeChanged = composer.changed(widthLabel);
            dirty |= scopeChanged ? 4 : 2;
        }

        // The body is skipped only if dirty masked with 19 equals 18 and the composer is skipping.
        // For example, dirty 18 while skipping skips; dirty 20 (scope changed) or 2 recomposes.
        if (((dirty & 19) != 18 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1473822998, dirty, -1, "com.caldatia.ls_map_android.ui.mark.TemplateFieldInput.<anonymous> (MarkingFormComponents.kt:1351)");
            }

            TemplateField field = this.item;
            String primary = field.primaryValue;
            String config = field.config;
            boolean primaryEmpty = Intrinsics.areEqual(primary, "");
            // For example, primary "A" with secondary "B" takes the compact path, while an empty
            // primary or an empty secondary takes the boxed path, as does a primary containing the
            // literal.
            boolean compact = !primaryEmpty && !kotlin.text.StringsKt.contains(field.primaryValue, "渠道", false) && !Intrinsics.areEqual(field.secondaryValue, "");
            // The empty-string fallback replaces the placeholder whenever the config cannot be
            // parsed.
            Object fallback = "";
            MarkingViewModel model = this.viewModel;
            Object result;
            if (compact) {
                composer.startReplaceGroup(1984242245);
                // Weight 1 with fill true lets the input take the remaining width of the row.
                Modifier modifier = widthLabel.weight(Modifier.Companion, 1.0F, true);

                try {
                    // A config that is not valid JSON throws here and is caught below; a missing
                    // key yields optString's empty result.
                    result = (new JSONObject(config)).optString("placeholder");
                } catch (Throwable e) {
                    result = ResultUtils.createFailure(e);
                }

                if (result instanceof FailureResult) {
                    result = fallback;
                }

                String placeholder = (String) result;
                composer.startReplaceGroup(-1321462740);
                boolean modelChanged = composer.changedInstance(model);
                boolean anyChanged = modelChanged | composer.changedInstance(field);
                Object remembered = composer.rememberedValue();
                // The handler is rebuilt when either the model instance or the field instance
                // changed, or when nothing has been remembered yet.
                if ((anyChanged | remembered == Composer.Companion.getEmpty())) {
                    remembered = new MarkingFieldUpdater(model, field, 1);
                    composer.updateRememberedValue(remembered);
                }

                kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) remembered;
                composer.endReplaceGroup();
                MarkFormStyleKt.CompactOutlinedTextInput(this.label, onValueChange, modifier, placeholder, false, false, true, 0, null, null, composer, 1572864, 944);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1983966252);
                Modifier weighted = widthLabel.weight(Modifier.Companion, 1.0F, true);
                // The box aligns its child to the top start and does not propagate its minimum
                // constraints.
                MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

                Modifier materialized = ComposedModifierKt.materializeModifier(composer, weighted);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
                // A composer without an applier cannot host the box node, so invalidApplier is
                // reached before it is created.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }

                composer.startReusableNode();
                // On first insertion the box node is created; on recomposition it is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                Composer composerNew = Updater.constructor_impl(composer);
                ComposableFunction2 setBlock = ComposeNodeUpdater.setPolicyAndLocals(nodeCompanion, composerNew, boxPolicy, composerNew, localMap);
                // The key hash is written only on insertion or when it differs from the remembered
                // value.
                if (composerNew.getInserting() || !Intrinsics.areEqual(composerNew.rememberedValue(), currentCompositeKeyHash)) {
                    MiscUtils.updateAndApply(currentCompositeKeyHash, composerNew, currentCompositeKeyHash, setBlock);
                }

                // The modifier is set after the policy and locals, and the same modifier value is
                // not written again.
                Updater.set_impl_2(composerNew, materialized, nodeCompanion.getSetModifier());

                try {
                    result = (new JSONObject(config)).optString("placeholder");
                } catch (Throwable e) {
                    result = ResultUtils.createFailure(e);
                }

                if ((result instanceof FailureResult)) {
                    result = fallback;
                }

                Intrinsics.checkNotNullExpressionValue(result, "getOrDefault(...)");
                // This local holds the placeholder, while this.label is the visible label; both
                // are passed to CanalTextInput.
                String label = (String) result;
                composer.startReplaceGroup(1570615179);
                boolean dirtyCheck = composer.changedInstance(model);
                boolean changedCheck = composer.changedInstance(field);
                Object existing = composer.rememberedValue();
                // Same rebuild rule as the compact path, but the handler is created with mode 0.
                if ((dirtyCheck | changedCheck | existing == Composer.Companion.getEmpty())) {
                    existing = new MarkingFieldUpdater(model, field, 0);
                    composer.updateRememberedValue(existing);
                }

                kotlin.jvm.functions.Function1 fieldUpdater = (kotlin.jvm.functions.Function1) existing;
                composer.endReplaceGroup();
                SurveyProjectUiKt.CanalTextInput(this.label, label, fieldUpdater, composer, 0);
                // The box node is closed before the outer replace group, mirroring the order in
                // which they were opened.
                composer.endNode();
                composer.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
