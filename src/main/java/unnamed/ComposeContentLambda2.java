/*
 * Replays one of three composables when its recompose scope restarts, choosing by kind: 0 calls
 * SurfaceContent.Surface, 1 calls ContextMenuContent.ContextMenu and any other value calls
 * ImageContent.Image. The four generic param slots carry that call's arguments, and what each slot
 * holds depends on kind. ui keeps the caller's original change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentLambda2 extends Lambda<Object> implements ComposableFunction2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Its type depends on kind: Shape, PopupPositionProvider or Painter. A value of the wrong type
     * fails with ClassCastException only when invoke runs.
     */
    public final Object param0;
    public final Object param1;
    public final Object param2;
    public final Object param3;
    /**
     * Original change flags of the wrapped call. invoke ORs in the lowest bit, so the replayed
     * call recomposes instead of skipping.
     */
    public final int ui;

    /**
     * Always builds a Surface replay (kind 0). The shape, callback, insets and content go into
     * param0 through param3 in that order.
     */
    public ComposeContentLambda2(Modifier modifier, Shape shape, ContentCallback contentCallback, DpInsets dpInsets, ComposeFunction3 composeFunction3, int i) {
        super(2);
        this.kind = 0;
        this.modifier = modifier;
        this.param0 = shape;
        this.param1 = contentCallback;
        this.param2 = dpInsets;
        this.param3 = composeFunction3;
        this.ui = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Shape shape = (Shape) this.param0;
                ContentCallback contentCallback = (ContentCallback) this.param1;
                DpInsets dpInsets = (DpInsets) this.param2;
                ComposeFunction3 composeFunction3 = (ComposeFunction3) this.param3;
                SurfaceContent.Surface(this.modifier, shape, contentCallback, dpInsets, composeFunction3, composer, RecomposeScopeImplKt.updateChangedFlags(this.ui | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.param0;
                NodeFactory nodeFactory = (NodeFactory) this.param1;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.param2;
                MenuState menuState = (MenuState) this.param3;
                ContextMenuContent.ContextMenu(popupPositionProvider, nodeFactory, this.modifier, contextMenuColors, menuState, composer2, RecomposeScopeImplKt.updateChangedFlags(this.ui | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                Painter painter = (Painter) this.param0;
                String str = (String) this.param1;
                Alignment alignment = (Alignment) this.param2;
                ContentScale contentScale = (ContentScale) this.param3;
                ImageContent.Image(painter, str, this.modifier, alignment, contentScale, composer3, RecomposeScopeImplKt.updateChangedFlags(this.ui | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General form. kind comes from the last argument and the modifier comes third, so the first
     * two arguments fill param0 and param1 and the next two fill param2 and param3, with types
     * that must match the chosen kind.
     */
    public ComposeContentLambda2(Object obj, Object obj2, Modifier modifier, Object obj3, Object obj4, int i, int i2) {
        super(2);
        this.kind = i2;
        this.param0 = obj;
        this.param1 = obj2;
        this.modifier = modifier;
        this.param2 = obj3;
        this.param3 = obj4;
        this.ui = i;
    }
}
