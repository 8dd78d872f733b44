/*
 * Restart lambda for the basic info tab. It captures every argument of
 * MarkingFormComponents.basicInfoTab together with the two change masks and the default flags,
 * then replays that call with the composer it is given. The second invoke argument is read and
 * discarded, so the masks stored at construction drive each replay.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caldatia.ls_map_android.ui.mark.MarkingViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarkingScreenLambda
      implements ComposableFunction2
{
   public final MarkingViewModel viewModel;
   public final List markers;
   public final boolean enabled;
   public final NodeFactory onSelect;
   public final ComposableFunction2 content;
   public final NodeFactory onDismiss;
   public final NodeFactory onConfirm;
   public final NodeFactory onCancel;
   public final Function1<Object, Object> stateHolder;
   public final List items;
   public final Long selectedId;
   public final Function1<Object, Object> selectedState;
   public final ComposableFunction2 header;
   public final Function1<Object, Object> filterState;
   public final NodeFactory onFilter;
   public final StyleConfig arrangement;
   public final ComposableFunction2 footer;
   /**
    * These are the masks for basicInfoTab's trailing int parameters. changed and changed1 go
    * through updateChangedFlags on each replay, while defaultFlags is passed as is.
    */
   public final int changed;
   public final int changed1;
   public final int defaultFlags;

   public MarkingScreenLambda(MarkingViewModel viewModel, List markers, boolean enabled, NodeFactory onSelect, ComposableFunction2 content, NodeFactory onDismiss, NodeFactory onConfirm, NodeFactory onCancel, Function1<Object, Object> stateHolder, List items, Long selectedId, Function1<Object, Object> selectedState, ComposableFunction2 header, Function1<Object, Object> filterState, NodeFactory onFilter, StyleConfig arrangement, ComposableFunction2 footer, int changed, int changed1, int defaultFlags) {
      super();
      this.viewModel = viewModel;
      this.markers = markers;
      this.enabled = enabled;
      this.onSelect = onSelect;
      this.content = content;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.stateHolder = stateHolder;
      this.items = items;
      this.selectedId = selectedId;
      this.selectedState = selectedState;
      this.header = header;
      this.filterState = filterState;
      this.onFilter = onFilter;
      this.arrangement = arrangement;
      this.footer = footer;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be a Composer and changedArg must be an Integer, since it is unboxed even
      // though its value is unused.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Setting bit 0 of the first mask before updateChangedFlags follows the Compose restart
      // convention that asks the callee to recompose rather than skip; changed1 gets no such bit.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      // Argument order must match basicInfoTab's parameters exactly. Several neighbours share a
      // type (NodeFactory, Function1<Object, Object>, ComposableFunction2), so a swapped pair would still compile.
      MarkingFormComponents.basicInfoTab(this.viewModel, this.markers, this.enabled, this.onSelect, this.content, this.onDismiss, this.onConfirm, this.onCancel, this.stateHolder, this.items, this.selectedId, this.selectedState, this.header, this.filterState, this.onFilter, this.arrangement, this.footer, (Composer)composer, updatedFlags, updatedFlags1, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
