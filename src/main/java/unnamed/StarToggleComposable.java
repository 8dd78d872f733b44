/*
 * Composable body that draws a 24 dp Canvas, using a draw function from DrawStarIcon.of built from
 * the selected flag and the active and inactive colours. That function is remembered and rebuilt
 * only when one of the three values changes. The whole body is bypassed when the composer allows
 * skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import unnamed.Dp;

public final class StarToggleComposable implements ComposableFunction2 {
    public final long $activeColor;

    public final long $inactiveColor;

    public final boolean $selected;

    public StarToggleComposable(boolean z, long j, long j2) {
        this.$selected = z;
        this.$activeColor = j;
        this.$inactiveColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Only when the low two bits of the flags equal 2 and the composer reports skipping is the
        // body skipped with skipToGroupEnd; every other case runs it.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-856481380, iIntValue, -1, "com.caldatia.ls_map_android.ui.mark.CommonTemplateStarToggle.<anonymous> (TemplateScreens.kt:432)");
            }
            Modifier modifierN = androidx.compose.foundation.layout.c.n(Modifier.Companion, Dp.constructor_impl(24));
            composer.startReplaceGroup(1680885299);
            // The non-short-circuit | makes all three changed() calls run every time, so each
            // value is recorded even when an earlier one already differs.
            boolean zChanged = composer.changed(this.$selected) | composer.changed(this.$activeColor) | composer.changed(this.$inactiveColor);
            Object objRememberedValue = composer.rememberedValue();
            // Empty is what rememberedValue gives before anything is stored, so the first
            // composition also builds the draw function.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = DrawStarIcon.of(this.$selected, this.$activeColor, this.$inactiveColor);
                composer.updateRememberedValue(objRememberedValue);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) objRememberedValue;
            composer.endReplaceGroup();
            androidx.compose.foundation.CanvasKt.Canvas(modifierN, function1, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
