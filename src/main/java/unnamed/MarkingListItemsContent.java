/*
 * Composes one row of the template list for a lazy list index. It reads the template at that index
 * and decides whether it may be deleted. It then remembers its click, select, long-click,
 * view-model and drag handlers and passes them to TemplateScreens.TemplateListItem, followed by a
 * call to wo0.a. The list, view model, callbacks, drag controller and selected state are captured
 * at construction and shared by every row this lambda draws. Remembered values are read in a fixed
 * order inside replace groups, so that order must stay the same across recompositions.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.List;

public final class MarkingListItemsContent extends Lambda implements Function4 {
    public final List $items;
    public final MarkingViewModel $viewModel;
    public final boolean $selectionEnabled;
    public final Function1 $onItemClick;
    public final Function1 $onItemLongClick;
    public final TemplateHeader $onDragStart;
    public final MutableState $selectedState;

    /**
     * Arity 4 matches the scope, index, composer and changed-mask arguments that invoke unpacks.
     */
    public MarkingListItemsContent(List<BuiltinTemplate> list, MarkingViewModel viewModel, boolean z, Function1 function1, Function1 function12, TemplateHeader dragController, MutableState mutableState) {
        super(4);
        this.$items = list;
        this.$viewModel = viewModel;
        this.$selectionEnabled = z;
        this.$onItemClick = function1;
        this.$onItemLongClick = function12;
        this.$onDragStart = dragController;
        this.$selectedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope $this$items = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer $composer = (Composer) obj3;
        int $changed = ((Number) obj4).intValue();
        int $dirty;
        // The scope is checked only when the caller left its bits of 6 unset; 4 marks it changed
        // and 2 marks it the same.
        if ((6 & $changed) == 0) {
            $dirty = ($composer.changed($this$items) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ((48 & $changed) == 0) {
            // The index uses the bits of 48 in the same way: 32 for changed, 16 for same.
            $dirty |= $composer.changed(index) ? 32 : 16;
        }

        // Skipping needs exactly 146 under mask 147: the same-bits 2 and 16, bit 128, and value 1
        // clear; a changed index sets 32 instead of 16, so the row recomposes.
        if (($dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }

            // Throws IndexOutOfBoundsException when index is outside the captured list, so the
            // list must cover every index the lazy list asks for.
            BuiltinTemplate template = (BuiltinTemplate) this.$items.get(index);

            // Each startReplaceGroup is matched by an endReplaceGroup on the same path; unbalanced
            // or reordered groups would put the composer's slot table out of step.
            $composer.startReplaceGroup(120584408);
            boolean auto = template.builtin;
            // Example: a built-in template cannot be deleted, nor can one with id "project_7"; a
            // non-built-in template with id "t1" can, and the prefix check is case-sensitive.
            boolean canDelete = !auto && !StringsKt.startsWith(template.id, "project_", false);
            $composer.startReplaceGroup(-550294401);
            MarkingViewModel viewModel = this.$viewModel;
            // Each handler is rebuilt only when an input it captures changes or nothing is
            // remembered yet, so recompositions with the same view model and template reuse one
            // instance.
            boolean z = $composer.changedInstance(viewModel) | $composer.changedInstance(template);
            Object clickValue = $composer.rememberedValue();
            if (z || clickValue == Composer.Companion.getEmpty()) {
                clickValue = new ItemClickHandler(2, viewModel, template);
                $composer.updateRememberedValue(clickValue);
            }

            Function1 function1 = (Function1) clickValue;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-550290997);
            boolean selectionEnabled = this.$selectionEnabled;
            boolean z2 = $composer.changed(selectionEnabled) | $composer.changedInstance(template);
            Function1 onSelectItem = this.$onItemClick;
            boolean z3 = z2 | $composer.changed(onSelectItem);
            Object selectValue = $composer.rememberedValue();
            if (z3 || selectValue == Composer.Companion.getEmpty()) {
                selectValue = new ItemLongClickHandler(selectionEnabled, template, onSelectItem, this.$selectedState);
                $composer.updateRememberedValue(selectValue);
            }

            ActionHandler selectAction = (ActionHandler) selectValue;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-550281532);
            Function1 onLongClick = this.$onItemLongClick;
            boolean z4 = $composer.changed(onLongClick) | $composer.changedInstance(template);
            Object longClickValue = $composer.rememberedValue();
            if (z4 || longClickValue == Composer.Companion.getEmpty()) {
                longClickValue = new ActionRunner(2, onLongClick, template);
                $composer.updateRememberedValue(longClickValue);
            }

            ActionHandler longClickAction = (ActionHandler) longClickValue;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-550279160);
            boolean z5 = $composer.changedInstance(viewModel) | $composer.changedInstance(template);
            Object viewModelValue = $composer.rememberedValue();
            if (z5 || viewModelValue == Composer.Companion.getEmpty()) {
                viewModelValue = new ActionRunner(3, viewModel, template);
                $composer.updateRememberedValue(viewModelValue);
            }

            ActionHandler viewModelAction = (ActionHandler) viewModelValue;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-550276488);
            ActionHandler secondDragAction = null;
            TemplateHeader onDragStart = this.$onDragStart;
            ActionHandler firstDragAction;
            // Built-in templates get no drag handlers, so both arguments stay null; others get an
            // ItemDragHandler built with 0 here and with 1 below from the same controller.
            if (!auto) {
                $composer.startReplaceGroup(-550274937);
                boolean z6 = $composer.changed(onDragStart) | $composer.changedInstance(template);
                Object dragValue = $composer.rememberedValue();
                if (z6 || dragValue == Composer.Companion.getEmpty()) {
                    dragValue = new ItemDragHandler(onDragStart, template, 0);
                    $composer.updateRememberedValue(dragValue);
                }

                firstDragAction = (ActionHandler) dragValue;
                $composer.endReplaceGroup();
            } else {
                firstDragAction = null;
            }

            // This closes the outer drag group on both paths, which is why that group opens before
            // the built-in check.
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-550268416);
            if (!auto) {
                $composer.startReplaceGroup(-550266865);
                boolean z7 = $composer.changed(onDragStart) | $composer.changedInstance(template);
                Object dragValue = $composer.rememberedValue();
                if (z7 || dragValue == Composer.Companion.getEmpty()) {
                    dragValue = new ItemDragHandler(onDragStart, template, 1);
                    $composer.updateRememberedValue(dragValue);
                }

                secondDragAction = (ActionHandler) dragValue;
                $composer.endReplaceGroup();
            }

            $composer.endReplaceGroup();
            // A changed mask of 0 leaves the list item to compare all of its arguments itself.
            TemplateScreens.TemplateListItem(template, canDelete, function1, selectAction, longClickAction, viewModelAction, firstDragAction, secondDragAction, $composer, 0);
            wo0.a(null, 0.0f, 0L, $composer, 0, 7);
            // Closes the group opened before the template was read, after the trailing wo0.a call.
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
