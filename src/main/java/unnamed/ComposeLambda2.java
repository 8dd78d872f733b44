/*
 * Restart lambda that calls IconButtonHost.IconButton again with the seven arguments and change
 * flags captured from an earlier call, so that composable can recompose on its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambda2 extends Lambda<Object> implements ComposableFunction2 {
    public final /* synthetic */ ComposableFunction2 $actions;
    public final /* synthetic */ TopAppBarColors $colors;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ float $elevation;
    public final /* synthetic */ ComposeFunction3 $navigationIcon;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ IntrinsicMeasurable2 $scrollBehavior;
    public final /* synthetic */ ComposableFunction2 $title;

    public ComposeLambda2(ComposableFunction2 composableFunction2, Modifier modifier, ComposableFunction2 composableFunction22, ComposeFunction3 composeFunction3, float f, IntrinsicMeasurable2 intrinsicMeasurable2, TopAppBarColors topAppBarColors, int i) {
        // Arity 2: invoke takes the Composer and an int whose value is ignored.
        super(2);
        this.$title = composableFunction2;
        this.$modifier = modifier;
        this.$actions = composableFunction22;
        this.$navigationIcon = composeFunction3;
        this.$elevation = f;
        this.$scrollBehavior = intrinsicMeasurable2;
        this.$colors = topAppBarColors;
        this.$$changed = i;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is ORed into the captured flags before updateChangedFlags, and the arguments go in
        // the same order the constructor took them.
        IconButtonHost.IconButton(this.$title, this.$modifier, this.$actions, this.$navigationIcon, this.$elevation, this.$scrollBehavior, this.$colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
