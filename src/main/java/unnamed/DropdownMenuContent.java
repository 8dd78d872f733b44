/*
 * Composable lambda that passes the dropdown menu's captured modifier, dismiss holder, expanded
 * state, offset, shape, container colour, elevations and content straight to
 * DropdownMenuLayout.content. It applies the same skip check as other composable bodies, so the
 * layout is only re-invoked when the changed flags or the composer require it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Every field is set once in the constructor and read only when the menu body is composed.
 */
public final class DropdownMenuContent extends Lambda<Object> implements n41 {
    public final long containerColor;
    public final ComposableFunction3 content;
    public final j63 offset;
    public final Modifier modifier;
    public final MutableState expanded;
    public final ObservableValueHolder onDismissRequest;
    public final float shadowElevation;
    public final Shape shape;
    public final float tonalElevation;

    public DropdownMenuContent(Modifier modifier, ObservableValueHolder onDismissRequest, MutableState expanded, j63 offset, Shape shape, long containerColor, float tonalElevation, float shadowElevation, ComposableFunction3 content) {
        // Arity 2 matches the (Composer, changed flags) call made by the bridge invoke.
        super(2);
        this.modifier = modifier;
        this.onDismissRequest = onDismissRequest;
        this.expanded = expanded;
        this.offset = offset;
        this.shape = shape;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the low two flag bits equal 2, meaning no input changed,
        // and the composer permits skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2126968933, i, -1, "androidx.compose.material3.DropdownMenu.<anonymous> (AndroidMenu.android.kt:73)");
            }
            // The captured values are forwarded in constructor order, followed by the composer and
            // the fixed flags value 384.
            DropdownMenuLayout.content(this.modifier, this.onDismissRequest, this.expanded, this.offset, this.shape, this.containerColor, this.tonalElevation, this.shadowElevation, this.content, composer, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
