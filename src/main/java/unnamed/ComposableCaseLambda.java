/*
 * Restartable composable lambda that calls one of four composables again, using arguments captured
 * when it was built. Each of the four constructors fixes kind to 0, 1, 2 or 3 and fills the shared
 * slots: first to fifth, modifier, flag and changedFlags. invoke switches on kind, casts each slot
 * back to the type that constructor received, and calls MarkingItem, ClickableRow, DrawerItem or
 * SliderContent. Which argument lives in which slot differs per kind, so a constructor and its
 * switch branch have to be changed together.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Lambda;

public final class ComposableCaseLambda extends Lambda<Object> implements ComposableFunction2 {
    /**
     * Set only by the constructors: 0, 1 and 2 pick their own cases, and 3 reaches the default
     * branch.
     */
    public final int kind;
    /**
     * The slot types change with kind: first is a MarkingContent for kind 0, a NodeFactory for
     * kinds 1 and 2, and a ContentScope for kind 3.
     */
    public final Object first;
    public final Modifier modifier;
    public final Object second;
    public final Object third;
    public final LambdaFunction fourth;
    public final boolean flag;
    public final Object fifth;
    /**
     * The caller's changed-bit mask, replayed on every invocation with its lowest bit forced on.
     */
    public final int changedFlags;

    /**
     * Kind 0: captures the arguments of MarkingScreenKt.MarkingItem.
     */
    public ComposableCaseLambda(MarkingContent content, Modifier modifier, MarkingColors colors, ComposableFunction2 label, ComposableFunction2 trailing, boolean enabled, MarkingExtra extra, int changedFlags) {
        super(2);
        this.kind = 0;
        this.first = content;
        this.modifier = modifier;
        this.second = colors;
        this.third = label;
        this.fourth = trailing;
        this.flag = enabled;
        this.fifth = extra;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    MarkingContent first = (MarkingContent) this.first;
                    MarkingColors second = (MarkingColors) this.second;
                    ComposableFunction2 third = (ComposableFunction2) this.third;
                    ComposableFunction2 fourth = (ComposableFunction2) this.fourth;
                    MarkingExtra fifth = (MarkingExtra) this.fifth;
                    // ORing 1 sets the lowest bit before Compose normalises the mask, so a
                    // captured 0b110 is passed in as 0b111.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    MarkingScreenKt.MarkingItem(first, modifier, second, third, fourth, flag, fifth, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    // Arguments are taken from the slots in ClickableRow's parameter order, not
                    // slot order: third is the leading lambda, first the NodeFactory.
                    ComposableFunction2 third = (ComposableFunction2) this.third;
                    NodeFactory first = (NodeFactory) this.first;
                    ComposableFunction2 fourth = (ComposableFunction2) this.fourth;
                    ColorPalette second = (ColorPalette) this.second;
                    InsetValues fifth = (InsetValues) this.fifth;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ClickableRowKt.ClickableRow(third, first, modifier, fourth, flag, second, fifth, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    // DrawerItem puts flag second, so the call below orders the slots third, flag,
                    // first, modifier, fourth, second, fifth.
                    ComposableFunction2 third = (ComposableFunction2) this.third;
                    NodeFactory first = (NodeFactory) this.first;
                    ComposableFunction2 fourth = (ComposableFunction2) this.fourth;
                    Shape second = (Shape) this.second;
                    DrawerItemColors fifth = (DrawerItemColors) this.fifth;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    DrawerItemKt.DrawerItem(third, flag, first, modifier, fourth, second, fifth, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Number) o1).intValue();
                    ContentScope first = (ContentScope) this.first;
                    SliderConfig second = (SliderConfig) this.second;
                    InteractionTracker third = (InteractionTracker) this.third;
                    ComposeFunction3 fourth = (ComposeFunction3) this.fourth;
                    ComposeFunction3 fifth = (ComposeFunction3) this.fifth;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    SliderComposables.SliderContent(first, modifier, flag, second, third, fourth, fifth, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1: captures ClickableRow's arguments; the slot assignment must match the casts in case
     * 1.
     */
    public ComposableCaseLambda(ComposableFunction2 third, NodeFactory first, Modifier modifier, ComposableFunction2 fourth, boolean enabled, ColorPalette second, InsetValues fifth, int changedFlags) {
        super(2);
        this.kind = 1;
        this.third = third;
        this.first = first;
        this.modifier = modifier;
        this.fourth = fourth;
        this.flag = enabled;
        this.second = second;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2: captures DrawerItem's arguments; label goes to third, icon to first, shape to second
     * and colors to fifth.
     */
    public ComposableCaseLambda(ComposableFunction2 label, boolean enabled, NodeFactory icon, Modifier modifier, ComposableFunction2 trailing, Shape shape, DrawerItemColors colors, int changedFlags) {
        super(2);
        this.kind = 2;
        this.third = label;
        this.flag = enabled;
        this.first = icon;
        this.modifier = modifier;
        this.fourth = trailing;
        this.second = shape;
        this.fifth = colors;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3: captures SliderContent's arguments; scope goes to first, state to second, source to
     * third, and start and end to fourth and fifth.
     */
    public ComposableCaseLambda(ContentScope scope, Modifier modifier, boolean enabled, SliderConfig state, InteractionTracker source, ComposeFunction3 start, ComposeFunction3 end, int changedFlags) {
        super(2);
        this.kind = 3;
        this.first = scope;
        this.modifier = modifier;
        this.flag = enabled;
        this.second = state;
        this.third = source;
        this.fourth = start;
        this.fifth = end;
        this.changedFlags = changedFlags;
    }
}
