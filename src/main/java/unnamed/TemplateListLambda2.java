/*
 * Composable body for one entry of a template list, in two forms chosen by the constructor. The
 * (MutableState, String, List, String) constructor sets kind 1, the item body. It remembers a
 * toggle action for the entry's id, draws a text button whose label is a kind-0 instance, and adds
 * one more text when the entry is expanded but has no children. The (String, String, List,
 * MutableState) constructor sets kind 0, the button label, built from whether the id is in the
 * expanded set, the name and the child count.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateListLambda2 implements ComposeFunction3 {
    public final int kind;
    public final MutableState $expanded;
    public final String $id;
    public final List $children;
    public final String $name;

    public TemplateListLambda2(MutableState expanded, String key, List items, String value) {
        this.kind = 1;
        this.$expanded = expanded;
        this.$id = key;
        this.$children = items;
        this.$name = value;
    }

    public TemplateListLambda2(String key, String value, List items, MutableState expanded) {
        this.kind = 0;
        this.$id = key;
        this.$name = value;
        this.$children = items;
        this.$expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RowScope weightScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(weightScope, "$this$TextButton");
                // Skips the body and closes the group when the flags masked with 17 equal 16 and
                // the composer is skipping. For example, flags 16 skip, while 17 or 0 run the
                // body.
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing brackets the body only while a trace is active; this key matches
                        // the one kind 1 passes to rememberComposableLambda.
                        ComposerKt.traceEventStart(-809199233, iIntValue, -1, "com.caldatia.ls_map_android.ui.mark.TemplateListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TemplateScreens.kt:190)");
                    }
                    // The expanded state is read as a Set on each run, so the label follows
                    // changes to it.
                    String prefix = ((Set) this.$expanded.getValue()).contains(this.$id) ? "" : "";
                    int size = this.$children.size();
                    TextComposables.text(prefix + this.$name + "" + size + "", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "");
                if ((iIntValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(62669826, iIntValue2, -1, "com.caldatia.ls_map_android.ui.mark.TemplateListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TemplateScreens.kt:190)");
                    }
                    composer2.startReplaceGroup(-550312803);
                    MutableState mutableState = this.$expanded;
                    boolean zChanged = composer2.changed(mutableState);
                    String str = this.$id;
                    boolean zChanged2 = zChanged | composer2.changed(str);
                    Object objRememberedValue = composer2.rememberedValue();
                    // A new ToggleExpandedAction is created and stored when the state object or
                    // the id changed, or when nothing was remembered yet; otherwise the earlier
                    // one is reused.
                    if (zChanged2 || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new ToggleExpandedAction(str, mutableState);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    NodeFactory node = (NodeFactory) objRememberedValue;
                    composer2.endReplaceGroup();
                    // The label is a kind-0 instance with the same id, name, children and state;
                    // the button receives the remembered action first and this lambda as content.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-809199233, true, new TemplateListLambda2(str, this.$name, this.$children, mutableState), composer2, 54);
                    ComposableTextButton.render(node, null, false, null, null, null, content, composer2, 805306368, 510);
                    List list = this.$children;
                    // The extra text appears only when the entry is expanded and has no children;
                    // a collapsed or non-empty entry shows just the button.
                    if (((Set) mutableState.getValue()).contains(str) && list.isEmpty()) {
                        TextComposables.text("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
