/*
 * Composable body of a single-row top app bar, as its trace label says. Given a composer and
 * change flags, it builds a clipped modifier sized by height from container and remembers one od
 * object. It hands those, together with the colors, title, title style, actions and content, to
 * IconButtonHost.render. It returns Unit in every case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SingleRowAppBarContent extends Lambda<Object> implements ComposableFunction2 {
    public final ComposableFunction2 actions;
    public final es3 colors;
    public final IntrinsicMeasurable2 container;
    public final ComposableFunction2 content;
    public final float height;
    public final ComposableFunction2 title;
    public final TextStyle titleStyle;

    public SingleRowAppBarContent(IntrinsicMeasurable2 intrinsicMeasurable2, float f, es3 topAppBarColors, ComposableFunction2 composableFunction2, TextStyle textStyle, ComposableFunction2 composableFunction22, ComposableLambda composableLambda) {
        super(2);
        this.container = intrinsicMeasurable2;
        this.height = f;
        this.colors = topAppBarColors;
        this.title = composableFunction2;
        this.titleStyle = textStyle;
        this.actions = composableFunction22;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer is
        // skipping; e.g. flags 6 (6 & 3 = 2) while skipping are skipped, while flags 5 (5 & 3 = 1)
        // recompose.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end are both guarded by the same check, so the events stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1943739546, iIntValue, -1, "androidx.compose.material3.SingleRowTopAppBar.<anonymous> (AppBar.kt:1927)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierH = androidx.compose.foundation.layout.c.h(ClipKt.clipToBounds(ModifierUtil.apply(companion, this.container)), 0.0f, this.height, 1);
            boolean zChanged = composer.changed((Object) null);
            Object objRememberedValue = composer.rememberedValue();
            // A new od is stored on first composition, when the slot is empty, or when changed
            // reports true; otherwise the remembered one is reused across recompositions.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new od();
                composer.updateRememberedValue(objRememberedValue);
            }
            od topAppBarState = (od) objRememberedValue;
            es3 topAppBarColors = this.colors;
            // Three of the colors' fields are passed through, and the two SpaceDistribution values
            // are fixed: SPACE_BETWEEN first, then CENTER.
            IconButtonHost.render(modifierH, topAppBarState, topAppBarColors.c, topAppBarColors.d, topAppBarColors.e, this.title, this.titleStyle, SpaceDistribution.SPACE_BETWEEN, SpaceDistribution.CENTER, this.actions, this.content, composer, 113246208, 3126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
