/*
 * Holds the arguments of one composable call so Compose can run that call again on recomposition;
 * invoke takes the Composer and re-enters the matching function. The label picks the call: 1 is
 * the marking screen content, 2 and 3 are the folder and point list item content, 0 is a slot's
 * render, and any other value is the polygon list item content. Depending on the label, superClass
 * carries either a Modifier or a list item, and content carries a function or a list owner.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

public final class ComposableRecomposeLambda extends Lambda<Object> implements Function2 {
    /**
     * Set to 1 by the first constructor; the second constructor takes it as given.
     */
    public final int label;
    public final Object superClass;
    public final int startIndex;
    public final Object content;
    /**
     * The changed flags of the original call, reused each time the call runs again.
     */
    public final int loadedState;

    public ComposableRecomposeLambda(
            Modifier modifier,
            int startIndex,
            Function1 content,
            int loadedState
    ) {
        super(2);
        this.label = 1;
        this.superClass = modifier;
        this.startIndex = startIndex;
        this.content = content;
        this.loadedState = loadedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        switch (this.label){
            case 1: {
                Modifier modifier = (Modifier)this.superClass;
                Function1 content = (Function1)this.content;
                // OR 1 sets the lowest flag bit, so saved flags 6 become 7, before
                // updateChangedFlags adjusts them for this run.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.loadedState | 1);
                MarkingScreenKt.screenContent(modifier, this.startIndex, content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                FolderListContent content = (FolderListContent)this.content;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.loadedState | 1);
                content.itemContent(this.startIndex, this.superClass, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                PointListContent content = (PointListContent)this.content;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.loadedState | 1);
                content.itemContent(this.startIndex, this.superClass, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Any label other than 0 to 3 takes this polygon path; default sitting before case 0
            // does not change which values reach it.
            default: {
                PolygonListContent content = (PolygonListContent)this.content;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.loadedState | 1);
                content.itemContent(this.startIndex, this.superClass, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                ComposableSlot slot = (ComposableSlot)this.content;
                Modifier modifier = (Modifier)this.superClass;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.loadedState | 1);
                // Unlike the other calls, render takes the flags before the composer and the
                // modifier last.
                slot.render(this.startIndex, changedFlags, composer, modifier);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableRecomposeLambda(Object content, int startIndex, Object superClass, int loadedState, int label) {
        super(2);
        this.label = label;
        this.superClass = superClass;
        this.startIndex = startIndex;
        this.content = content;
        this.loadedState = loadedState;

    }
}
