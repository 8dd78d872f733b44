/*
 * Holds every argument for one call to MapUtils.MapSearchSheet, so that Compose can run that call
 * again later through this function object. invoke takes the Composer from its first argument,
 * works out new changed flags and forwards all eleven stored fields unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposableInvoker2 implements ComposableFunction2 {
    public final String title;
    public final Function1<Object, Object> icon;
    public final boolean enabled;
    public final List items;
    public final String description;
    public final List extras;
    public final Function1<Object, Object> leading;
    public final Function1<Object, Object> trailing;
    public final ComposableFunction2 content;
    public final NodeFactory layout;
    /**
     * Changed mask from the first call, reused on every later invoke.
     */
    public final int changed;

    public ComposableInvoker2(String title, Function1<Object, Object> icon, boolean enabled, List items, String description, List extras, Function1<Object, Object> leading, Function1<Object, Object> trailing, ComposableFunction2 content, NodeFactory layout, int changed) {
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.items = items;
        this.description = description;
        this.extras = extras;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.layout = layout;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object scope) {
        // The first argument must be a Composer; the second must be an Integer, which is unboxed
        // but not otherwise used.
        Composer composer = (Composer) value;
        ((Integer) scope).intValue();
        // ORing in 1 sets the lowest bit of the stored mask before the Compose runtime adjusts it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MapUtils.MapSearchSheet(title, icon, enabled, items, description, extras, leading, trailing, content, layout, composer, flags);
        return Unit.INSTANCE;
    }
}
