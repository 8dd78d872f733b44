/*
 * Composable body for month navigation. It always emits a year-picker button, labelled by a
 * remembered lambda built from the content description. Only while not expanded does it also emit
 * a row holding a previous and a next icon button, each with its own callback and enabled flag.
 * The row node goes through the usual emission steps: check the applier, start a reusable node,
 * create it or reuse it, set its measure policy, composite key hash and modifier, emit the two
 * buttons, and close it with endNode.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

public final class MonthsNavigationContent extends Lambda<Object> implements BinaryCallback {
    public final NodeFactory $content;
    public final boolean $expanded;
    public final String $contentDescription;
    public final NodeFactory $previousButton;
    public final boolean $previousEnabled;
    public final NodeFactory $nextButton;
    public final boolean $nextEnabled;

    public MonthsNavigationContent(NodeFactory content, boolean expanded, String contentDescription, NodeFactory previousButton, boolean previousEnabled, NodeFactory nextButton, boolean nextEnabled) {
        super(2);
        this.$content = content;
        this.$expanded = expanded;
        this.$contentDescription = contentDescription;
        this.$previousButton = previousButton;
        this.$previousEnabled = previousEnabled;
        this.$nextButton = nextButton;
        this.$nextEnabled = nextEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When nothing forces recomposition and the composer allows skipping, the earlier output
        // is kept and the body is not run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-962805198, intValue, -1,
                        "androidx.compose.material3.MonthsNavigation.<anonymous>.<anonymous> (DatePicker.kt:2143)");
            }
            // Remembered under a fixed key so recomposition reuses the label lambda instead of
            // allocating a new one.
            ComposableLambda label = ComposableLambdaKt.rememberComposableLambda(1377272806, true, new LabelContent(this.$contentDescription),
                    composer, 54);
            // The button receives $content and $expanded directly, plus the label lambda.
            DatePickerParts.yearPickerButton(this.$content, this.$expanded, null, label, composer, 3072);
            // The navigation buttons are only shown while collapsed
            if (!this.$expanded) {
                // Changing $expanded adds or removes the whole row node on the next recomposition.
                Modifier.Companion modifier = Modifier.Companion;
                // The row is arranged from the start and aligned to the top.
                RowPolicy rowPolicy = RowPolicies.create(Arrangements.start, Alignment.Companion.getTop(), composer, 0);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                NodeFactory constructor = node.getConstructor();
                // A missing applier is reported before the node is started.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first composition the row node is created; afterwards the existing node is
                // reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer rowComposer = Updater.constructor_impl(composer);
                BinaryCallback setCompositeKeyHash = OutlinedHelpers.setRowPolicy(node, rowComposer, rowPolicy, rowComposer, currentCompositionLocalMap);
                // The key hash is written only on insert or when it differs from the remembered
                // value.
                if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
                    ComposerHelpers.updateCompositeKeyHash(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, setCompositeKeyHash);
                }
                Updater.set_impl_2(rowComposer, materializedModifier, node.getSetModifier());
                ComposableLambda previousIcon = NavigationIcons.previousIcon;
                // Each button has its own enabled flag, so one side can be disabled while the
                // other stays active.
                IconButtons.iconButton(this.$previousButton, null, this.$previousEnabled, null, previousIcon, composer, 196608, 26);
                ComposableLambda nextIcon = NavigationIcons.nextIcon;
                IconButtons.iconButton(this.$nextButton, null, this.$nextEnabled, null, nextIcon, composer, 196608, 26);
                // Must pair with the startReusableNode above, or the node tree falls out of step
                // with the composer.
                composer.endNode();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
