/*
 * Captures every argument of one SurfaceContent3.render call so that the call can be replayed when
 * its scope recomposes. The constructor only stores values. invoke takes the composer from its
 * first argument, ignores the second, and passes the stored values plus recomputed change flags to
 * render in constructor order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ContainerLambda extends Lambda<Object> implements ComposableFunction2 {
    public final long contentColor;
    public final ContentTextStyle textStyle;
    public final long backgroundColor;
    public final float elevation;
    public final float cornerRadius;
    public final CaptureHandler captureHandler;
    public final CoroutineScope scope;
    public final NodeFactory leadingContent;
    public final UnaryFunction trailingContent;
    public final Modifier modifier;
    public final Shape shape;
    public final ComposableFunction2 topContent;
    public final ComposableFunction2 bottomContent;
    public final ComposeFunction3 pressAction;
    /**
     * These are the caller's original change flags. They are kept raw and are only adjusted when
     * invoke replays the call.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ContainerLambda(CaptureHandler captureHandler, CoroutineScope scope, NodeFactory leadingContent, UnaryFunction trailingContent, Modifier modifier, ContentTextStyle textStyle, float cornerRadius, Shape shape,
                           long backgroundColor, long contentColor, float elevation, ComposableFunction2 topContent, ComposableFunction2 bottomContent, ComposeFunction3 pressAction, int changedFlags, int changedFlags2) {
        // An arity of 2 matches invoke, which takes a composer and an int.
        super(2);
        this.captureHandler = captureHandler;
        this.scope = scope;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.cornerRadius = cornerRadius;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.pressAction = pressAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in bit 0 marks the replay as forced, so render does not skip its body just
        // because the stored arguments look unchanged. updateChangedFlags then adjusts the flags
        // for a restart.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second flag word gets no forced bit. It only goes through the same restart
        // adjustment.
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The arguments must stay in render's parameter order. Swapping two values of the same
        // type, such as the colours or the floats, would still compile but draw the wrong result.
        SurfaceContent3.render(captureHandler, scope, leadingContent, trailingContent, modifier, textStyle, cornerRadius, shape, backgroundColor, contentColor, elevation, topContent, bottomContent, pressAction, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
