/*
 * Emits one layout node tagged "Container". Its modifier draws with content through an xk2 built
 * from a to3 over the value of state and from containerParams. The node is measured by a policy
 * from io.e with top-start alignment, and content is invoked inside it so that whatever content
 * emits becomes the node's children.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class TextFieldContainerLambda extends ml1 implements n41 {

    public final MutableState state;

    public final fm2 containerParams;

    public final n41 content;

    public TextFieldContainerLambda(MutableState state, fm2 containerParams, n41 content) {
        super(2);
        this.state = state;
        this.containerParams = containerParams;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        Composer composer2 = composer;
        // The body is skipped only when the low two bits equal 2 (bit 1 set, bit 0 clear) and the
        // composer reports skipping; for example, 2 skips while 3 or 0 do not.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer2.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(157291737, i, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous> (TextFieldImpl.kt:255)");
        }
        // The "Container" layout id lets the enclosing layout pick out this child by id during
        // measurement.
        Modifier layoutId = LayoutIdKt.layoutId(Modifier.Companion, "Container");
        to3 valueGetter = new to3(this.state, MutableState.class, "value", "getValue()Ljava/lang/Object;", 0);
        float staticValue = yk2.a_2;
        Modifier drawWithContent = DrawModifierKt.drawWithContent(layoutId, new xk2(valueGetter, this.containerParams));
        MeasurePolicy measurePolicy = io.e(Alignment.Companion.getTopStart(), true);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, drawWithContent);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<Object> constructor = companion.getConstructor();
        // invalidApplier is called when no applier is attached, before any node is started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // An existing node is reused while recomposing; a new node is built from the constructor
        // only while inserting.
        if (!composer.getInserting()) {
            composer2.useNode();
        } else {
            composer2.createNode(constructor);
        }
        Composer updater = Updater.constructor_impl(composer2);
        n41 setPolicy = ComposeNodeUpdater.setPolicy(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
        // The composite key hash is reapplied only when inserting or when the remembered value
        // differs, which avoids a redundant write on an unchanged recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            MiscUtils.updateAndApply(currentCompositeKeyHash, updater, currentCompositeKeyHash, setPolicy);
        }
        // The materialized modifier is set last, after the measure policy and the locals.
        Updater.set_impl_2(updater, materializeModifier, companion.getSetModifier());
        Integer num = 0;
        // content runs between node setup and endNode with changed flags of 0, so it recomposes
        // with no skip hints from this caller.
        this.content.invoke(composer, num);
        composer.endNode();
        // Closes the trace opened at the start of the method when tracing was active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
