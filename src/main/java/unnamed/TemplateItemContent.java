/*
 * Emits one lazy-list item. It is a row whose modifier chain includes a remembered click callback
 * built from onTemplateClick, and it holds a column with weight 1 that shows a fixed title in the
 * theme's titleSmall style and a grey fixed hint in bodySmall. wo0.a is called after the row
 * closes. Each layout node follows the same order: read the key hash and locals, materialize the
 * modifier, reuse or create the node, set the policy and locals, set the modifier, emit the
 * children, end the node.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import unnamed.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TemplateItemContent implements Function3 {

    public final Function1 onTemplateClick;

    public TemplateItemContent(Function1 onTemplateClick) {
        this.onTemplateClick = onTemplateClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Entry point from Function3: it unboxes the int flags, runs the typed overload and
        // returns Unit.
        invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(LazyItemScope itemScope, Composer composer, int i) {
        Composer composer2 = composer;
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The body is skipped only when the masked flags equal 16 (bit 4 set, bit 0 clear) and the
        // composer reports skipping; for example, flags of 16 skip, while 17 or 0 do not.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer2.skipToGroupEnd();
            return;
        }
        // This trace start is matched by the traceEventEnd at the end of the method, and the early
        // return above happens before it, so nothing is left open.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1837400592, i, -1, "com.example.app.ui.mark.TemplateListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TemplateScreens.kt:146)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier companion2 = companion.then(androidx.compose.foundation.layout.c.a);
        // The replace group brackets the remembered value. CallbackLambda is rebuilt only when
        // onTemplateClick has changed or nothing was stored yet, so recompositions otherwise reuse
        // the same callback object.
        composer2.startReplaceGroup(-1198051078);
        Function1 function1 = this.onTemplateClick;
        boolean changed = composer2.changed(function1);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new CallbackLambda(function1, 9);
            composer2.updateRememberedValue(rememberedValue);
        }
        Function0<Object> onClick = (Function0<Object>) rememberedValue;
        composer2.endReplaceGroup();
        Modifier l = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.c.c(7, onClick, companion2, null, false), 0.0f, Dp.constructor_impl(12), 1);
        Alignment.Companion companion3 = Alignment.Companion;
        Alignment.Vertical centerVertically = companion3.getCenterVertically();
        MeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 48);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier2 = ComposedModifierKt.materializeModifier(composer2, l);
        ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
        Function0 constructor = companion4.getConstructor();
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
        Composer rowUpdater = Updater.constructor_impl(composer2);
        n41 d = ComposeNodeUpdater.setRowPolicy(companion4, rowUpdater, rowMeasurePolicy, rowUpdater, currentCompositionLocalMap);
        // The composite key hash is reapplied only when inserting or when the remembered value
        // differs from the current hash, which avoids writing it again on an unchanged
        // recomposition.
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            MiscUtils.updateAndApply(currentCompositeKeyHash, rowUpdater, currentCompositeKeyHash, d);
        }
        Updater.set_impl_2(rowUpdater, modifier2, companion4.getSetModifier());
        // Weight 1 with fill set to true lets the column take up the row's remaining width.
        Modifier weightModifier = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
        MeasurePolicy columnMeasurePolicy = ColumnLayoutFactory.columnPolicy(Arrangement.INSTANCE.getTop(), companion3.getStart(), composer2, 0);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        Modifier modifier3 = ComposedModifierKt.materializeModifier(composer2, weightModifier);
        Function0 constructor2 = companion4.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (!composer.getInserting()) {
            composer2.useNode();
        } else {
            composer2.createNode(constructor2);
        }
        Composer columnUpdater = Updater.constructor_impl(composer2);
        n41 c = ComposeNodeUpdater.setColumnPolicy(companion4, columnUpdater, columnMeasurePolicy, columnUpdater, currentCompositionLocalMap2);
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            MiscUtils.updateAndApply(currentCompositeKeyHash2, columnUpdater, currentCompositeKeyHash2, c);
        }
        Updater.set_impl_2(columnUpdater, modifier3, companion4.getSetModifier());
        if (ComposerKt.isTraceInProgress()) {
            // The typography lookup has its own trace bracket, which is closed right after
            // consume, separate from the method's outer trace.
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
        }
        ProvidableCompositionLocal typographyLocal = TypographyLocal.LOCAL;
        Typography typography = (Typography) composer.consume(typographyLocal);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        String c2 = "不使用模板";
        TextComposables.Text(c2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.getTitleSmall(), composer, 6, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
        }
        // Typography is read from the same composition local again for the second text instead of
        // reusing the earlier value.
        Typography typography2 = (Typography) composer.consume(typographyLocal);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        TextStyle hintStyle = typography2.getBodySmall();
        TextComposables.Text(
                "仅填写备注，不使用调查模板",
                null,
                Color.Companion.getGray_0d7_KjU(),
                0L,
                null,
                0L,
                null,
                0L,
                2,
                false,
                1,
                0,
                hintStyle,
                composer, 390, 3120, 55290);
        // The two endNode calls close the column and then the row, in the reverse order from how
        // they were started; wo0.a therefore sits outside the row.
        composer.endNode();
        composer.endNode();
        wo0.a(null, 0.0f, 0L, composer, 0, 7);
        // Closes the trace opened near the top of the method when tracing was active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
