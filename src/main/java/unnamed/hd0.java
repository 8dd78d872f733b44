/*
 * Composable body for a core text field layout. It builds a gd0 measure policy from the state,
 * change callback, value, offset mapping, density and maxLines, and emits one layout node with
 * that policy. It then calls ae0.d with a visibility flag, and calls ae0.c only in v91.Cursor
 * state on an enabled, editable field. The constructor captures every input, the generic invoke
 * unboxes the composer and flags, and the typed invoke skips all work when nothing changed.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;

public final class hd0 extends ml1 implements n41 {
    public final qp3 e;
    public final jq1 m;
    /**
     * Read both when computing the ae0.d flag and when deciding on the ae0.c call.
     */
    public final boolean x;
    /**
     * Read only for the ae0.c decision; a read-only field never reaches that call.
     */
    public final boolean y;
    public final Function1<Object, Object> z;
    public final TextFieldValue E;
    public final OffsetMapping b0;
    public final Density c0;
    public final int d0;

    public hd0(qp3 manager, jq1 state, boolean enabled,
            boolean readOnly, Function1<Object, Object> onValueChange, TextFieldValue value,
            OffsetMapping offsetMapping, Density density, int maxLines) {
        super(2);
        this.e = manager;
        this.m = state;
        this.x = enabled;
        this.y = readOnly;
        this.z = onValueChange;
        this.E = value;
        this.b0 = offsetMapping;
        this.c0 = density;
        this.d0 = maxLines;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Low two bits equal to 2 on a skipping composer mean the inputs are unchanged, so the
        // whole group is skipped and no node is emitted.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-363167407, $changed, -1, "androidx.compose.foundation.text.CoreTextField.<anonymous>.<anonymous>.<anonymous> (CoreTextField.kt:721)");
        }

        // 准备测量策略所需参数
        Density density = this.c0;
        int maxLines = this.d0;

        jq1 state = this.m;
        Function1<Object, Object> onValueChange = this.z;
        TextFieldValue value = this.E;
        OffsetMapping offsetMapping = this.b0;

        // A new policy object is built on every run of this body, capturing that run's inputs.
        gd0 measurePolicy = new gd0(
                state,
                onValueChange,
                value,
                offsetMapping,
                density,
                maxLines
        );

        // 以下是布局节点组合
        Modifier.Companion companion = Modifier.Companion;
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
        CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
        // Starts from the bare Modifier.Companion, so no modifier elements are added to the node.
        Modifier maybeCachedBoxMeasurePolicy = ComposedModifierKt.materializeModifier($composer, companion);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<Object> constructor = nodeCompanion.getConstructor();

        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // New nodes are created only while inserting; otherwise the node from the previous
        // composition is reused, keeping the slot table aligned.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        Composer $this$Box_u24lambda_u248$iv = Updater.constructor_impl($composer);
        // Updates run in a fixed order: measure policy, composition locals, key hash, then
        // modifier.
        Updater.set_impl_2($this$Box_u24lambda_u248$iv, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.set_impl_2($this$Box_u24lambda_u248$iv, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        n41 invalidate = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written only on insert or when the remembered hash differs from the
        // current one.
        if ($this$Box_u24lambda_u248$iv.getInserting() || !Intrinsics.areEqual($this$Box_u24lambda_u248$iv.rememberedValue(), currentCompositeKeyHash)) {
            zx.r(currentCompositeKeyHash, $this$Box_u24lambda_u248$iv, currentCompositeKeyHash, invalidate);
        }
        Updater.set_impl_2($this$Box_u24lambda_u248$iv, maybeCachedBoxMeasurePolicy, nodeCompanion.getSetModifier());
        // The node is closed with no children, so the ae0 calls below are composed outside it.
        $composer.endNode();

        // 仅当布局坐标已附着且可用时为 true
        boolean showHandles = false;
        // Requires state.a() to differ from v91.None, a non-null state.c(), attached coordinates
        // and enabled. For example, attached coordinates on a disabled field still give false.
        if (state.a() != v91.None && state.c() != null) {
            LayoutCoordinates layoutCoordinates = state.c();
            Intrinsics.checkNotNull(layoutCoordinates);
            if (layoutCoordinates.isAttached() && this.x) {
                showHandles = true;
            }
        }
        ae0.d(this.e, showHandles, $composer, 0);

        // Requires v91.Cursor, not read-only, and enabled. For example, an enabled read-only field
        // in Cursor state takes the empty branch.
        if (state.a() == v91.Cursor && !this.y && this.x) {
            $composer.startReplaceGroup(-2032274);
            ae0.c(this.e, $composer, 0);
            $composer.endReplaceGroup();
        } else {
            // The empty replace group keeps the group structure matching across both branches, so
            // switching between them recomposes correctly.
            $composer.startReplaceGroup(-1955394);
            $composer.endReplaceGroup();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
