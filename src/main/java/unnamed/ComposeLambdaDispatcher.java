/*
 * Routes several different composable calls through one two-argument lambda type, choosing the
 * call by the variant number set at construction. The first and second fields are cast to whatever
 * types the chosen target expects. For variant 5, intArg is the int passed to renderItem; for
 * every other variant it holds changed flags. Those other variants re-invoke their target with
 * intArg after the lowest bit is set and the flags are passed through updateChangedFlags, the
 * usual way to restart a composable from its recompose scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambdaDispatcher extends Lambda<Object> implements ComposableFunction2 {
    /**
     * Values 0 through 7 select specific branches; any other value, negative ones included, falls
     * to the default branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final int intArg;

    public ComposeLambdaDispatcher(int intArg, int variant, Object first, Object second) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
    }

    /**
     * Builds variant 5, with the provider as first and the item object as second.
     */
    public ComposeLambdaDispatcher(int intArg, LazyItemProvider lazyItemProvider, Object obj) {
        super(2);
        this.variant = 5;
        this.first = lazyItemProvider;
        this.intArg = intArg;
        this.second = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                // The forced lowest bit makes the restarted call recompose rather than skip.
                CursorUtil.CursorOverlay((Modifier) this.first, (SingleArgFunction) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                ((ContextMenuProvider) this.first).render((ContextMenuColors) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                MapUtilsKt.contextMenuArea((SnapshotStateHolder) this.first, (ComposableFunction2) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                MarkingScreenKt.MarkingScreen((ColorPalette3) this.first, (MapStyleState) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                CursorUtil.toolbarItems((List) this.first, (Collection) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 5:
                int intValue = ((Number) obj2).intValue();
                // Unlike the other branches, variant 5 checks the skip flags itself. It skips when
                // the low two bits equal 2 and the composer allows skipping; otherwise it renders
                // the item with changed flags 0.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(980966366, intValue, -1, "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:134)");
                    }
                    LazyItemProvider lazyItemProvider = (LazyItemProvider) this.first;
                    Object item = this.second;
                    lazyItemProvider.renderItem(this.intArg, item, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                ((Number) obj2).intValue();
                SimpleLayoutKt.SimpleLayout((Modifier) this.first, (ComposableFunction2) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            case 7:
                ((Number) obj2).intValue();
                TextComposables.ProvideTextStyle((TextStyle) this.first, (ComposableFunction2) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                // The default branch casts first to AnimationTransitionState; a mismatched object
                // throws ClassCastException here.
                AnimationTransitionState animationTransitionState = (AnimationTransitionState) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                animationTransitionState.render(this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
